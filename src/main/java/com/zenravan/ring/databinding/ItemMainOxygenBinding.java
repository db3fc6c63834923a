/*
 * Binds the item_main_oxygen layout, a LinearLayout root holding an ArcSeekBar, an image and two
 * text views, into final fields. inflate inflates the layout and hands the root to bind. bind
 * checks the children in a fixed order and builds the instance only when all of them are present.
 * Otherwise it throws a NullPointerException that names the missing id.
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

import com.smart.bing.view.ArcSeekBar;
import com.zenravan.ring.R;

public final class ItemMainOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcSeekBar arcSeekBar;

  @NonNull
  public final ImageView ivQ2;

  /**
   * lineQ2 refers to the root LinearLayout itself, so getRoot() and lineQ2 return the same object.
   */
  @NonNull
  public final LinearLayout lineQ2;

  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenState;

  private ItemMainOxygenBinding(@NonNull LinearLayout rootView, @NonNull ArcSeekBar arcSeekBar,
      @NonNull ImageView ivQ2, @NonNull LinearLayout lineQ2, @NonNull TextView tvBloodOxygen,
      @NonNull TextView tvBloodOxygenState) {
    this.rootView = rootView;
    this.arcSeekBar = arcSeekBar;
    this.ivQ2 = ivQ2;
    this.lineQ2 = lineQ2;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvBloodOxygenState = tvBloodOxygenState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding to the parent happens only through the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainOxygenBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it names the view that failed.
    // The order is arcSeekBar, iv_q2, tv_bloodOxygen, tv_bloodOxygen_state, so with both
    // arcSeekBar and iv_q2 missing only arcSeekBar is reported.
    int id;
    missingId: {
      id = R.id.arcSeekBar;
      ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (arcSeekBar == null) {
        break missingId;
      }

      id = R.id.iv_q2;
      ImageView ivQ2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQ2 == null) {
        break missingId;
      }

      // The root's own id can't be found by findChildViewById, which looks only at descendants, so
      // the root is cast instead. This cast runs after the first two lookups have passed.
      LinearLayout lineQ2 = (LinearLayout) rootView;

      id = R.id.tv_bloodOxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_bloodOxygen_state;
      TextView tvBloodOxygenState = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenState == null) {
        break missingId;
      }

      return new ItemMainOxygenBinding((LinearLayout) rootView, arcSeekBar, ivQ2, lineQ2,
          tvBloodOxygen, tvBloodOxygenState);
    }
    // getResourceName turns the int id back into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
