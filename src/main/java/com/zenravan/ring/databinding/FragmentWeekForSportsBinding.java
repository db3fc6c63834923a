/*
 * Keeps typed references to the root and child views of the fragment_week_for_sports layout so
 * callers skip repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind, and bind also accepts a tree inflated elsewhere. bind looks up each required id in turn
 * and either returns a binding holding them all or throws, naming the first id it could not find.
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

public final class FragmentWeekForSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvCountDay;

  /**
   * Private, so every instance comes from bind after both child views have been found.
   */
  private FragmentWeekForSportsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWeekForSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekForSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a null parent works when attachToParent is false; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_week_for_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekForSportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentWeekForSportsBinding((LinearLayout) rootView, lineChat, tvCountDay);
    }
    // Resolves the last id tried to its resource name for the message; if tv_count_day was absent,
    // the name ends in id/tv_count_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
