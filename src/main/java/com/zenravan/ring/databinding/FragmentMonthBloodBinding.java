/*
 * Wraps the view tree of the fragment_month_blood layout. inflate builds the tree from that layout
 * and hands its root to bind. bind looks up the chart view and two text views by id and stores
 * them, with the LinearLayout root, in final fields. Callers then read the public fields directly
 * and pass getRoot() to whatever hosts the content. bind can also be used on a tree inflated
 * elsewhere, provided its root is a LinearLayout containing all three ids.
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

public final class FragmentMonthBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  private FragmentMonthBloodBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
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
  public static FragmentMonthBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters, but it returns the layout's own
    // root. Passing true would return parent instead, and bind would then search and cast the
    // wrong view. For the same reason, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_month_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBloodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block sends every failed lookup to one shared throw, with id still holding the
    // id that failed. For example, if tv_day_bpm is absent, lineChat was already found and the
    // message names tv_day_bpm.
    missingId: {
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

      return new FragmentMonthBloodBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
