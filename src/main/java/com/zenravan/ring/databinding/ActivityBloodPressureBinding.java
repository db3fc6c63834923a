/*
 * Binds the blood pressure screen's layout to typed fields: a back icon, day, week and month
 * selector parts, an included time section and a pager. inflate loads
 * R.layout.activity_blood_pressure and passes the tree to bind. bind resolves the ids in a fixed
 * order under the root and wraps the included section in a nested TimeLayoutBinding. The holder is
 * immutable once built, and bind throws if any id is absent.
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

import com.lm.library.widget.NoScrollViewPager;
import com.zenravan.ring.R;

public final class ActivityBloodPressureBinding implements ViewBinding {
  /**
   * Held as a LinearLayout to match the cast in bind, so getRoot returns that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout radioDayBg;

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

  /**
   * A nested binding produced by TimeLayoutBinding.bind, not the raw included View.
   */
  @NonNull
  public final TimeLayoutBinding timeInclude;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private, so instances exist only after bind has found all thirteen views.
   */
  private ActivityBloodPressureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout radioDayBg, @NonNull LinearLayout radioDayIcon,
      @NonNull TextView radioDayTxt, @NonNull LinearLayout radioMonthBg,
      @NonNull LinearLayout radioMonthIcon, @NonNull TextView radioMonthTxt,
      @NonNull LinearLayout radioWeekBg, @NonNull LinearLayout radioWeekIcon,
      @NonNull TextView radioWeekTxt, @NonNull TimeLayoutBinding timeInclude,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.radioDayBg = radioDayBg;
    this.radioDayIcon = radioDayIcon;
    this.radioDayTxt = radioDayTxt;
    this.radioMonthBg = radioMonthBg;
    this.radioMonthIcon = radioMonthIcon;
    this.radioMonthTxt = radioMonthTxt;
    this.radioWeekBg = radioWeekBg;
    this.radioWeekIcon = radioWeekIcon;
    this.radioWeekTxt = radioWeekTxt;
    this.timeInclude = timeInclude;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters and inflate returns
    // the layout root itself.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Found as a plain View first, so an absent include is reported under time_include before
      // the nested bind is attempted.
      id = R.id.time_include;
      View timeInclude = ViewBindings.findChildViewById(rootView, id);
      if (timeInclude == null) {
        break missingId;
      }
      // Runs before view_page is looked up, so an exception from the nested bind propagates ahead
      // of that check.
      TimeLayoutBinding binding_timeInclude = TimeLayoutBinding.bind(timeInclude);

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though every child
      // was found.
      return new ActivityBloodPressureBinding((LinearLayout) rootView, ivBack, radioDayBg,
          radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
          radioWeekIcon, radioWeekTxt, binding_timeInclude, viewPage);
    }
    // For example, if every view up to radio_month_txt is found but radio_week_bg is not, id is
    // R.id.radio_week_bg, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
