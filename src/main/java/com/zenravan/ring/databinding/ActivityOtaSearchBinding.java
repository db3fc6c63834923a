/*
 * Binds the activity_ota_search layout: a search button, a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, and a no-device RelativeLayout and TextView. inflate builds the tree, and
 * bind resolves six ids under the root in a fixed order. The binding is built only when all six
 * are present; otherwise bind throws a NullPointerException naming the first one absent. getRoot
 * exposes the private root LinearLayout.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

/**
 * Instances come only from bind, so each public field is non-null for the binding's lifetime.
 */
@SuppressWarnings("all")
public final class ActivityOtaSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final LinearLayout lineSearchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlNoDevice;

    @NonNull
    public final TextView tvNoDevice;

    private ActivityOtaSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
            @NonNull LinearLayout lineSearchView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoDevice,
            @NonNull TextView tvNoDevice) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.lineSearchView = lineSearchView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlNoDevice = rlNoDevice;
        this.tvNoDevice = tvNoDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtaSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added afterwards, so bind receives the layout root rather
     * than parent. attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityOtaSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ota_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtaSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that failed.
        // With btn_search and line_search_view found but recycler_view absent, the message names
        // recycler_view.
        missingId: {
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.line_search_view;
            LinearLayout lineSearchView = ViewBindings.findChildViewById(rootView, id);
            if (lineSearchView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_no_device;
            RelativeLayout rlNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDevice == null) {
                break missingId;
            }

            id = R.id.tv_no_device;
            TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDevice == null) {
                break missingId;
            }

            // All six views were found. The cast requires the layout's top element to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new ActivityOtaSearchBinding((LinearLayout) rootView, btnSearch, lineSearchView,
                    recyclerView, refreshLayout, rlNoDevice, tvNoDevice);
        }
        // getResourceName gives the id's full resource name for the message. It throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
