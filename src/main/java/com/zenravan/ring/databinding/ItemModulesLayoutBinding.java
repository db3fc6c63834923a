/*
 * Binds the views of the item_modules_layout layout into typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which resolves each required child by ID in a fixed order and builds an immutable holder. bind
 * can also be called directly on a view inflated elsewhere. The root must be a LinearLayout, and
 * lineModules refers to that same root object.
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

public final class ItemModulesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemLogo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemReport;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout lineModules;

  private ItemModulesLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull ImageView itemLogo, @NonNull TextView itemName, @NonNull ImageView itemReport,
      @NonNull LinearLayout lineModules) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemLogo = itemLogo;
    this.itemName = itemName;
    this.itemReport = itemReport;
    this.lineModules = lineModules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so it only supplies layout
   * params; the explicit addView below does the attaching and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ItemModulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulesLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the missing view, so a missing
    // item_logo leaves id at R.id.item_logo for the message below.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_logo;
      ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemLogo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_report;
      ImageView itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      LinearLayout lineModules = (LinearLayout) rootView;

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemModulesLayoutBinding((LinearLayout) rootView, itemImg, itemLogo, itemName,
          itemReport, lineModules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
