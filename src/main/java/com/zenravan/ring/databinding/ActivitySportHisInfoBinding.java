/*
 * Binds the activity_sport_his_info layout, exposing its ten children as typed fields: three
 * LinearLayouts, a back ImageView, five TextViews and an EchartView named lineChat. The
 * three-argument inflate builds the tree and calls bind. bind searches under the root for each id
 * in declaration order and builds the binding only if none is missing; otherwise it throws with
 * the first missing id's resource name. The root is cast to LinearLayout, and the binding keeps no
 * state beyond these final references.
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

public final class ActivitySportHisInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout, so the layout's top element must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout heartLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as EchartView, so the generic lookup result is cast on assignment; an element of another
   * class under line_chat fails with ClassCastException inside bind rather than later in the
   * caller.
   */
  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final LinearLayout speedCharts;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView sportSpeedValue;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHighHeart;

  @NonNull
  public final TextView tvLowHeart;

  /**
   * Private, so every instance passes through bind's checks; it only stores references.
   */
  private ActivitySportHisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout heartLayout, @NonNull ImageView ivBack, @NonNull EchartView lineChat,
      @NonNull LinearLayout speedCharts, @NonNull LinearLayout speedLayout,
      @NonNull TextView sportSpeedValue, @NonNull TextView tvDayBpm, @NonNull TextView tvDayTime,
      @NonNull TextView tvHighHeart, @NonNull TextView tvLowHeart) {
    this.rootView = rootView;
    this.heartLayout = heartLayout;
    this.ivBack = ivBack;
    this.lineChat = lineChat;
    this.speedCharts = speedCharts;
    this.speedLayout = speedLayout;
    this.sportSpeedValue = sportSpeedValue;
    this.tvDayBpm = tvDayBpm;
    this.tvDayTime = tvDayTime;
    this.tvHighHeart = tvHighHeart;
    this.tvLowHeart = tvLowHeart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportHisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportHisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so the returned
    // binding always wraps the layout's own root. parent, when given, only shapes the root's
    // layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_his_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id, so later children are never searched and only one name
   * appears in the error.
   */
  @NonNull
  public static ActivitySportHisInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves it pointing at the failed one; for
      // example, a missing line_chat leaves R.id.line_chat in id.
      id = R.id.heart_layout;
      LinearLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.speed_charts;
      LinearLayout speedCharts = ViewBindings.findChildViewById(rootView, id);
      if (speedCharts == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.sport_speed_value;
      TextView sportSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (sportSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_day_bpm;
      TextView tvDayBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBpm == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_high_heart;
      TextView tvHighHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeart == null) {
        break missingId;
      }

      id = R.id.tv_low_heart;
      TextView tvLowHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHeart == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast ties this binding to a
      // LinearLayout root.
      return new ActivitySportHisInfoBinding((LinearLayout) rootView, heartLayout, ivBack, lineChat,
          speedCharts, speedLayout, sportSpeedValue, tvDayBpm, tvDayTime, tvHighHeart, tvLowHeart);
    }
    // The resource name, not the int id, goes into the NullPointerException message, which keeps
    // the report readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
