/*
 * Wraps the history screen layout and exposes thirteen of its descendant views as final fields,
 * each resolved once by id. Both inflate overloads end in bind, which looks up every required view
 * in a fixed order. If all are found it builds the holder; otherwise it throws a
 * NullPointerException naming the first id that is absent. A holder that exists therefore has no
 * null fields, and its root is always the LinearLayout that bind cast and stored.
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

public final class ActivityParkinsonHistoryBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which hands it back already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  /**
   * The day, week and month selectors each come as a background layout, an icon layout and a text
   * view. All nine parts are required, so one missing part fails the whole bind.
   */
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

  @NonNull
  public final TextView tvAverageHeart;

  /**
   * Typed as the library NoScrollViewPager, so the layout element with id view_page must be that
   * class or a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null.
   */
  private ActivityParkinsonHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull LinearLayout radioDayBg,
      @NonNull LinearLayout radioDayIcon, @NonNull TextView radioDayTxt,
      @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
      @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg,
      @NonNull LinearLayout radioWeekIcon, @NonNull TextView radioWeekTxt,
      @NonNull TextView tvAverageHeart, @NonNull NoScrollViewPager viewPage) {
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
    this.tvAverageHeart = tvAverageHeart;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkinsonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkinsonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the layout's own root rather
    // than the parent. Any attachment is done by hand below, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_parkinson_history, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkinsonHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves this value set
    // to the missing view's id for the error message below.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, so the only way out through
    // the end is the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found but iv_date is absent, the block exits here with id equal to
      // R.id.iv_date, and the eleven later lookups never run.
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

      id = R.id.tv_average_heart;
      TextView tvAverageHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeart == null) {
        break missingId;
      }

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. A different root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new ActivityParkinsonHistoryBinding((LinearLayout) rootView, ivBack, ivDate,
          radioDayBg, radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt,
          radioWeekBg, radioWeekIcon, radioWeekTxt, tvAverageHeart, viewPage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
