/*
 * Binds the fragment_week_blood layout, a LinearLayout root holding an EchartView and two text
 * views. inflate builds the tree and calls bind, which looks up the chart first and then both text
 * views. A binding is returned only when all three are present; otherwise bind throws with the
 * missing view's resource name.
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

public final class FragmentWeekBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView tvDayBpm;

  @NonNull
  public final TextView tvDayTime;

  private FragmentWeekBloodBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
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
  public static FragmentWeekBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout parameters, but is added to parent
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_week_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBloodBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break leaves it pointing at the
    // missing view. For example, it holds R.id.tv_day_bpm when the chart exists but that text view
    // does not.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentWeekBloodBinding((LinearLayout) rootView, lineChat, tvDayBpm, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
