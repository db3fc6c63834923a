/*
 * Inflates or wraps the fragment_find layout and gives typed, final references to its views: three
 * groups of two LinearLayouts and a TextView, a nested TimeLayoutBinding, and a NoScrollViewPager.
 * Both inflate overloads end in bind. bind looks up each required view by id in a fixed order,
 * then either builds the instance through the private constructor or throws, naming the first id
 * it could not find. Because construction goes only through bind, every public field of a returned
 * instance is non-null.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lm.library.widget.NoScrollViewPager;
import com.zenravan.ring.R;

public final class FragmentFindBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout radioDayBg;

  public final LinearLayout radioDayIcon;

  public final TextView radioDayTxt;

  public final LinearLayout radioMonthBg;

  public final LinearLayout radioMonthIcon;

  public final TextView radioMonthTxt;

  public final LinearLayout radioWeekBg;

  public final LinearLayout radioWeekIcon;

  public final TextView radioWeekTxt;

  /**
   * Holds the nested binding that TimeLayoutBinding.bind builds from the view found under
   * R.id.time_include, not the raw View itself.
   */
  public final TimeLayoutBinding timeInclude;

  public final NoScrollViewPager viewPage;

  private FragmentFindBinding(LinearLayout rootView, LinearLayout radioDayBg,
      LinearLayout radioDayIcon, TextView radioDayTxt, LinearLayout radioMonthBg,
      LinearLayout radioMonthIcon, TextView radioMonthTxt, LinearLayout radioWeekBg,
      LinearLayout radioWeekIcon, TextView radioWeekTxt, TimeLayoutBinding timeInclude,
      NoScrollViewPager viewPage) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned root is
    // the layout's own root rather than the parent. When a parent is given, it still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a failing bind leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFindBinding bind(View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so its last value, the id that failed, can still
    // be read after a break.
    missingId: {
      id = R.id.radio_day_bg;
      // findChildViewById searches beneath rootView, not rootView itself. The generic result is
      // cast to the declared type at this assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the break.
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

      id = R.id.time_include;
      View timeInclude = ViewBindings.findChildViewById(rootView, id);
      if (timeInclude == null) {
        break missingId;
      }
      // Any failure inside TimeLayoutBinding.bind propagates as it is and is not reported through
      // the resource-name message below.
      TimeLayoutBinding binding_timeInclude = TimeLayoutBinding.bind(timeInclude);

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new FragmentFindBinding((LinearLayout) rootView, radioDayBg, radioDayIcon, radioDayTxt,
          radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg, radioWeekIcon, radioWeekTxt,
          binding_timeInclude, viewPage);
    }
    // Example: if radio_day_bg is found but radio_day_icon is not, id still holds
    // R.id.radio_day_icon, and getResourceName gives its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
