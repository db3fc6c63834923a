/*
 * Binds the about screen's layout to typed fields. inflate loads R.layout.activity_about and
 * passes the resulting tree to bind. bind looks up three TextViews by id under that root and
 * stores them, with the root, in a holder whose fields never change after construction. bind can
 * also be called on a tree inflated elsewhere, and it throws as soon as one id is absent.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFVersion;

  @NonNull
  public final TextView tvHVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFVersion,
      @NonNull TextView tvHVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvFVersion = tvFVersion;
    this.tvHVersion = tvHVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters. With true,
    // inflate would return the parent instead of the layout root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_f_version;
      TextView tvFVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFVersion == null) {
        break missingId;
      }

      id = R.id.tv_h_version;
      TextView tvHVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((RelativeLayout) rootView, tvFVersion, tvHVersion, tvVersion);
    }
    // Reached only through a break, so id still holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
