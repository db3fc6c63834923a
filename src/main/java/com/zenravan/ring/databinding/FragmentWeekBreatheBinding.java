/*
 * Binds the fragment_week_breathe layout, a NestedScrollView root with one required text view,
 * tv_day_time. inflate builds the tree and passes the root to bind. bind looks up that single
 * child and either wraps both in a binding or throws naming the missing ID.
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

import com.zenravan.ring.R;

public final class FragmentWeekBreatheBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvDayTime;

  private FragmentWeekBreatheBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. It must be non-null if attachToParent is true,
    // because it then receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_week_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBreatheBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean tv_day_time is missing, and id already holds
    // that value for the message.
    missingId: {
      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new FragmentWeekBreatheBinding((NestedScrollView) rootView, tvDayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
