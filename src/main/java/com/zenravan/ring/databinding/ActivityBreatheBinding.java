/*
 * Holds typed references to the views of the activity_breathe layout: a LinearLayout root with
 * day, week and month selector groups, breathe and breathe-count labels, a back image, an included
 * time layout and a NoScrollViewPager. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on an existing root.
 * bind resolves each id in a fixed order and either returns a fully populated binding or throws on
 * the first view it cannot find. All fields are final and are set once in the private constructor.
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

public final class ActivityBreatheBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curBreathe;

  @NonNull
  public final TextView curBreatheCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCurBreathe;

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
   * A nested binding for the included time layout rather than a raw view; bind builds it from the
   * include's root view.
   */
  @NonNull
  public final TimeLayoutBinding timeInclude;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private ActivityBreatheBinding(@NonNull LinearLayout rootView, @NonNull TextView curBreathe,
      @NonNull TextView curBreatheCount, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCurBreathe, @NonNull LinearLayout radioDayBg,
      @NonNull LinearLayout radioDayIcon, @NonNull TextView radioDayTxt,
      @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
      @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg,
      @NonNull LinearLayout radioWeekIcon, @NonNull TextView radioWeekTxt,
      @NonNull TimeLayoutBinding timeInclude, @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.curBreathe = curBreathe;
    this.curBreatheCount = curBreatheCount;
    this.ivBack = ivBack;
    this.llCurBreathe = llCurBreathe;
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

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root rather than the parent, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // break leaves this labeled block as soon as a lookup returns null, so the return at its end
    // is reached only when every view was found, and falling out of the block always leads to the
    // throw.
    missingId: {
      id = R.id.cur_breathe;
      TextView curBreathe = ViewBindings.findChildViewById(rootView, id);
      if (curBreathe == null) {
        break missingId;
      }

      id = R.id.cur_breathe_count;
      TextView curBreatheCount = ViewBindings.findChildViewById(rootView, id);
      if (curBreatheCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cur_breathe;
      LinearLayout llCurBreathe = ViewBindings.findChildViewById(rootView, id);
      if (llCurBreathe == null) {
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

      id = R.id.time_include;
      View timeInclude = ViewBindings.findChildViewById(rootView, id);
      if (timeInclude == null) {
        break missingId;
      }
      // The include's root is wrapped at once, so anything TimeLayoutBinding.bind throws surfaces
      // before viewPage is looked up.
      TimeLayoutBinding binding_timeInclude = TimeLayoutBinding.bind(timeInclude);

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though all lookups passed.
      return new ActivityBreatheBinding((LinearLayout) rootView, curBreathe, curBreatheCount,
          ivBack, llCurBreathe, radioDayBg, radioDayIcon, radioDayTxt, radioMonthBg,
          radioMonthIcon, radioMonthTxt, radioWeekBg, radioWeekIcon, radioWeekTxt,
          binding_timeInclude, viewPage);
    }
    // id still holds the last id tried: if cur_breathe and cur_breathe_count are found but iv_back
    // is not, id is R.id.iv_back and the message ends with its full name, in the form
    // package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
