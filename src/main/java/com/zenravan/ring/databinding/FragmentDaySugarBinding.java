/*
 * Binds the fragment_day_sugar layout, whose top view is a NestedScrollView rather than a
 * LinearLayout. It holds one EchartView and three text views. bind finds the four children by id
 * in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id it did not find. Both inflate overloads go through
 * bind.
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

public final class FragmentDaySugarBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind requires the layout root to
   * be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final TextView maxValueTv;

  @NonNull
  public final TextView minValueTv;

  @NonNull
  public final TextView tvDayTime;

  private FragmentDaySugarBinding(@NonNull NestedScrollView rootView,
      @NonNull EchartView lineChat, @NonNull TextView maxValueTv, @NonNull TextView minValueTv,
      @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.maxValueTv = maxValueTv;
    this.minValueTv = minValueTv;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaySugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySugarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run line_chat, max_value_tv, min_value_tv, tv_day_time. If min_value_tv is absent,
    // the first two succeed and the block is left with id equal to R.id.min_value_tv.
    missingId: {
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.max_value_tv;
      TextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.min_value_tv;
      TextView minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentDaySugarBinding((NestedScrollView) rootView, lineChat, maxValueTv,
          minValueTv, tvDayTime);
    }
    // Converts the numeric id back to its package:type/entry name for the message, e.g. one ending
    // in id/min_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
