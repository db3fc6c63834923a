/*
 * Holds typed references to the views of the head_blood_pressure layout, so callers reach them
 * without repeated id lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first id it cannot find ends the lookup with a NullPointerException that
 * names that id. The root must be a ConstraintLayout, and getRoot and lineBloodPressure both
 * return that same root object.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class HeadBloodPressureBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
   * object stored in lineBloodPressure.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHead;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView head2;

  /**
   * These five high2V fields and the five highV fields below are typed as plain View, so bind
   * accepts any view class under those ids and only checks that each one exists.
   */
  @NonNull
  public final View high2V1;

  @NonNull
  public final View high2V2;

  @NonNull
  public final View high2V3;

  @NonNull
  public final View high2V4;

  @NonNull
  public final View high2V5;

  @NonNull
  public final View highV1;

  @NonNull
  public final View highV2;

  @NonNull
  public final View highV3;

  @NonNull
  public final View highV4;

  @NonNull
  public final View highV5;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same instance as rootView
   * and has no missing-view check of its own.
   */
  @NonNull
  public final ConstraintLayout lineBloodPressure;

  /**
   * Each llHighTypeN and llLowTypeN layout, for N from 1 to 5, has a matching Value TextView that
   * bind looks up right after it; the layout must contain both.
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
  public final LinearLayout llHighType5;

  @NonNull
  public final TextView llHighType5Value;

  @NonNull
  public final LinearLayout llLowType1;

  @NonNull
  public final TextView llLowType1Value;

  @NonNull
  public final LinearLayout llLowType2;

  @NonNull
  public final TextView llLowType2Value;

  @NonNull
  public final LinearLayout llLowType3;

  @NonNull
  public final TextView llLowType3Value;

  @NonNull
  public final LinearLayout llLowType4;

  @NonNull
  public final TextView llLowType4Value;

  @NonNull
  public final LinearLayout llLowType5;

  @NonNull
  public final TextView llLowType5Value;

  @NonNull
  public final TextView tv1Head;

  @NonNull
  public final TextView tv2Head;

  private HeadBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHead, @NonNull TextView head, @NonNull TextView head2,
      @NonNull View high2V1, @NonNull View high2V2, @NonNull View high2V3, @NonNull View high2V4,
      @NonNull View high2V5, @NonNull View highV1, @NonNull View highV2, @NonNull View highV3,
      @NonNull View highV4, @NonNull View highV5, @NonNull ConstraintLayout lineBloodPressure,
      @NonNull LinearLayout llHighType1, @NonNull TextView llHighType1Value,
      @NonNull LinearLayout llHighType2, @NonNull TextView llHighType2Value,
      @NonNull LinearLayout llHighType3, @NonNull TextView llHighType3Value,
      @NonNull LinearLayout llHighType4, @NonNull TextView llHighType4Value,
      @NonNull LinearLayout llHighType5, @NonNull TextView llHighType5Value,
      @NonNull LinearLayout llLowType1, @NonNull TextView llLowType1Value,
      @NonNull LinearLayout llLowType2, @NonNull TextView llLowType2Value,
      @NonNull LinearLayout llLowType3, @NonNull TextView llLowType3Value,
      @NonNull LinearLayout llLowType4, @NonNull TextView llLowType4Value,
      @NonNull LinearLayout llLowType5, @NonNull TextView llLowType5Value,
      @NonNull TextView tv1Head, @NonNull TextView tv2Head) {
    // Each field is assigned once here and is final, so the set of views is fixed for the life of
    // the binding; a new root needs a new call to bind.
    this.rootView = rootView;
    this.containerHead = containerHead;
    this.head = head;
    this.head2 = head2;
    this.high2V1 = high2V1;
    this.high2V2 = high2V2;
    this.high2V3 = high2V3;
    this.high2V4 = high2V4;
    this.high2V5 = high2V5;
    this.highV1 = highV1;
    this.highV2 = highV2;
    this.highV3 = highV3;
    this.highV4 = highV4;
    this.highV5 = highV5;
    this.lineBloodPressure = lineBloodPressure;
    this.llHighType1 = llHighType1;
    this.llHighType1Value = llHighType1Value;
    this.llHighType2 = llHighType2;
    this.llHighType2Value = llHighType2Value;
    this.llHighType3 = llHighType3;
    this.llHighType3Value = llHighType3Value;
    this.llHighType4 = llHighType4;
    this.llHighType4Value = llHighType4Value;
    this.llHighType5 = llHighType5;
    this.llHighType5Value = llHighType5Value;
    this.llLowType1 = llLowType1;
    this.llLowType1Value = llLowType1Value;
    this.llLowType2 = llLowType2;
    this.llLowType2Value = llLowType2Value;
    this.llLowType3 = llLowType3;
    this.llLowType3Value = llLowType3Value;
    this.llLowType4 = llLowType4;
    this.llLowType4Value = llLowType4Value;
    this.llLowType5 = llLowType5;
    this.llLowType5Value = llLowType5Value;
    this.tv1Head = tv1Head;
    this.tv2Head = tv2Head;
  }

  /**
   * Returns the ConstraintLayout the binding was built on, which satisfies ViewBinding with a
   * narrower return type than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to supply layout params; use the three-argument form when the parent is known.
   */
  @NonNull
  public static HeadBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.head_blood_pressure, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a root that is already inflated. A missing id throws
   * NullPointerException. A root that is not a ConstraintLayout throws ClassCastException at its
   * cast, and so does a child whose class differs from its field.
   */
  @NonNull
  public static HeadBloodPressureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so at any break it holds exactly the view that was
    // absent. The success path returns from inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.container_head;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to the declared type on assignment, so a view of another class fails with
      // ClassCastException rather than null.
      ConstraintLayout containerHead = ViewBindings.findChildViewById(rootView, id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head2;
      TextView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.high2_v1;
      View high2V1 = ViewBindings.findChildViewById(rootView, id);
      if (high2V1 == null) {
        break missingId;
      }

      id = R.id.high2_v2;
      View high2V2 = ViewBindings.findChildViewById(rootView, id);
      if (high2V2 == null) {
        break missingId;
      }

      id = R.id.high2_v3;
      View high2V3 = ViewBindings.findChildViewById(rootView, id);
      if (high2V3 == null) {
        break missingId;
      }

      id = R.id.high2_v4;
      View high2V4 = ViewBindings.findChildViewById(rootView, id);
      if (high2V4 == null) {
        break missingId;
      }

      id = R.id.high2_v5;
      View high2V5 = ViewBindings.findChildViewById(rootView, id);
      if (high2V5 == null) {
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

      id = R.id.high_v5;
      View highV5 = ViewBindings.findChildViewById(rootView, id);
      if (highV5 == null) {
        break missingId;
      }

      // The root is cast here, not looked up. Because this comes in the middle of the sequence, a
      // missing containerHead or high view is reported before a wrong root type is noticed.
      ConstraintLayout lineBloodPressure = (ConstraintLayout) rootView;

      // Lookups run in the order the fields are declared, so when several views are missing only
      // the first in this order is reported. For example, if both head2 and tv2Head are absent,
      // the message names head2.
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

      id = R.id.ll_high_type_5;
      LinearLayout llHighType5 = ViewBindings.findChildViewById(rootView, id);
      if (llHighType5 == null) {
        break missingId;
      }

      id = R.id.ll_high_type_5_value;
      TextView llHighType5Value = ViewBindings.findChildViewById(rootView, id);
      if (llHighType5Value == null) {
        break missingId;
      }

      id = R.id.ll_low_type_1;
      LinearLayout llLowType1 = ViewBindings.findChildViewById(rootView, id);
      if (llLowType1 == null) {
        break missingId;
      }

      id = R.id.ll_low_type_1_value;
      TextView llLowType1Value = ViewBindings.findChildViewById(rootView, id);
      if (llLowType1Value == null) {
        break missingId;
      }

      id = R.id.ll_low_type_2;
      LinearLayout llLowType2 = ViewBindings.findChildViewById(rootView, id);
      if (llLowType2 == null) {
        break missingId;
      }

      id = R.id.ll_low_type_2_value;
      TextView llLowType2Value = ViewBindings.findChildViewById(rootView, id);
      if (llLowType2Value == null) {
        break missingId;
      }

      id = R.id.ll_low_type_3;
      LinearLayout llLowType3 = ViewBindings.findChildViewById(rootView, id);
      if (llLowType3 == null) {
        break missingId;
      }

      id = R.id.ll_low_type_3_value;
      TextView llLowType3Value = ViewBindings.findChildViewById(rootView, id);
      if (llLowType3Value == null) {
        break missingId;
      }

      id = R.id.ll_low_type_4;
      LinearLayout llLowType4 = ViewBindings.findChildViewById(rootView, id);
      if (llLowType4 == null) {
        break missingId;
      }

      id = R.id.ll_low_type_4_value;
      TextView llLowType4Value = ViewBindings.findChildViewById(rootView, id);
      if (llLowType4Value == null) {
        break missingId;
      }

      id = R.id.ll_low_type_5;
      LinearLayout llLowType5 = ViewBindings.findChildViewById(rootView, id);
      if (llLowType5 == null) {
        break missingId;
      }

      id = R.id.ll_low_type_5_value;
      TextView llLowType5Value = ViewBindings.findChildViewById(rootView, id);
      if (llLowType5Value == null) {
        break missingId;
      }

      id = R.id.tv1_head;
      TextView tv1Head = ViewBindings.findChildViewById(rootView, id);
      if (tv1Head == null) {
        break missingId;
      }

      id = R.id.tv2_head;
      TextView tv2Head = ViewBindings.findChildViewById(rootView, id);
      if (tv2Head == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView field,
      // and it is the same object already passed as lineBloodPressure.
      return new HeadBloodPressureBinding((ConstraintLayout) rootView, containerHead, head, head2,
          high2V1, high2V2, high2V3, high2V4, high2V5, highV1, highV2, highV3, highV4, highV5,
          lineBloodPressure, llHighType1, llHighType1Value, llHighType2, llHighType2Value,
          llHighType3, llHighType3Value, llHighType4, llHighType4Value, llHighType5,
          llHighType5Value, llLowType1, llLowType1Value, llLowType2, llLowType2Value, llLowType3,
          llLowType3Value, llLowType4, llLowType4Value, llLowType5, llLowType5Value, tv1Head,
          tv2Head);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry.
    // If R.id.high_v3 was not found, for example, the message ends in id/high_v3.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals that the inflated hierarchy lacks a view the binding
    // declares as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
