/*
 * Wraps the fragment_month_sugar layout. Its NestedScrollView root holds a chart view and one text
 * view, tv_day_time. inflate builds the tree and passes the root to bind. bind confirms both views
 * are present before creating the instance, so the public fields are always set afterwards.
 * getRoot() returns the scroll view for the host to attach or display.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class FragmentMonthSugarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayTime;

  private FragmentMonthSugarBinding(@NonNull NestedScrollView rootView,
      @NonNull EchartView lineChat, @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root instead of parent.
    // The root is added to parent below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthSugarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two lookups share the single throw after the block. If line_chat is missing, the second
    // lookup is skipped and the message names line_chat.
    missingId: {
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a NestedScrollView. Any other root type
      // throws ClassCastException here, after both views were found.
      return new FragmentMonthSugarBinding((NestedScrollView) rootView, lineChat, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
