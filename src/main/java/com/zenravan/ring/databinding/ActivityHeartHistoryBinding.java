/*
 * Builds typed references to the views of the heart history layout, including average, high and
 * low value labels, a pager and day, week and month selectors. The inflate methods create the view
 * tree and pass its root to bind, or a caller binds an existing tree directly. bind looks up
 * fifteen children one by one and builds an instance only when all are found, so every public
 * field is non-null. On the first missing ID it throws, naming that ID.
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

public final class ActivityHeartHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDate;

    /**
     * Each of the day, month and week selectors is three views, a LinearLayout background, a
     * LinearLayout icon and a TextView label, named with the Bg, Icon and Txt suffixes.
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
     * tvHighHeart and tvLowHeart are what set this binding apart from the altered history one,
     * which has only the average label; each is required, and bind fails if either is absent.
     */
    @NonNull
    public final TextView tvHighHeart;

    @NonNull
    public final TextView tvLowHeart;

    /**
     * Must be the library pager class or a subclass; a view of another type under view_page makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager viewPage;

    /**
     * Reachable only from bind, which calls it after all fifteen lookups have returned non-null
     * views.
     */
    private ActivityHeartHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDate, @NonNull LinearLayout radioDayBg, @NonNull LinearLayout radioDayIcon,
            @NonNull TextView radioDayTxt, @NonNull LinearLayout radioMonthBg, @NonNull LinearLayout radioMonthIcon,
            @NonNull TextView radioMonthTxt, @NonNull LinearLayout radioWeekBg, @NonNull LinearLayout radioWeekIcon,
            @NonNull TextView radioWeekTxt, @NonNull TextView tvAverageHeart, @NonNull TextView tvHighHeart,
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
        this.tvAverageHeart = tvAverageHeart;
        this.tvHighHeart = tvHighHeart;
        this.tvLowHeart = tvLowHeart;
        this.viewPage = viewPage;
    }

    /**
     * Returns the LinearLayout root cast in bind, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is detached and
     * has no parent-derived layout parameters.
     */
    @NonNull
    public static ActivityHeartHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root; when
        // attachToParent is set, the root is added below in a separate step.
        View root = inflater.inflate(R.layout.activity_heart_history, parent, false);
        // A true attachToParent with a null parent reaches parent.addView and throws
        // NullPointerException, so callers asking to attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a LinearLayout root containing every ID below; lookups run in a fixed order and stop
     * at the first absent one.
     */
    @NonNull
    public static ActivityHeartHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives one exit for all failures. Because id is assigned just before
        // each lookup, its value at the break identifies the view that was missing.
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

            id = R.id.tv_average_heart;
            TextView tvAverageHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageHeart == null) {
                break missingId;
            }

            // Example: if tv_high_heart is missing but view_page exists, the break leaves id at
            // R.id.tv_high_heart. The exception names tv_high_heart, and tv_low_heart and
            // view_page are never looked up.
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

            // Argument order mirrors the constructor. Six LinearLayout and six TextView parameters
            // share types, so a reorder compiles while silently binding the wrong views.
            return new ActivityHeartHistoryBinding((LinearLayout) rootView, ivBack, ivDate, radioDayBg,
                    radioDayIcon, radioDayTxt, radioMonthBg, radioMonthIcon, radioMonthTxt, radioWeekBg,
                    radioWeekIcon, radioWeekTxt, tvAverageHeart, tvHighHeart, tvLowHeart, viewPage);
        }
        // Runs only after a break. getResourceName turns the failing integer ID into a readable
        // name of the form package:id/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
