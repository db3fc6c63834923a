/*
 * Wraps the view tree of the fragment_symphony layout, which has a LinearLayout root, and exposes
 * sixteen of its child views as typed final fields. Both inflate overloads inflate that layout and
 * end in bind. bind finds each child by ID in a fixed order and hands all of them to the private
 * constructor. bind can also be used on a tree inflated elsewhere, as long as it has the same IDs
 * and a LinearLayout root. If any lookup fails, no binding is created and an exception names the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lm.library.widget.NoScrollViewPager;
import com.zenravan.ring.R;

public final class FragmentSymphonyBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type is narrowed from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  /**
   * Day, month and week options each get three views, a bg layout, an icon layout and a txt text
   * view, each found separately by its own ID.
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
  public final NoScrollViewPager viewPage;

  @NonNull
  public final RecyclerView viewSportHis;

  @NonNull
  public final LinearLayout viewSportLayout;

  @NonNull
  public final TextView viewSportStart;

  @NonNull
  public final TextView viewSportStop;

  private FragmentSymphonyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull LinearLayout radioDayBg,
      @NonNull LinearLayout radioDayIcon, @NonNull TextView radioDayTxt,
      @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
      @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg,
      @NonNull LinearLayout radioWeekIcon, @NonNull TextView radioWeekTxt,
      @NonNull NoScrollViewPager viewPage, @NonNull RecyclerView viewSportHis,
      @NonNull LinearLayout viewSportLayout, @NonNull TextView viewSportStart,
      @NonNull TextView viewSportStop) {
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
    this.viewPage = viewPage;
    this.viewSportHis = viewSportHis;
    this.viewSportLayout = viewSportLayout;
    this.viewSportStart = viewSportStart;
    this.viewSportStop = viewSportStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind; every public field lies beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentSymphonyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymphonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the new root rather than parent,
    // while parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_symphony, parent, false);
    // The root is added by hand here, so a true attachToParent needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs for attached and detached roots, so the binding is identical either
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentSymphonyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it holds the ID of exactly that view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, which leaves only the
    // exception below. For example, if radio_week_txt is the first ID not found, id equals
    // R.id.radio_week_txt and view_page and the later IDs are never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks beneath rootView and yields null when nothing there has the ID;
      // the result is assigned directly to the declared view type.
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

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_sport_his;
      RecyclerView viewSportHis = ViewBindings.findChildViewById(rootView, id);
      if (viewSportHis == null) {
        break missingId;
      }

      id = R.id.view_sport_layout;
      LinearLayout viewSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSportLayout == null) {
        break missingId;
      }

      id = R.id.view_sport_start;
      TextView viewSportStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSportStart == null) {
        break missingId;
      }

      id = R.id.view_sport_stop;
      TextView viewSportStop = ViewBindings.findChildViewById(rootView, id);
      if (viewSportStop == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other class fails even when all
      // the child views were found.
      return new FragmentSymphonyBinding((LinearLayout) rootView, ivBack, ivDate, radioDayBg,
          radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
          radioWeekIcon, radioWeekTxt, viewPage, viewSportHis, viewSportLayout, viewSportStart,
          viewSportStop);
    }
    // Resolves the numeric ID to its resource name so the error identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so a returned binding is
    // always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
