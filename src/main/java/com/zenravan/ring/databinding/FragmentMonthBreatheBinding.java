/*
 * Wraps the fragment_month_breathe layout. Its NestedScrollView root holds one required text view,
 * tv_day_time. inflate builds the tree and passes its root to bind, which looks up that single
 * view and stores it with the root. Callers read tvDayTime directly and attach getRoot() wherever
 * the content is hosted.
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

public final class FragmentMonthBreatheBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvDayTime;

  private FragmentMonthBreatheBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMonthBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than parent, which bind needs.
    // Attaching is then done by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBreatheBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed. A missing tv_day_time is reported
    // inline, using the same message format as the other lookups.
    int id = R.id.tv_day_time;
    TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
    if (tvDayTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a NestedScrollView
    // fails with ClassCastException rather than the missing-view error.
    return new FragmentMonthBreatheBinding((NestedScrollView) rootView, tvDayTime);
  }
}
