/*
 * Wraps the view tree of the fragment_symphony2 layout, whose root is a LinearLayout, and holds
 * typed references to sixteen of its child views so callers need no lookups of their own. Either
 * inflate overload inflates the layout and passes the root to bind. bind resolves each child by ID
 * in a fixed order and builds the instance through the private constructor. bind can also be
 * called directly on a tree that is already inflated. All references are final and set once, so a
 * binding always reflects the tree it was built from.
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

public final class FragmentSymphony2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  /**
   * The day, month and week options each have a bg layout, an icon layout and a txt text view. All
   * nine are looked up separately by their own IDs.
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

  private FragmentSymphony2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
    // Returns the same view that bind received, which is the top of the subtree all the public
    // fields were found under.
    return rootView;
  }

  @NonNull
  public static FragmentSymphony2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymphony2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // parameters from parent, yet still return the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_symphony2, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, and the lookups search the same
    // subtree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentSymphony2Binding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Any missing child breaks out of this labeled block and skips the return, so control reaches
    // the exception only on failure. For example, if iv_back and iv_date are found but
    // radio_day_bg is not, the break leaves id equal to R.id.radio_day_bg and the later lookups
    // never run.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // ID; the result is assigned straight to the declared type.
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

      // The root is cast to LinearLayout, so bind requires a root of that class even when every
      // child lookup succeeded.
      return new FragmentSymphony2Binding((LinearLayout) rootView, ivBack, ivDate, radioDayBg,
          radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
          radioWeekIcon, radioWeekTxt, viewPage, viewSportHis, viewSportLayout, viewSportStart,
          viewSportStop);
    }
    // Turns the numeric ID into its full resource name so the message says which view is missing,
    // for instance an entry ending in view_sport_stop if only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
