/*
 * Binds the activity_stress_info layout and exposes twenty-one children as typed fields. Three
 * EchartViews cover Day, Month and Week. For each of those three periods there is a bg and icon
 * LinearLayout plus a txt TextView, and the rest are ImageViews, a LinearLayout and TextViews.
 * inflate builds the tree and calls bind, which checks every id in a fixed order and constructs
 * the binding only if all are present; otherwise it throws with the first missing id's name. The
 * root is cast to LinearLayout.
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

/**
 * Created only by bind; each field is assigned once in the constructor and never changes.
 */
public final class ActivityStressInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  /**
   * The three chart fields share the EchartView type and differ only by id, so each must be
   * declared in the layout with exactly that class.
   */
  @NonNull
  public final EchartView lineChatDay;

  @NonNull
  public final EchartView lineChatMonth;

  @NonNull
  public final EchartView lineChatWeek;

  /**
   * Each period has three fields: a bg LinearLayout, an icon LinearLayout and a txt TextView.
   */
  @NonNull
  public final LinearLayout radioDayBg;

  /**
   * The icon field is typed LinearLayout, not ImageView; the layout element under radio_day_icon
   * must match, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout radioDayIcon;

  @NonNull
  public final TextView radioDayTxt;

  @NonNull
  public final LinearLayout radioMonthBg;

  @NonNull
  public final LinearLayout radioMonthIcon;

  @NonNull
  public final TextView radioMonthTxt;

  @NonNull
  public final LinearLayout radioWeekBg;

  @NonNull
  public final LinearLayout radioWeekIcon;

  @NonNull
  public final TextView radioWeekTxt;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tvAverageHeart;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHighHeart;

  @NonNull
  public final TextView tvLowHeart;

  @NonNull
  public final TextView viewState;

  @NonNull
  public final TextView viewTipsState;

  /**
   * Private, so construction always follows a successful bind; it copies the twenty-one references
   * and the root into final fields.
   */
  private ActivityStressInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull EchartView lineChatDay,
      @NonNull EchartView lineChatMonth, @NonNull EchartView lineChatWeek,
      @NonNull LinearLayout radioDayBg, @NonNull LinearLayout radioDayIcon,
      @NonNull TextView radioDayTxt, @NonNull LinearLayout radioMonthBg,
      @NonNull LinearLayout radioMonthIcon, @NonNull TextView radioMonthTxt,
      @NonNull LinearLayout radioWeekBg, @NonNull LinearLayout radioWeekIcon,
      @NonNull TextView radioWeekTxt, @NonNull LinearLayout tempLayout,
      @NonNull TextView tvAverageHeart, @NonNull TextView tvDayTime, @NonNull TextView tvHighHeart,
      @NonNull TextView tvLowHeart, @NonNull TextView viewState, @NonNull TextView viewTipsState) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.lineChatDay = lineChatDay;
    this.lineChatMonth = lineChatMonth;
    this.lineChatWeek = lineChatWeek;
    this.radioDayBg = radioDayBg;
    this.radioDayIcon = radioDayIcon;
    this.radioDayTxt = radioDayTxt;
    this.radioMonthBg = radioMonthBg;
    this.radioMonthIcon = radioMonthIcon;
    this.radioMonthTxt = radioMonthTxt;
    this.radioWeekBg = radioWeekBg;
    this.radioWeekIcon = radioWeekIcon;
    this.radioWeekTxt = radioWeekTxt;
    this.tempLayout = tempLayout;
    this.tvAverageHeart = tvAverageHeart;
    this.tvDayTime = tvDayTime;
    this.tvHighHeart = tvHighHeart;
    this.tvLowHeart = tvLowHeart;
    this.viewState = viewState;
    this.viewTipsState = viewTipsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; getRoot() must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens by hand below, so the binding
    // always wraps the layout root. parent, if given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_stress_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated instance of this layout. Lookups stop at the first absent id, so with
   * several children missing only the earliest in this order is named.
   */
  @NonNull
  public static ActivityStressInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it holding the failed id; for
      // example, a missing iv_date leaves id as R.id.iv_date, and the later charts are never
      // searched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // The chart ids mix underscores with camel case (line_chatDay, line_chatMonth,
      // line_chatWeek), and the field names follow from them.
      id = R.id.line_chatDay;
      EchartView lineChatDay = ViewBindings.findChildViewById(rootView, id);
      if (lineChatDay == null) {
        break missingId;
      }

      id = R.id.line_chatMonth;
      EchartView lineChatMonth = ViewBindings.findChildViewById(rootView, id);
      if (lineChatMonth == null) {
        break missingId;
      }

      id = R.id.line_chatWeek;
      EchartView lineChatWeek = ViewBindings.findChildViewById(rootView, id);
      if (lineChatWeek == null) {
        break missingId;
      }

      id = R.id.radio_day_bg;
      LinearLayout radioDayBg = ViewBindings.findChildViewById(rootView, id);
      if (radioDayBg == null) {
        break missingId;
      }

      id = R.id.radio_day_icon;
      LinearLayout radioDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioDayIcon == null) {
        break missingId;
      }

      id = R.id.radio_day_txt;
      TextView radioDayTxt = ViewBindings.findChildViewById(rootView, id);
      if (radioDayTxt == null) {
        break missingId;
      }

      id = R.id.radio_month_bg;
      LinearLayout radioMonthBg = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthBg == null) {
        break missingId;
      }

      id = R.id.radio_month_icon;
      LinearLayout radioMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthIcon == null) {
        break missingId;
      }

      id = R.id.radio_month_txt;
      TextView radioMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthTxt == null) {
        break missingId;
      }

      id = R.id.radio_week_bg;
      LinearLayout radioWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (radioWeekBg == null) {
        break missingId;
      }

      id = R.id.radio_week_icon;
      LinearLayout radioWeekIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioWeekIcon == null) {
        break missingId;
      }

      id = R.id.radio_week_txt;
      TextView radioWeekTxt = ViewBindings.findChildViewById(rootView, id);
      if (radioWeekTxt == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      LinearLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tv_average_heart;
      TextView tvAverageHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeart == null) {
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

      id = R.id.view_state;
      TextView viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }

      id = R.id.view_tips_state;
      TextView viewTipsState = ViewBindings.findChildViewById(rootView, id);
      if (viewTipsState == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the argument order must match the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new ActivityStressInfoBinding((LinearLayout) rootView, ivBack, ivDate, lineChatDay,
          lineChatMonth, lineChatWeek, radioDayBg, radioDayIcon, radioDayTxt, radioMonthBg,
          radioMonthIcon, radioMonthTxt, radioWeekBg, radioWeekIcon, radioWeekTxt, tempLayout,
          tvAverageHeart, tvDayTime, tvHighHeart, tvLowHeart, viewState, viewTipsState);
    }
    // The message names the first missing view in package:type/entry form, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
