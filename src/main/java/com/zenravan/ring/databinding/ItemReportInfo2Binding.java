/*
 * Gives typed access to the item_report_info2 layout's index, name and time text views, its look
 * image and its LinearLayout root. inflate creates the tree and delegates to bind, which looks up
 * children one by one. A missing child makes bind throw a NullPointerException naming it. The
 * layout field is not a separate child but the root view itself, taken by casting.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ItemReportInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView index;

  /**
   * Same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView look;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemReportInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView index,
      @NonNull LinearLayout layout, @NonNull ImageView look, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.index = index;
    this.layout = layout;
    this.look = look;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; addView below
    // attaches when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_report_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInfo2Binding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, id names the absent view; if name is
    // missing, id stays R.id.name for the message.
    int id;
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // This cast runs before the look lookup, so a non-LinearLayout root fails with
      // ClassCastException before any later child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.look;
      ImageView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemReportInfo2Binding((LinearLayout) rootView, index, layout, look, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
