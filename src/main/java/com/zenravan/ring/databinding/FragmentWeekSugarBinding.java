/*
 * Binds the fragment_week_sugar layout, whose root is a NestedScrollView holding an EchartView and
 * a TextView. Both inflate overloads finish in bind, which looks up the two children in order and
 * throws naming the first absent id, so every returned binding has both fields set.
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

public final class FragmentWeekSugarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayTime;

  /**
   * Only bind constructs this, after both lookups return views.
   */
  private FragmentWeekSugarBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentWeekSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_week_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekSugarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // line_chat is checked before tv_day_time, so if both are absent the message names
      // line_chat.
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

      // This cast ties the binding to a layout whose top element is a NestedScrollView; any other
      // root throws ClassCastException.
      return new FragmentWeekSugarBinding((NestedScrollView) rootView, lineChat, tvDayTime);
    }
    // id still holds the lookup that failed, and its resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
