/*
 * Binds the time_layout layout, rooted at a LinearLayout, to final fields for three images, a
 * nested LinearLayout and four text views. Callers inflate it, optionally attaching the root to a
 * parent, and inflate passes the new root to bind; bind can also be called on a view that already
 * contains this layout. bind checks each required child by ID in a fixed order and returns an
 * instance only if all eight are present, so no public field is ever null.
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

import com.zenravan.ring.R;

public final class TimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDayDay;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ImageView viewLastDay;

  @NonNull
  public final ImageView viewNextDay;

  private TimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llTime, @NonNull TextView tvDayDay, @NonNull TextView tvMin,
      @NonNull TextView tvMinUnit, @NonNull TextView tvUnit, @NonNull ImageView viewLastDay,
      @NonNull ImageView viewNextDay) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.llTime = llTime;
    this.tvDayDay = tvDayDay;
    this.tvMin = tvMin;
    this.tvMinUnit = tvMinUnit;
    this.tvUnit = tvUnit;
    this.viewLastDay = viewLastDay;
    this.viewNextDay = viewNextDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below so that root stays
    // the inflated view rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at the missing ID, so the error after the block
    // names, for example, tv_min when iv_calendar through tv_day_day were found but tv_min was
    // not.
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_day_day;
      TextView tvDayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDay == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_LastDay;
      ImageView viewLastDay = ViewBindings.findChildViewById(rootView, id);
      if (viewLastDay == null) {
        break missingId;
      }

      id = R.id.view_NextDay;
      ImageView viewNextDay = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDay == null) {
        break missingId;
      }

      return new TimeLayoutBinding((LinearLayout) rootView, ivCalendar, llTime, tvDayDay, tvMin,
          tvMinUnit, tvUnit, viewLastDay, viewNextDay);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
