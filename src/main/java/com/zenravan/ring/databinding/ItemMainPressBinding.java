/*
 * Binds the item_main_press layout into final fields: the LinearLayout root, an EchartView and
 * three TextViews. Callers get an instance from either inflate overload or from bind on an already
 * inflated view. bind casts the root first and then requires each child id in turn. The first one
 * not found ends binding with a NullPointerException.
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

public final class ItemMainPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lineStress and rootView refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lineStress;

  @NonNull
  public final EchartView stressChat;

  @NonNull
  public final TextView stressEnd;

  @NonNull
  public final TextView tvStressIndex;

  @NonNull
  public final TextView viewState;

  private ItemMainPressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineStress,
      @NonNull EchartView stressChat, @NonNull TextView stressEnd, @NonNull TextView tvStressIndex,
      @NonNull TextView viewState) {
    this.rootView = rootView;
    this.lineStress = lineStress;
    this.stressChat = stressChat;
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
  public static ItemMainPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view joins it through addView
    // below, and only when attachToParent is true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.item_main_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPressBinding bind(@NonNull View rootView) {
    // findChildViewById searches only descendants, so the root's own field comes from this cast. A
    // root of another type throws ClassCastException here.
    LinearLayout lineStress = (LinearLayout) rootView;

    int id;
    // Each break jumps past the return to the throw below, with id left at the lookup that failed.
    // With stress_chat and view_state both missing, stress_chat is reported because it is checked
    // first.
    missingId: {
      id = R.id.stress_chat;
      EchartView stressChat = ViewBindings.findChildViewById(rootView, id);
      if (stressChat == null) {
        break missingId;
      }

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

      return new ItemMainPressBinding((LinearLayout) rootView, lineStress, stressChat, stressEnd,
          tvStressIndex, viewState);
    }
    // getResourceName gives the id in package:type/entry form, so the message reads like "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
