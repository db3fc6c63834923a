/*
 * Wraps the fragment_month_temp layout. Its LinearLayout root holds a chart view and three text
 * views. inflate produces the tree and hands its root to bind. bind finds all four required views
 * by id and keeps them as final public fields. Callers write to those fields directly and place
 * getRoot() in the host. bind also accepts a tree inflated elsewhere, provided it has this root
 * type and these four ids.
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

public final class FragmentMonthTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView viewTempState;

  private FragmentMonthTempBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
      @NonNull TextView tvDayBpm, @NonNull TextView tvDayTime, @NonNull TextView viewTempState) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.tvDayBpm = tvDayBpm;
    this.tvDayTime = tvDayTime;
    this.viewTempState = viewTempState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than parent, and bind
    // needs that root. Attaching happens manually afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_month_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order: line_chat, tv_day_bpm, tv_day_time, view_temp_state. Each failure
    // leaves id naming the view that was not found. For example, if only view_temp_state is
    // absent, the first three lookups succeed and the message names view_temp_state.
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

      id = R.id.view_temp_state;
      TextView viewTempState = ViewBindings.findChildViewById(rootView, id);
      if (viewTempState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four views exist. A different root type
      // raises ClassCastException at this point instead of the missing-view error.
      return new FragmentMonthTempBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime,
          viewTempState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
