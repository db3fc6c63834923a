/*
 * Binds the item_main_blood_sugar layout, a LinearLayout root with nineteen child views exposed as
 * final fields: a Button, a ConstraintLayout, TextViews, LinearLayouts, four plain Views and an
 * ImageView. inflate creates the tree from the layout resource and passes it to bind, which looks
 * up every child by id in declaration order. All nineteen lookups must succeed before the
 * constructor runs; the first one that fails stops the search and its id is put in the thrown
 * exception, so no binding ever holds a null field.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ItemMainBloodSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMeasureSugar;

  @NonNull
  public final ConstraintLayout containerHead;

  @NonNull
  public final TextView head;

  /**
   * highV1 to highV4 are typed as plain View, so the layout may use any view class for them, but
   * callers only get View methods without a cast.
   */
  @NonNull
  public final View highV1;

  @NonNull
  public final View highV2;

  @NonNull
  public final View highV3;

  @NonNull
  public final View highV4;

  @NonNull
  public final LinearLayout lineSugar;

  /**
   * Each ll_high_type_N container is paired with an ll_high_type_N_value TextView, for N from 1 to
   * 4.
   */
  @NonNull
  public final LinearLayout llHighType1;

  @NonNull
  public final TextView llHighType1Value;

  @NonNull
  public final LinearLayout llHighType2;

  @NonNull
  public final TextView llHighType2Value;

  @NonNull
  public final LinearLayout llHighType3;

  @NonNull
  public final TextView llHighType3Value;

  @NonNull
  public final LinearLayout llHighType4;

  @NonNull
  public final TextView llHighType4Value;

  @NonNull
  public final TextView tv1Head;

  @NonNull
  public final TextView tvBloodSugar;

  /**
   * tvGetSugar is typed ImageView, so the layout must declare an ImageView or a subclass under
   * tv_get_sugar.
   */
  @NonNull
  public final ImageView tvGetSugar;

  /**
   * The parameters follow the lookup order in bind; since many share a type, swapping two
   * arguments of the same type would compile and silently bind the wrong views.
   */
  private ItemMainBloodSugarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMeasureSugar, @NonNull ConstraintLayout containerHead,
      @NonNull TextView head, @NonNull View highV1, @NonNull View highV2, @NonNull View highV3,
      @NonNull View highV4, @NonNull LinearLayout lineSugar, @NonNull LinearLayout llHighType1,
      @NonNull TextView llHighType1Value, @NonNull LinearLayout llHighType2,
      @NonNull TextView llHighType2Value, @NonNull LinearLayout llHighType3,
      @NonNull TextView llHighType3Value, @NonNull LinearLayout llHighType4,
      @NonNull TextView llHighType4Value, @NonNull TextView tv1Head, @NonNull TextView tvBloodSugar,
      @NonNull ImageView tvGetSugar) {
    this.rootView = rootView;
    this.btnMeasureSugar = btnMeasureSugar;
    this.containerHead = containerHead;
    this.head = head;
    this.highV1 = highV1;
    this.highV2 = highV2;
    this.highV3 = highV3;
    this.highV4 = highV4;
    this.lineSugar = lineSugar;
    this.llHighType1 = llHighType1;
    this.llHighType1Value = llHighType1Value;
    this.llHighType2 = llHighType2;
    this.llHighType2Value = llHighType2Value;
    this.llHighType3 = llHighType3;
    this.llHighType3Value = llHighType3Value;
    this.llHighType4 = llHighType4;
    this.llHighType4Value = llHighType4Value;
    this.tv1Head = tv1Head;
    this.tvBloodSugar = tvBloodSugar;
    this.tvGetSugar = tvGetSugar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_blood_sugar, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBloodSugarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nineteen lookups run in order from btn_measure_sugar to tv_get_sugar; a failure at, say,
    // line_sugar reports R.id.line_sugar and skips the remaining eleven.
    missingId: {
      id = R.id.btn_measure_sugar;
      Button btnMeasureSugar = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureSugar == null) {
        break missingId;
      }

      id = R.id.container_head;
      ConstraintLayout containerHead = ViewBindings.findChildViewById(rootView, id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Typed as View, this lookup succeeds for any view class registered under high_v1.
      id = R.id.high_v1;
      View highV1 = ViewBindings.findChildViewById(rootView, id);
      if (highV1 == null) {
        break missingId;
      }

      id = R.id.high_v2;
      View highV2 = ViewBindings.findChildViewById(rootView, id);
      if (highV2 == null) {
        break missingId;
      }

      id = R.id.high_v3;
      View highV3 = ViewBindings.findChildViewById(rootView, id);
      if (highV3 == null) {
        break missingId;
      }

      id = R.id.high_v4;
      View highV4 = ViewBindings.findChildViewById(rootView, id);
      if (highV4 == null) {
        break missingId;
      }

      id = R.id.line_sugar;
      LinearLayout lineSugar = ViewBindings.findChildViewById(rootView, id);
      if (lineSugar == null) {
        break missingId;
      }

      // The container and value ids differ only by the _value suffix, so each must be looked up
      // under its own id.
      id = R.id.ll_high_type_1;
      LinearLayout llHighType1 = ViewBindings.findChildViewById(rootView, id);
      if (llHighType1 == null) {
        break missingId;
      }

      id = R.id.ll_high_type_1_value;
      TextView llHighType1Value = ViewBindings.findChildViewById(rootView, id);
      if (llHighType1Value == null) {
        break missingId;
      }

      id = R.id.ll_high_type_2;
      LinearLayout llHighType2 = ViewBindings.findChildViewById(rootView, id);
      if (llHighType2 == null) {
        break missingId;
      }

      id = R.id.ll_high_type_2_value;
      TextView llHighType2Value = ViewBindings.findChildViewById(rootView, id);
      if (llHighType2Value == null) {
        break missingId;
      }

      id = R.id.ll_high_type_3;
      LinearLayout llHighType3 = ViewBindings.findChildViewById(rootView, id);
      if (llHighType3 == null) {
        break missingId;
      }

      id = R.id.ll_high_type_3_value;
      TextView llHighType3Value = ViewBindings.findChildViewById(rootView, id);
      if (llHighType3Value == null) {
        break missingId;
      }

      id = R.id.ll_high_type_4;
      LinearLayout llHighType4 = ViewBindings.findChildViewById(rootView, id);
      if (llHighType4 == null) {
        break missingId;
      }

      id = R.id.ll_high_type_4_value;
      TextView llHighType4Value = ViewBindings.findChildViewById(rootView, id);
      if (llHighType4Value == null) {
        break missingId;
      }

      id = R.id.tv1_head;
      TextView tv1Head = ViewBindings.findChildViewById(rootView, id);
      if (tv1Head == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar;
      TextView tvBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every field below is non-null.
      id = R.id.tv_get_sugar;
      ImageView tvGetSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSugar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemMainBloodSugarBinding((LinearLayout) rootView, btnMeasureSugar, containerHead,
          head, highV1, highV2, highV3, highV4, lineSugar, llHighType1, llHighType1Value,
          llHighType2, llHighType2Value, llHighType3, llHighType3Value, llHighType4,
          llHighType4Value, tv1Head, tvBloodSugar, tvGetSugar);
    }
    // id here is the one from the failed lookup, and getResourceName throws
    // Resources.NotFoundException if that id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
