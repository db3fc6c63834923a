/*
 * Wraps the views of the main_blood_pressure layout in one object whose final fields hold typed
 * references to a button, an image, ten plain views, ten row containers each paired with a value
 * text view, and several header texts. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a view that already holds this
 * layout. bind looks up every required child by ID in a fixed order and calls the private
 * constructor only when all are found, so every public field is non-null once an instance exists.
 * The first ID not found ends the lookup with a NullPointerException naming that ID's resource
 * name.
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

/**
 * Implements ViewBinding so code that expects the interface can reach the root through getRoot;
 * all fields are final, so the references never change after bind returns.
 */
public final class MainBloodPressureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to ConstraintLayout; a root of any other type
   * makes that cast throw ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMeasure;

  /**
   * First of five high2V fields, and below them five highV fields, all typed as plain View, so
   * bind checks only that a view with each ID exists, not its widget class.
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

  @NonNull
  public final ImageView ivBloodPressure;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot refer
   * to the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout lineBloodPressure;

  @NonNull
  public final LinearLayout ll;

  /**
   * Each numbered high and low row has a LinearLayout container and a TextView for its value; bind
   * looks the ten pairs up interleaved, container first and then its value.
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

  @NonNull
  public final TextView tvBloodPressure;

  /**
   * Private so an instance can only come from bind, which passes the arguments in field order
   * after checking each for null; the constructor itself stores them without checks.
   */
  private MainBloodPressureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMeasure,
      @NonNull View high2V1, @NonNull View high2V2, @NonNull View high2V3, @NonNull View high2V4,
      @NonNull View high2V5, @NonNull View highV1, @NonNull View highV2, @NonNull View highV3,
      @NonNull View highV4, @NonNull View highV5, @NonNull ImageView ivBloodPressure,
      @NonNull ConstraintLayout lineBloodPressure, @NonNull LinearLayout ll,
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
      @NonNull TextView tv1Head, @NonNull TextView tv2Head, @NonNull TextView tvBloodPressure) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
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
    this.ivBloodPressure = ivBloodPressure;
    this.lineBloodPressure = lineBloodPressure;
    this.ll = ll;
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
    this.tvBloodPressure = tvBloodPressure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so LayoutInflater has no container to build
    // the root's layout parameters from and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is always false here because an attaching inflate would return the parent, not
    // the inflated root that bind needs, so attaching is done just below instead.
    View root = inflater.inflate(R.layout.main_blood_pressure, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws for a missing view the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MainBloodPressureBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the labeled block is left with
    // id still set to that ID, and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // through to the throw.
    missingId: {
      id = R.id.btn_measure;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches; a found view of the wrong class throws
      // ClassCastException at this assignment instead.
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      // Lookups run in declaration order; for example, if both high2_v1 and ll are absent, the
      // exception names high2_v1 because it is checked first.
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

      id = R.id.iv_blood_pressure;
      ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView and would skip it.
      ConstraintLayout lineBloodPressure = (ConstraintLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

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

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here, so getRoot and
      // lineBloodPressure share one object.
      return new MainBloodPressureBinding((ConstraintLayout) rootView, btnMeasure, high2V1, high2V2,
          high2V3, high2V4, high2V5, highV1, highV2, highV3, highV4, highV5, ivBloodPressure,
          lineBloodPressure, ll, llHighType1, llHighType1Value, llHighType2, llHighType2Value,
          llHighType3, llHighType3Value, llHighType4, llHighType4Value, llHighType5,
          llHighType5Value, llLowType1, llLowType1Value, llLowType2, llLowType2Value, llLowType3,
          llLowType3Value, llLowType4, llLowType4Value, llLowType5, llLowType5Value, tv1Head,
          tv2Head, tvBloodPressure);
    }
    // Runs only after a break; getResourceName turns the failing numeric ID into its
    // package:type/entry name, and throws Resources.NotFoundException instead if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing required view; nothing here catches it, so it
    // propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
