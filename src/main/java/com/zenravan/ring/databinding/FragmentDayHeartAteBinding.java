/*
 * Gives typed access to the fragment_day_heart_ate layout: one EchartView chart and two text
 * views, each found once by bind. Both inflate overloads end in bind, which builds an instance
 * only after it finds every child. If a child is missing, bind throws a NullPointerException
 * naming the first id it could not find. The root is cast to LinearLayout, so the layout must use
 * one as its top view.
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

public final class FragmentDayHeartAteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private FragmentDayHeartAteBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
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
  public static FragmentDayHeartAteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayHeartAteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_heart_ate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayHeartAteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order line_chat, tv_day_bpm, tv_day_time. If tv_day_bpm is absent, id
    // still holds R.id.tv_day_bpm when the block is left, and its resource name goes into the
    // exception message.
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

      return new FragmentDayHeartAteBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
