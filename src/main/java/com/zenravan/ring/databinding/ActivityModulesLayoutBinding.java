/*
 * Binds the activity_modules_layout layout. bind looks up eight child views under the root in
 * turn, while lineModules is taken from the root view itself, so that field and getRoot return the
 * same object. The first id not found ends bind with a NullPointerException naming it. Two
 * RecyclerViews are held, applyRecycler and recyclerView, beside the applyNoData text and a title
 * bar of two images and a text.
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

import com.smart.bing.view.ResizableImageView;
import com.zenravan.ring.R;

@SuppressWarnings("all")
public final class ActivityModulesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout applyLayoutList;

    @NonNull
    public final TextView applyNoData;

    @NonNull
    public final RecyclerView applyRecycler;

    @NonNull
    public final ResizableImageView infoImg;

    /**
     * Same object as rootView, not a separate child. It comes from a cast rather than a lookup
     * because findChildViewById searches only below the root and would never return the root
     * itself. That step cannot fail, so it has no null check.
     */
    @NonNull
    public final LinearLayout lineModules;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final ImageView titleImg;

    @NonNull
    public final TextView titleTxt;

    /**
     * bind passes the root twice here, as rootView and as lineModules.
     */
    private ActivityModulesLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout applyLayoutList, @NonNull TextView applyNoData,
            @NonNull RecyclerView applyRecycler, @NonNull ResizableImageView infoImg,
            @NonNull LinearLayout lineModules, @NonNull RecyclerView recyclerView,
            @NonNull ImageView titleBack, @NonNull ImageView titleImg, @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.applyLayoutList = applyLayoutList;
        this.applyNoData = applyNoData;
        this.applyRecycler = applyRecycler;
        this.infoImg = infoImg;
        this.lineModules = lineModules;
        this.recyclerView = recyclerView;
        this.titleBack = titleBack;
        this.titleImg = titleImg;
        this.titleTxt = titleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The root is added to it afterwards when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityModulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_modules_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModulesLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup returns null unless a view with that id exists inside this layout tree. The
        // first null ends the block with id naming that view.
        missingId: {
            id = R.id.apply_layout_list;
            LinearLayout applyLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (applyLayoutList == null) {
                break missingId;
            }

            id = R.id.applyNoData;
            TextView applyNoData = ViewBindings.findChildViewById(rootView, id);
            if (applyNoData == null) {
                break missingId;
            }

            id = R.id.applyRecycler;
            RecyclerView applyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (applyRecycler == null) {
                break missingId;
            }

            id = R.id.info_img;
            ResizableImageView infoImg = ViewBindings.findChildViewById(rootView, id);
            if (infoImg == null) {
                break missingId;
            }

            // The root layout itself is the modules container.
            LinearLayout lineModules = (LinearLayout) rootView;

            // recycler_view is searched only below this root, so the same id in another layout
            // does not clash here.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.id.title_txt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            // All eight lookups succeeded, and rootView fills both the private root and
            // lineModules.
            return new ActivityModulesLayoutBinding((LinearLayout) rootView, applyLayoutList,
                    applyNoData, applyRecycler, infoImg, lineModules, recyclerView, titleBack,
                    titleImg, titleTxt);
        }
        // id holds the id of the lookup that failed, since the root cast in the block never
        // reassigns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
