/*
 * Binds the framework_loading_dialog layout, giving typed access to an ImageView, a ProgressBar
 * and a TextView under a LinearLayout root. Each inflate overload inflates the layout and hands
 * the root to bind. bind looks up the three ids in a set order and either returns a binding with
 * all of them or throws, naming the first that could not be found.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class FrameworkLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final TextView tvLoadingDialogText;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private FrameworkLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar pbLoadingProgress, @NonNull TextView tvLoadingDialogText) {
    this.rootView = rootView;
    this.image = image;
    this.pbLoadingProgress = pbLoadingProgress;
    this.tvLoadingDialogText = tvLoadingDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so passing false keeps a null parent valid unless
    // attachToParent is true, in which case addView needs a real parent.
    View root = inflater.inflate(R.layout.framework_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkLoadingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go image, then pb_loading_progress, then tv_loading_dialog_text, and the first
      // failure ends the block.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pb_loading_progress;
      ProgressBar pbLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading_dialog_text;
      TextView tvLoadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDialogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FrameworkLoadingDialogBinding((LinearLayout) rootView, image, pbLoadingProgress,
          tvLoadingDialogText);
    }
    // id holds the lookup that failed; its resource name, for example one ending in
    // id/pb_loading_progress, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
