/*
 * Binds the item_main_heart layout: a LinearLayout root, an EchartView, an ImageView and a
 * TextView. inflate creates the tree from the layout resource and passes it to bind. bind looks up
 * line_chat, tv_get_heart and tv_heart_value in that order and throws on the first one that is
 * missing. lineHeart is the root cast to LinearLayout, so it and getRoot() always return the same
 * view.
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

import com.smart.bing.view.EchartView;
import com.zenravan.ring.R;

public final class ItemMainHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under line_chat must be an EchartView or a subclass, since the lookup is typed that
   * way.
   */
  @NonNull
  public final EchartView lineChat;

  @NonNull
  public final LinearLayout lineHeart;

  @NonNull
  public final ImageView tvGetHeart;

  @NonNull
  public final TextView tvHeartValue;

  private ItemMainHeartBinding(@NonNull LinearLayout rootView, @NonNull EchartView lineChat,
      @NonNull LinearLayout lineHeart, @NonNull ImageView tvGetHeart,
      @NonNull TextView tvHeartValue) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.lineHeart = lineHeart;
    this.tvGetHeart = tvGetHeart;
    this.tvHeartValue = tvHeartValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_heart, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // When line_chat is missing, neither tv_get_heart nor tv_heart_value is searched and the
      // message names R.id.line_chat.
      id = R.id.line_chat;
      EchartView lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only children; this step
      // needs no id and never breaks out.
      LinearLayout lineHeart = (LinearLayout) rootView;

      id = R.id.tv_get_heart;
      ImageView tvGetHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown, and
      // lineHeart and rootView end up as the same reference.
      return new ItemMainHeartBinding((LinearLayout) rootView, lineChat, lineHeart, tvGetHeart,
          tvHeartValue);
    }
    // getResourceName throws Resources.NotFoundException if the recorded id is not defined in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
