/*
 * Binds the activity_upgrade layout: a LinearLayout root with three TextViews and a ProgressBar.
 * Either inflate overload inflates the layout and calls bind. bind looks up the four ids in order
 * and returns the binding only when all four are present; otherwise it throws, naming the first
 * one missing.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otaFile;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView otaFile,
      @NonNull ProgressBar progressBarH, @NonNull TextView tvAddress,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.otaFile = otaFile;
    this.progressBarH = progressBarH;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot is false here. Attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A null lookup breaks out of this block to the throw, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.ota_file;
      TextView otaFile = ViewBindings.findChildViewById(rootView, id);
      if (otaFile == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ActivityUpgradeBinding((LinearLayout) rootView, otaFile, progressBarH, tvAddress,
          tvDeviceName);
    }
    // For example, if ota_file is found but progress_bar_h is not, id still holds
    // R.id.progress_bar_h. The message names that resource, and tv_address and tv_device_name are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
