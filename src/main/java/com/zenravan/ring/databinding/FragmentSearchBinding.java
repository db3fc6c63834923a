/*
 * Binds the views of the fragment_search layout, a LinearLayout root, to final typed fields. These
 * cover two images, an MPAndroidChart PieChart and an EchartView, score and tip texts, hour and
 * minute TextView pairs, day/week/month groups of background, icon and text, and a
 * NoScrollViewPager. inflate builds the tree and passes it to bind, which looks up all twenty-nine
 * ids in order and returns a binding only if each resolves. The first failure throws with that
 * id's resource name.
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

import com.github.mikephil.charting.charts.PieChart;
import com.lm.library.widget.NoScrollViewPager;
import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; unlike the report binding, no separate public
   * field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * pieChat and pieChat2 are two distinct views of different types, EchartView and the
   * MPAndroidChart PieChart, each looked up under its own id.
   */
  @NonNull
  public final EchartView pieChat;

  @NonNull
  public final PieChart pieChat2;

  @NonNull
  public final LinearLayout pieLayout;

  /**
   * The day, month and week rows each get three views (a background layout, an icon layout and a
   * text), looked up by parallel ids.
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
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView sleepScore;

  @NonNull
  public final TextView sleepTips;

  /**
   * The tv fields come in Hour/Min TextView pairs, five pairs in all, each pair found under
   * matching _hour and _min ids.
   */
  @NonNull
  public final TextView tvAllHour;

  @NonNull
  public final TextView tvAllMin;

  @NonNull
  public final TextView tvHighSleepHour;

  @NonNull
  public final TextView tvHighSleepMin;

  @NonNull
  public final TextView tvKsSleepHour;

  @NonNull
  public final TextView tvKsSleepMin;

  @NonNull
  public final TextView tvLowSleepHour;

  @NonNull
  public final TextView tvLowSleepMin;

  @NonNull
  public final TextView tvOtherHour;

  @NonNull
  public final TextView tvOtherMin;

  @NonNull
  public final NoScrollViewPager viewPage;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull LinearLayout otherLayout,
      @NonNull EchartView pieChat, @NonNull PieChart pieChat2, @NonNull LinearLayout pieLayout,
      @NonNull LinearLayout radioDayBg, @NonNull LinearLayout radioDayIcon,
      @NonNull TextView radioDayTxt, @NonNull LinearLayout radioMonthBg,
      @NonNull LinearLayout radioMonthIcon, @NonNull TextView radioMonthTxt,
      @NonNull LinearLayout radioWeekBg, @NonNull LinearLayout radioWeekIcon,
      @NonNull TextView radioWeekTxt, @NonNull LinearLayout scoreLayout,
      @NonNull TextView sleepScore, @NonNull TextView sleepTips, @NonNull TextView tvAllHour,
      @NonNull TextView tvAllMin, @NonNull TextView tvHighSleepHour,
      @NonNull TextView tvHighSleepMin, @NonNull TextView tvKsSleepHour,
      @NonNull TextView tvKsSleepMin, @NonNull TextView tvLowSleepHour,
      @NonNull TextView tvLowSleepMin, @NonNull TextView tvOtherHour, @NonNull TextView tvOtherMin,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.otherLayout = otherLayout;
    this.pieChat = pieChat;
    this.pieChat2 = pieChat2;
    this.pieLayout = pieLayout;
    this.radioDayBg = radioDayBg;
    this.radioDayIcon = radioDayIcon;
    this.radioDayTxt = radioDayTxt;
    this.radioMonthBg = radioMonthBg;
    this.radioMonthIcon = radioMonthIcon;
    this.radioMonthTxt = radioMonthTxt;
    this.radioWeekBg = radioWeekBg;
    this.radioWeekIcon = radioWeekIcon;
    this.radioWeekTxt = radioWeekTxt;
    this.scoreLayout = scoreLayout;
    this.sleepScore = sleepScore;
    this.sleepTips = sleepTips;
    this.tvAllHour = tvAllHour;
    this.tvAllMin = tvAllMin;
    this.tvHighSleepHour = tvHighSleepHour;
    this.tvHighSleepMin = tvHighSleepMin;
    this.tvKsSleepHour = tvKsSleepHour;
    this.tvKsSleepMin = tvKsSleepMin;
    this.tvLowSleepHour = tvLowSleepHour;
    this.tvLowSleepMin = tvLowSleepMin;
    this.tvOtherHour = tvOtherHour;
    this.tvOtherMin = tvOtherMin;
    this.viewPage = viewPage;
  }

  /**
   * Returns the same view bind received, already cast to LinearLayout at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no parent layout parameters and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself; parent, when
    // given, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is absent, the root is left in parent
      // when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all twenty-nine ids with views of the declared
   * types; a wrong type surfaces as ClassCastException rather than the NullPointerException used
   * for absence.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking out of this block skips every later lookup and the constructor, landing on the
    // throw with id left at the failed lookup; control can leave the block no other way, because
    // it ends in a return.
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

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      // Example: if pie_chat is absent, the three earlier lookups succeed, id becomes
      // R.id.pie_chat, the null check breaks, and the message names pie_chat while pie_chat2 and
      // the rest go unchecked.
      id = R.id.pie_chat;
      EchartView pieChat = ViewBindings.findChildViewById(rootView, id);
      if (pieChat == null) {
        break missingId;
      }

      id = R.id.pie_chat2;
      PieChart pieChat2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChat2 == null) {
        break missingId;
      }

      id = R.id.pie_layout;
      LinearLayout pieLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieLayout == null) {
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

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sleep_score;
      TextView sleepScore = ViewBindings.findChildViewById(rootView, id);
      if (sleepScore == null) {
        break missingId;
      }

      id = R.id.sleep_tips;
      TextView sleepTips = ViewBindings.findChildViewById(rootView, id);
      if (sleepTips == null) {
        break missingId;
      }

      id = R.id.tv_all_hour;
      TextView tvAllHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHour == null) {
        break missingId;
      }

      id = R.id.tv_all_min;
      TextView tvAllMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMin == null) {
        break missingId;
      }

      id = R.id.tv_high_sleep_hour;
      TextView tvHighSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_high_sleep_min;
      TextView tvHighSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_ks_sleep_hour;
      TextView tvKsSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvKsSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_ks_sleep_min;
      TextView tvKsSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvKsSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_low_sleep_hour;
      TextView tvLowSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLowSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_low_sleep_min;
      TextView tvLowSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLowSleepMin == null) {
        break missingId;
      }

      id = R.id.tv_other_hour;
      TextView tvOtherHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHour == null) {
        break missingId;
      }

      id = R.id.tv_other_min;
      TextView tvOtherMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMin == null) {
        break missingId;
      }

      // Last lookup; a failure here means the twenty-eight views above were all found, yet no
      // binding is created.
      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root cast runs only here, after all child lookups, so a non-LinearLayout root with
      // every id present throws ClassCastException at this line.
      return new FragmentSearchBinding((LinearLayout) rootView, ivBack, ivDate, otherLayout,
          pieChat, pieChat2, pieLayout, radioDayBg, radioDayIcon, radioDayTxt, radioMonthBg,
          radioMonthIcon, radioMonthTxt, radioWeekBg, radioWeekIcon, radioWeekTxt, scoreLayout,
          sleepScore, sleepTips, tvAllHour, tvAllMin, tvHighSleepHour, tvHighSleepMin, tvKsSleepHour,
          tvKsSleepMin, tvLowSleepHour, tvLowSleepMin, tvOtherHour, tvOtherMin, viewPage);
    }
    // Converts the failing integer id to its full resource name, in package:type/entry form, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; after it is added, a rerun may reveal the next one,
    // since lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
