/*
 * Binds the activity_main layout to its two required children, a BottomNavigationView and a
 * NoScrollViewPager. inflate builds the tree, and bind finds nav_view and then view_page under the
 * root. bind throws, naming the first one absent. The root LinearLayout stays private behind
 * getRoot.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lm.library.widget.NoScrollViewPager;
import com.zenravan.ring.R;

@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final NoScrollViewPager viewPage;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView navView,
            @NonNull NoScrollViewPager viewPage) {
        this.rootView = rootView;
        this.navView = navView;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout root itself. attachToParent
     * true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id at the failed lookup. If nav_view is found but view_page is not,
        // the message names view_page.
        missingId: {
            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.view_page;
            NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Both children were found. The root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, navView, viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
