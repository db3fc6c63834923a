/*
 * Binds the item_mall_info layout, whose root is a RelativeLayout, into final fields: an icon,
 * five text views and the root layout. The one-argument inflate delegates to the three-argument
 * one, which inflates detached, adds the view to the parent if asked, and calls bind. bind checks
 * six child ids in order and builds the binding only when all are found. The first missing one
 * raises a NullPointerException with its resource name.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ItemMallInfoBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the item_main bindings,
   * and getRoot() returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView suggestSellerDec;

  @NonNull
  public final ImageView suggestSellerIcon;

  /**
   * suggestSellerLayout is the root RelativeLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout suggestSellerLayout;

  @NonNull
  public final TextView suggestSellerName;

  @NonNull
  public final TextView suggestSellerPrice;

  @NonNull
  public final TextView suggestSellerTips;

  @NonNull
  public final TextView suggestToMall;

  private ItemMallInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView suggestSellerDec, @NonNull ImageView suggestSellerIcon,
      @NonNull RelativeLayout suggestSellerLayout, @NonNull TextView suggestSellerName,
      @NonNull TextView suggestSellerPrice, @NonNull TextView suggestSellerTips,
      @NonNull TextView suggestToMall) {
    this.rootView = rootView;
    this.suggestSellerDec = suggestSellerDec;
    this.suggestSellerIcon = suggestSellerIcon;
    this.suggestSellerLayout = suggestSellerLayout;
    this.suggestSellerName = suggestSellerName;
    this.suggestSellerPrice = suggestSellerPrice;
    this.suggestSellerTips = suggestSellerTips;
    this.suggestToMall = suggestToMall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation because attachToRoot is false.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mall_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed view. The order is
    // suggest_seller_dec, suggest_seller_icon, suggest_seller_name, suggest_seller_Price,
    // suggest_seller_tips, suggest_to_mall.
    missingId: {
      id = R.id.suggest_seller_dec;
      TextView suggestSellerDec = ViewBindings.findChildViewById(rootView, id);
      if (suggestSellerDec == null) {
        break missingId;
      }

      id = R.id.suggest_seller_icon;
      ImageView suggestSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestSellerIcon == null) {
        break missingId;
      }

      // findChildViewById never matches the view it starts from, so the root is bound by cast. It
      // runs after the first two lookups pass, and a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout suggestSellerLayout = (RelativeLayout) rootView;

      id = R.id.suggest_seller_name;
      TextView suggestSellerName = ViewBindings.findChildViewById(rootView, id);
      if (suggestSellerName == null) {
        break missingId;
      }

      id = R.id.suggest_seller_Price;
      TextView suggestSellerPrice = ViewBindings.findChildViewById(rootView, id);
      if (suggestSellerPrice == null) {
        break missingId;
      }

      id = R.id.suggest_seller_tips;
      TextView suggestSellerTips = ViewBindings.findChildViewById(rootView, id);
      if (suggestSellerTips == null) {
        break missingId;
      }

      // suggest_to_mall is checked last. If it and suggest_seller_name are both missing, the
      // message names suggest_seller_name.
      id = R.id.suggest_to_mall;
      TextView suggestToMall = ViewBindings.findChildViewById(rootView, id);
      if (suggestToMall == null) {
        break missingId;
      }

      return new ItemMallInfoBinding((RelativeLayout) rootView, suggestSellerDec, suggestSellerIcon,
          suggestSellerLayout, suggestSellerName, suggestSellerPrice, suggestSellerTips,
          suggestToMall);
    }
    // getResourceName converts the failing id into package:type/entry text, which is appended to
    // the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
