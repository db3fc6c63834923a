/*
 * Binds the device search layout, rooted in a LinearLayout, to six views: a button, a container, a
 * RecyclerView inside a SwipeRefreshLayout-typed field, and an empty-state layout with its text.
 * The inflate overloads create the views and call bind. bind resolves the ids in order and either
 * builds the holder or throws a NullPointerException naming the first missing id.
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

public final class ActivitySearchBinding implements ViewBinding {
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

  /**
   * The empty-state layout and its text are bound like every other view. This class holds the
   * references but does not change their visibility.
   */
  @NonNull
  public final RelativeLayout rlNoDevice;

  @NonNull
  public final TextView tvNoDevice;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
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
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root rather than the parent. Any attachment
    // happens manually below, and a true flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id being resolved. A failed lookup breaks out with this value intact, so the
    // message below names that view.
    int id;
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

      // This id is written in camel case, unlike its snake-case neighbours. Renaming it in the
      // layout requires changing this lookup too, or bind fails here.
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

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException once all six lookups have passed.
      return new ActivitySearchBinding((LinearLayout) rootView, btnSearch, lineSearchView,
          recyclerView, refreshLayout, rlNoDevice, tvNoDevice);
    }
    // Error path reached only through a break. getResourceName converts the numeric id so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
