/*
 * Binds the item_main_step layout (a LinearLayout root with an ImageView, an EchartView and a
 * TextView) into final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also take a view inflated elsewhere. It checks the three children in order and
 * throws a NullPointerException naming the first absent id.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class ItemMainStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final EchartView stepChat;

  @NonNull
  public final TextView viewAllStep;

  /**
   * This field holds the root LinearLayout itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout viewStepLayout;

  private ItemMainStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep,
      @NonNull EchartView stepChat, @NonNull TextView viewAllStep,
      @NonNull LinearLayout viewStepLayout) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.stepChat = stepChat;
    this.viewAllStep = viewAllStep;
    this.viewStepLayout = viewStepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the view parent-derived layout params
    // without adding it. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainStepBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view. With both
    // iv_step and view_all_step absent, iv_step is reported.
    missingId: {
      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.step_chat;
      EchartView stepChat = ViewBindings.findChildViewById(rootView, id);
      if (stepChat == null) {
        break missingId;
      }

      id = R.id.view_all_step;
      TextView viewAllStep = ViewBindings.findChildViewById(rootView, id);
      if (viewAllStep == null) {
        break missingId;
      }

      // The root is taken by cast because child lookup never matches the view it starts from. The
      // cast comes after the three lookups succeed.
      LinearLayout viewStepLayout = (LinearLayout) rootView;

      return new ItemMainStepBinding((LinearLayout) rootView, ivStep, stepChat, viewAllStep,
          viewStepLayout);
    }
    // getResourceName converts the failing id into package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
