/*
 * Binds the item_main_sleep layout, a LinearLayout root with a MyScaleView, an EchartView and five
 * TextViews, into final fields. The one-argument inflate delegates to the three-argument one,
 * which inflates without attaching, optionally adds the view to the parent and calls bind. bind
 * requires seven children found by id and builds the binding through the private constructor only
 * when all are present. A missing one raises a NullPointerException naming it.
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
import com.smart.bing.view.MyScaleView;
import com.zenravan.ring.R;

public final class ItemMainSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endSleepTime;

  @NonNull
  public final MyScaleView mainScale;

  @NonNull
  public final EchartView sleepChatView;

  @NonNull
  public final TextView startSleepTime;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepMin;

  @NonNull
  public final TextView tvSleepNot;

  /**
   * viewSleepLayout is not a child: bind sets it to the root LinearLayout, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout viewSleepLayout;

  private ItemMainSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView endSleepTime,
      @NonNull MyScaleView mainScale, @NonNull EchartView sleepChatView,
      @NonNull TextView startSleepTime, @NonNull TextView tvSleepHour, @NonNull TextView tvSleepMin,
      @NonNull TextView tvSleepNot, @NonNull LinearLayout viewSleepLayout) {
    this.rootView = rootView;
    this.endSleepTime = endSleepTime;
    this.mainScale = mainScale;
    this.sleepChatView = sleepChatView;
    this.startSleepTime = startSleepTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepMin = tvSleepMin;
    this.tvSleepNot = tvSleepNot;
    this.viewSleepLayout = viewSleepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSleepBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw after it. Lookups run in
    // a fixed order: end_sleep_time, main_scale, sleepChatView, start_sleep_time, tv_sleep_hour,
    // tv_sleep_min, tv_sleep_not.
    missingId: {
      id = R.id.end_sleep_time;
      TextView endSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (endSleepTime == null) {
        break missingId;
      }

      // Each assignment to id happens before its lookup, so after a break id names the view that
      // failed. If main_scale and tv_sleep_min are both missing, only main_scale is reported,
      // since checking stops at the first null.
      id = R.id.main_scale;
      MyScaleView mainScale = ViewBindings.findChildViewById(rootView, id);
      if (mainScale == null) {
        break missingId;
      }

      id = R.id.sleepChatView;
      EchartView sleepChatView = ViewBindings.findChildViewById(rootView, id);
      if (sleepChatView == null) {
        break missingId;
      }

      id = R.id.start_sleep_time;
      TextView startSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (startSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_min;
      TextView tvSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_sleep_not;
      TextView tvSleepNot = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNot == null) {
        break missingId;
      }

      // The root is cast after all seven lookups pass, because findChildViewById never returns the
      // starting view. A non-LinearLayout root reaches this cast and throws ClassCastException
      // instead of the missing-view error.
      LinearLayout viewSleepLayout = (LinearLayout) rootView;

      return new ItemMainSleepBinding((LinearLayout) rootView, endSleepTime, mainScale,
          sleepChatView, startSleepTime, tvSleepHour, tvSleepMin, tvSleepNot, viewSleepLayout);
    }
    // Resolves the failing int id to its package:type/entry name so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
