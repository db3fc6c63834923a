/*
 * Wraps the fragment_month_for_sports layout. Its LinearLayout root holds a chart view (line_chat)
 * and one text view (tv_count_day). inflate creates the tree and hands the root to bind. bind
 * checks that both views exist before building the instance, so the public fields are never null
 * afterwards. getRoot() gives back the root for the host to display.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class FragmentMonthForSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvCountDay;

  private FragmentMonthForSportsBinding(@NonNull LinearLayout rootView,
      @NonNull EchartView lineChat, @NonNull TextView tvCountDay) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.tvCountDay = tvCountDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthForSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthForSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns this layout's root, not parent. The root is then
    // added manually when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_for_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthForSportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id that failed. If line_chat is missing,
    // tv_count_day is never looked up and the message names line_chat.
    missingId: {
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.tv_count_day;
      TextView tvCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDay == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both views are found. A layout whose root has a
      // different type throws ClassCastException here.
      return new FragmentMonthForSportsBinding((LinearLayout) rootView, lineChat, tvCountDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
