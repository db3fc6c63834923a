/*
 * Gives typed access to the fragment_day_blood layout, which has an EchartView and two TextViews
 * under a LinearLayout root. bind checks the three ids in order and throws at the first absent
 * one, so each returned binding holds non-null views. Both inflate overloads go through bind.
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

public final class FragmentDayBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the EchartView type, so a view of another class under line_chat makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  private FragmentDayBloodBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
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
  public static FragmentDayBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_day_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBloodBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDayBloodBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime);
    }
    // For example, if line_chat is found but tv_day_bpm is absent, id holds tv_day_bpm and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
