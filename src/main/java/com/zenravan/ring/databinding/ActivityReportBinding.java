/*
 * Wraps the report screen layout, a LinearLayout root holding three images, a title text and a
 * WebView, in a holder whose fields are all non-null. inflate builds the view tree and passes it
 * to bind. bind resolves the five ids in order and either constructs the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView reportBack;

  @NonNull
  public final ImageView reportDown;

  @NonNull
  public final TextView reportTitle;

  /**
   * The WebView is only located here; nothing in this class configures it or loads content into
   * it.
   */
  @NonNull
  public final WebView web;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView reportBack, @NonNull ImageView reportDown, @NonNull TextView reportTitle,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.image = image;
    this.reportBack = reportBack;
    this.reportDown = reportDown;
    this.reportTitle = reportTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root, not the parent. Attachment happens
    // manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. A null result breaks out of this labeled block
    // straight to the error path with that id still set.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.report_back;
      ImageView reportBack = ViewBindings.findChildViewById(rootView, id);
      if (reportBack == null) {
        break missingId;
      }

      id = R.id.report_down;
      ImageView reportDown = ViewBindings.findChildViewById(rootView, id);
      if (reportDown == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // Example: if the layout lacked the web element, the first four lookups would succeed, id
      // would stay R.id.web, and the exception would name that view.
      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new ActivityReportBinding((LinearLayout) rootView, image, reportBack, reportDown,
          reportTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
