/*
 * Binds the item_main_electrocardiogram layout: a LinearLayout root, a MyData view and three
 * TextViews. inflate creates the tree from the layout resource and passes it to bind. bind looks
 * up electrocardiogram_chat, stress_end, tv_stress_index and view_state in that order and throws
 * on the first one that is missing. lineElectrocardiogram is never looked up: it is the root
 * itself, so it and getRoot() refer to the same view.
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

import com.smart.bing.view.MyData;
import com.zenravan.ring.R;

public final class ItemMainElectrocardiogramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is typed as MyData, so the view under electrocardiogram_chat must be a MyData or a
   * subclass.
   */
  @NonNull
  public final MyData electrocardiogramChat;

  /**
   * Same object as rootView, filled from the root in bind rather than found as a child.
   */
  @NonNull
  public final LinearLayout lineElectrocardiogram;

  @NonNull
  public final TextView stressEnd;

  @NonNull
  public final TextView tvStressIndex;

  @NonNull
  public final TextView viewState;

  private ItemMainElectrocardiogramBinding(@NonNull LinearLayout rootView,
      @NonNull MyData electrocardiogramChat, @NonNull LinearLayout lineElectrocardiogram,
      @NonNull TextView stressEnd, @NonNull TextView tvStressIndex, @NonNull TextView viewState) {
    this.rootView = rootView;
    this.electrocardiogramChat = electrocardiogramChat;
    this.lineElectrocardiogram = lineElectrocardiogram;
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
  public static ItemMainElectrocardiogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainElectrocardiogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_electrocardiogram, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainElectrocardiogramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.electrocardiogram_chat;
      MyData electrocardiogramChat = ViewBindings.findChildViewById(rootView, id);
      if (electrocardiogramChat == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no id and cannot fail; id still holds
      // electrocardiogram_chat until the next assignment.
      LinearLayout lineElectrocardiogram = (LinearLayout) rootView;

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

      // If only view_state is absent, the three earlier views are found and then dropped, and the
      // exception names R.id.view_state.
      id = R.id.view_state;
      TextView viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ItemMainElectrocardiogramBinding((LinearLayout) rootView, electrocardiogramChat,
          lineElectrocardiogram, stressEnd, tvStressIndex, viewState);
    }
    // getResourceName throws Resources.NotFoundException if the recorded id is not defined in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
