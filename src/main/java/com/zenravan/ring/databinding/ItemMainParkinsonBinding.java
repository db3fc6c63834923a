/*
 * Binds the item_main_parkinson layout (a LinearLayout root with one EchartView and three
 * TextViews) into final fields for direct access. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, then calls bind. bind casts the root, looks up the four
 * children in order, and throws a NullPointerException naming the first one that is absent.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class ItemMainParkinsonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineParkinson is the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout lineParkinson;

  @NonNull
  public final EchartView parkinsonChat;

  @NonNull
  public final TextView stressEnd;

  @NonNull
  public final TextView tvStressIndex;

  @NonNull
  public final TextView viewState;

  private ItemMainParkinsonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineParkinson, @NonNull EchartView parkinsonChat,
      @NonNull TextView stressEnd, @NonNull TextView tvStressIndex, @NonNull TextView viewState) {
    this.rootView = rootView;
    this.lineParkinson = lineParkinson;
    this.parkinsonChat = parkinsonChat;
    this.stressEnd = stressEnd;
    this.tvStressIndex = tvStressIndex;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainParkinsonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainParkinsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind expects to cast.
    View root = inflater.inflate(R.layout.item_main_parkinson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainParkinsonBinding bind(@NonNull View rootView) {
    // The root is bound by cast because child lookup skips the view it starts from. If the root is
    // not a LinearLayout, bind throws ClassCastException before any id check.
    LinearLayout lineParkinson = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.parkinson_chat;
      EchartView parkinsonChat = ViewBindings.findChildViewById(rootView, id);
      if (parkinsonChat == null) {
        break missingId;
      }

      // These ids are the same ones ItemMainPressBinding looks up. Each lookup only searches this
      // root's subtree, so the two layouts don't see each other's views.
      id = R.id.stress_end;
      TextView stressEnd = ViewBindings.findChildViewById(rootView, id);
      if (stressEnd == null) {
        break missingId;
      }

      id = R.id.tv_stress_index;
      TextView tvStressIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStressIndex == null) {
        break missingId;
      }

      id = R.id.view_state;
      TextView viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      return new ItemMainParkinsonBinding((LinearLayout) rootView, lineParkinson, parkinsonChat,
          stressEnd, tvStressIndex, viewState);
    }
    // id holds the last id tried, which is the first one whose lookup returned null. If
    // parkinson_chat exists but stress_end does not, the message names stress_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
