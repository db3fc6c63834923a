/*
 * Builds typed references to every view of the heart altered history layout, so callers reach them
 * without doing their own lookups. A caller gets an instance from one of the inflate methods,
 * which create the view tree and pass its root to bind. It can also call bind directly on a tree
 * that is already inflated. bind resolves all thirteen required children by ID and passes them to
 * the private constructor, so an instance exists only when every field is non-null. If any ID is
 * absent, bind throws instead of returning a partial binding.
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

public final class ActivityHeartAlteredHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDate;

    /**
     * radioDayBg, radioDayIcon and radioDayTxt are one day selector made of three views; the month
     * and week fields below repeat the same bg, icon and txt pattern.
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
     * Declared as the library pager class, so the assignment in bind fails with ClassCastException
     * if the view under view_page is of some other class.
     */
    @NonNull
    public final NoScrollViewPager viewPage;

    /**
     * Private so that only bind, after every lookup has succeeded, can build an instance; the
     * arguments are stored as given and the fields never change afterwards.
     */
    private ActivityHeartAlteredHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDate, @NonNull LinearLayout radioDayBg, @NonNull LinearLayout radioDayIcon,
            @NonNull TextView radioDayTxt, @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
            @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg, @NonNull LinearLayout radioWeekIcon,
            @NonNull TextView radioWeekTxt, @NonNull TextView tvAverageHeart,
            @NonNull NoScrollViewPager viewPage) {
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

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, which holds because bind
     * casts the root before construction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves as the three-argument form with no parent and attachToParent false, so the root
     * takes no layout parameters from a parent and is not added anywhere.
     */
    @NonNull
    public static ActivityHeartAlteredHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartAlteredHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies the root's layout
        // parameters, and attaching is done separately below, so the inflater returns the inflated
        // root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_heart_altered_history, parent, false);
        // Precondition: attachToParent true needs a non-null parent, otherwise addView is called
        // on null and a NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root holding all thirteen ID'd children; a root of another class
     * fails the cast in the return statement with ClassCastException.
     */
    @NonNull
    public static ActivityHeartAlteredHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block to the single throw below. id is
        // overwritten before every lookup, so after a break it holds exactly the ID that was not
        // found.
        missingId: {
            id = R.id.iv_back;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing carries the ID.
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

            // The argument order must match the constructor. Six parameters are LinearLayout and
            // four are TextView, so swapping two of the same type still compiles but binds fields
            // to the wrong views.
            return new ActivityHeartAlteredHistoryBinding((LinearLayout) rootView, ivBack, ivDate, radioDayBg,
                    radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
                    radioWeekIcon, radioWeekTxt, tvAverageHeart, viewPage);
        }
        // Only reached through a break; the label and this local share a name but live in separate
        // Java namespaces. Example: if iv_date is missing, id is R.id.iv_date, getResourceName
        // gives a name of the form package:id/iv_date, and the message ends with it. Later lookups
        // are never tried, so only the first missing ID is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
