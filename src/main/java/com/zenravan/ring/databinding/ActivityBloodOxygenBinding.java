/*
 * Connects the blood oxygen screen's layout to typed fields: back and date icons, day, week and
 * month selector parts, two text views, a pager and an included time section. inflate loads
 * R.layout.activity_blood_oxygen and hands the tree to bind. bind resolves each id in a fixed
 * order beneath the root, and for the include it wraps the found view in a nested
 * TimeLayoutBinding. After binding, callers read the public final fields, and getRoot returns the
 * same LinearLayout that was bound.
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

public final class ActivityBloodOxygenBinding implements ViewBinding {
  /**
   * Held as a LinearLayout to match the cast in bind, so getRoot can return that type without a
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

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
   * Typed as the nested binding object built by TimeLayoutBinding.bind, not as the raw included
   * View.
   */
  @NonNull
  public final TimeLayoutBinding timeInclude;

  @NonNull
  public final TextView tvHighHeart;

  @NonNull
  public final TextView tvLowHeart;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private, so every instance comes from bind after all sixteen views have been found.
   */
  private ActivityBloodOxygenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull LinearLayout radioDayBg,
      @NonNull LinearLayout radioDayIcon, @NonNull TextView radioDayTxt,
      @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
      @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg,
      @NonNull LinearLayout radioWeekIcon, @NonNull TextView radioWeekTxt,
      @NonNull TimeLayoutBinding timeInclude, @NonNull TextView tvHighHeart,
      @NonNull TextView tvLowHeart, @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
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
    this.tvHighHeart = tvHighHeart;
    this.tvLowHeart = tvLowHeart;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done explicitly below, so
    // the value returned by inflate stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    // attachToParent true with a null parent fails at addView. With false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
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

      // The include is looked up as a plain View first, so a missing include is reported by its
      // own id before TimeLayoutBinding.bind runs.
      id = R.id.time_include;
      View timeInclude = ViewBindings.findChildViewById(rootView, id);
      if (timeInclude == null) {
        break missingId;
      }
      // Runs before the last three lookups, so any exception thrown by the nested bind propagates
      // before tv_high_heart, tv_low_heart or view_page are checked.
      TimeLayoutBinding binding_timeInclude = TimeLayoutBinding.bind(timeInclude);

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

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityBloodOxygenBinding((LinearLayout) rootView, ivBack, ivDate, radioDayBg,
          radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
          radioWeekIcon, radioWeekTxt, binding_timeInclude, tvHighHeart, tvLowHeart, viewPage);
    }
    // For example, if iv_back and iv_date are found but radio_day_bg is not, id is
    // R.id.radio_day_bg here. getResourceName then turns that id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
