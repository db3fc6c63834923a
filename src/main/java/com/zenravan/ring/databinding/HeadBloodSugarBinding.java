/*
 * Holds typed references to the views of the head_blood_sugar layout, whose root must be a
 * LinearLayout. inflate inflates that layout and hands its root to bind. bind looks up each child
 * by id in a fixed order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot and lineBloodsugar return the same
 * root object.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class HeadBloodSugarBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with id btn_measure must be a Button or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Button btnMeasure;

  @NonNull
  public final ConstraintLayout containerHead;

  @NonNull
  public final TextView head;

  /**
   * highV1 to highV4 are plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View highV1;

  @NonNull
  public final View highV2;

  @NonNull
  public final View highV3;

  @NonNull
  public final View highV4;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same instance as
   * rootView.
   */
  @NonNull
  public final LinearLayout lineBloodsugar;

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

  /**
   * Private, so bind, after every lookup has succeeded, is the only caller; the argument order
   * must match that call, since several parameters share a type.
   */
  private HeadBloodSugarBinding(@NonNull LinearLayout rootView, @NonNull Button btnMeasure,
      @NonNull ConstraintLayout containerHead, @NonNull TextView head, @NonNull View highV1,
      @NonNull View highV2, @NonNull View highV3, @NonNull View highV4,
      @NonNull LinearLayout lineBloodsugar, @NonNull LinearLayout llHighType1,
      @NonNull TextView llHighType1Value, @NonNull LinearLayout llHighType2,
      @NonNull TextView llHighType2Value, @NonNull LinearLayout llHighType3,
      @NonNull TextView llHighType3Value, @NonNull LinearLayout llHighType4,
      @NonNull TextView llHighType4Value, @NonNull TextView tv1Head) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.containerHead = containerHead;
    this.head = head;
    this.highV1 = highV1;
    this.highV2 = highV2;
    this.highV3 = highV3;
    this.highV4 = highV4;
    this.lineBloodsugar = lineBloodsugar;
    this.llHighType1 = llHighType1;
    this.llHighType1Value = llHighType1Value;
    this.llHighType2 = llHighType2;
    this.llHighType2Value = llHighType2Value;
    this.llHighType3 = llHighType3;
    this.llHighType3Value = llHighType3Value;
    this.llHighType4 = llHighType4;
    this.llHighType4Value = llHighType4Value;
    this.tv1Head = tv1Head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root itself, which bind needs.
    View root = inflater.inflate(R.layout.head_blood_sugar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBloodSugarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups start with btn_measure and follow field order; when several views are missing, only
    // the first one reached is reported.
    missingId: {
      id = R.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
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

      // The root is cast in the middle of the sequence, so a missing btn_measure, container_head,
      // head or high view is reported before a root that is not a LinearLayout fails here.
      LinearLayout lineBloodsugar = (LinearLayout) rootView;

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

      // Reached only when every lookup returned non-null.
      return new HeadBloodSugarBinding((LinearLayout) rootView, btnMeasure, containerHead, head,
          highV1, highV2, highV3, highV4, lineBloodsugar, llHighType1, llHighType1Value,
          llHighType2, llHighType2Value, llHighType3, llHighType3Value, llHighType4,
          llHighType4Value, tv1Head);
    }
    // The message carries the full resource name, such as one ending in id/tv1_head when
    // R.id.tv1_head was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
