/*
 * Wraps the fragment_day_breathe layout, rooted in a NestedScrollView, in a binding with four
 * TextView fields. bind looks up each id beneath the root in order and throws at the first missing
 * one, so a constructed binding always holds all four views. Either inflate overload creates the
 * tree and passes it to bind.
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

public final class FragmentDayBreatheBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All four fields are TextViews, so callers can tell them apart only by field name, which
   * follows the resource id.
   */
  @NonNull
  public final TextView tvCountMax;

  @NonNull
  public final TextView tvCountMin;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvDayTime;

  private FragmentDayBreatheBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCountMax, @NonNull TextView tvCountMin, @NonNull TextView tvCountUnit,
      @NonNull TextView tvDayTime) {
    this.rootView = rootView;
    this.tvCountMax = tvCountMax;
    this.tvCountMin = tvCountMin;
    this.tvCountUnit = tvCountUnit;
    this.tvDayTime = tvDayTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the caller must place getRoot() in a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_day_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBreatheBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.tv_count_max;
      TextView tvCountMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMax == null) {
        break missingId;
      }

      id = R.id.tv_count_min;
      TextView tvCountMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMin == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new FragmentDayBreatheBinding((NestedScrollView) rootView, tvCountMax, tvCountMin,
          tvCountUnit, tvDayTime);
    }
    // id holds whichever of the four lookups failed first, for example tv_count_unit if only that
    // view is absent; getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
