/*
 * Gives typed access to the fragment_week_heart layout, whose LinearLayout root holds an
 * EchartView and two TextViews. Inflation always ends in bind, which fetches each child by id and
 * throws for the first one it cannot find, so a returned binding has every field set. Callers that
 * already inflated the layout may call bind directly.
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

public final class FragmentWeekHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  /**
   * Reached only from bind once lineChat, tvDayBpm and tvDayTime have all been found.
   */
  private FragmentWeekHeartBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
      @NonNull TextView tvDayBpm, @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.tvDayBpm = tvDayBpm;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens on the next lines so a null parent is
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_week_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekHeartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it names the view that
      // failed.
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.tv_day_bpm;
      TextView tvDayBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBpm == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // Casting the root means this binding only fits a layout whose top element is a
      // LinearLayout.
      return new FragmentWeekHeartBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime);
    }
    // Converts the failed id to its resource name; a missing tv_day_time yields a name ending in
    // id/tv_day_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
