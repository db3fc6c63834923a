/*
 * Wraps the views of the activity_family_space_member_data layout in one object whose typed final
 * fields hold each child view. Both inflate overloads end in bind, which walks the tree once,
 * looks up each required id in a fixed order and stops at the first one that is absent. When every
 * lookup succeeds, the found views go to the private constructor, and the field references of the
 * resulting instance cannot change afterwards. When one lookup fails, bind throws a
 * NullPointerException carrying that id's resource name. The time_layout child is wrapped in its
 * own TimeLayoutBinding rather than exposed as a bare view.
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

/**
 * Instances come only from bind, since the constructor is private; the ViewBinding interface asks
 * for getRoot, which here returns the LinearLayout at the top of the tree.
 */
public final class ActivityFamilySpaceMemberDataBinding implements ViewBinding {
  /**
   * The top view of the bound tree, cast to LinearLayout in bind; a tree whose root is any other
   * view type fails that cast with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root to both
   * constructor parameters, so changes made through either field show through the other.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sleepTime;

  /**
   * Wraps the included time_layout subtree, so its child views are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final TimeLayoutBinding timeLayout;

  @NonNull
  public final TextView viewActivityValue;

  @NonNull
  public final LinearLayout viewBloodPressureLayout;

  @NonNull
  public final LinearLayout viewBloodSugarLayout;

  @NonNull
  public final TextView viewBloodSugarValue;

  @NonNull
  public final TextView viewBloofPressValue;

  @NonNull
  public final LinearLayout viewBreatheLayout;

  @NonNull
  public final TextView viewBreatheValue;

  @NonNull
  public final LinearLayout viewCalorieLayout;

  @NonNull
  public final TextView viewCalorieValue;

  @NonNull
  public final LinearLayout viewElectrocardiogramLayout;

  @NonNull
  public final TextView viewElectrocardiogramValue;

  @NonNull
  public final LinearLayout viewExerciseLayout;

  @NonNull
  public final TextView viewExerciseValue;

  @NonNull
  public final LinearLayout viewHaveData;

  @NonNull
  public final LinearLayout viewHealthRulerLayout;

  @NonNull
  public final TextView viewHealthRulerValue;

  @NonNull
  public final LinearLayout viewHeartHvrLayout;

  @NonNull
  public final TextView viewHeartHvrValue;

  @NonNull
  public final LinearLayout viewHeartLayout;

  @NonNull
  public final TextView viewHeartValue;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final TextView viewNoData;

  @NonNull
  public final LinearLayout viewOxygenLayout;

  @NonNull
  public final TextView viewOxygenValue;

  @NonNull
  public final LinearLayout viewParkinsonLayout;

  @NonNull
  public final TextView viewParkinsonValue;

  @NonNull
  public final LinearLayout viewPressureLayout;

  @NonNull
  public final TextView viewPressureValue;

  @NonNull
  public final TextView viewSleepHour;

  @NonNull
  public final LinearLayout viewSleepLayout;

  @NonNull
  public final TextView viewSleepMin;

  @NonNull
  public final TextView viewStepValue;

  @NonNull
  public final LinearLayout viewTempLayout;

  @NonNull
  public final TextView viewTempValue;

  @NonNull
  public final LinearLayout viewYouthRulerLayout;

  @NonNull
  public final TextView viewYouthRulerValue;

  private ActivityFamilySpaceMemberDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogout, @NonNull LinearLayout root,
      @NonNull TextView sleepTime, @NonNull TimeLayoutBinding timeLayout,
      @NonNull TextView viewActivityValue, @NonNull LinearLayout viewBloodPressureLayout,
      @NonNull LinearLayout viewBloodSugarLayout, @NonNull TextView viewBloodSugarValue,
      @NonNull TextView viewBloofPressValue, @NonNull LinearLayout viewBreatheLayout,
      @NonNull TextView viewBreatheValue, @NonNull LinearLayout viewCalorieLayout,
      @NonNull TextView viewCalorieValue, @NonNull LinearLayout viewElectrocardiogramLayout,
      @NonNull TextView viewElectrocardiogramValue, @NonNull LinearLayout viewExerciseLayout,
      @NonNull TextView viewExerciseValue, @NonNull LinearLayout viewHaveData,
      @NonNull LinearLayout viewHealthRulerLayout, @NonNull TextView viewHealthRulerValue,
      @NonNull LinearLayout viewHeartHvrLayout, @NonNull TextView viewHeartHvrValue,
      @NonNull LinearLayout viewHeartLayout, @NonNull TextView viewHeartValue,
      @NonNull TextView viewName, @NonNull TextView viewNoData,
      @NonNull LinearLayout viewOxygenLayout, @NonNull TextView viewOxygenValue,
      @NonNull LinearLayout viewParkinsonLayout, @NonNull TextView viewParkinsonValue,
      @NonNull LinearLayout viewPressureLayout, @NonNull TextView viewPressureValue,
      @NonNull TextView viewSleepHour, @NonNull LinearLayout viewSleepLayout,
      @NonNull TextView viewSleepMin, @NonNull TextView viewStepValue,
      @NonNull LinearLayout viewTempLayout, @NonNull TextView viewTempValue,
      @NonNull LinearLayout viewYouthRulerLayout, @NonNull TextView viewYouthRulerValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogout = ivLogout;
    this.root = root;
    this.sleepTime = sleepTime;
    this.timeLayout = timeLayout;
    this.viewActivityValue = viewActivityValue;
    this.viewBloodPressureLayout = viewBloodPressureLayout;
    this.viewBloodSugarLayout = viewBloodSugarLayout;
    this.viewBloodSugarValue = viewBloodSugarValue;
    this.viewBloofPressValue = viewBloofPressValue;
    this.viewBreatheLayout = viewBreatheLayout;
    this.viewBreatheValue = viewBreatheValue;
    this.viewCalorieLayout = viewCalorieLayout;
    this.viewCalorieValue = viewCalorieValue;
    this.viewElectrocardiogramLayout = viewElectrocardiogramLayout;
    this.viewElectrocardiogramValue = viewElectrocardiogramValue;
    this.viewExerciseLayout = viewExerciseLayout;
    this.viewExerciseValue = viewExerciseValue;
    this.viewHaveData = viewHaveData;
    this.viewHealthRulerLayout = viewHealthRulerLayout;
    this.viewHealthRulerValue = viewHealthRulerValue;
    this.viewHeartHvrLayout = viewHeartHvrLayout;
    this.viewHeartHvrValue = viewHeartHvrValue;
    this.viewHeartLayout = viewHeartLayout;
    this.viewHeartValue = viewHeartValue;
    this.viewName = viewName;
    this.viewNoData = viewNoData;
    this.viewOxygenLayout = viewOxygenLayout;
    this.viewOxygenValue = viewOxygenValue;
    this.viewParkinsonLayout = viewParkinsonLayout;
    this.viewParkinsonValue = viewParkinsonValue;
    this.viewPressureLayout = viewPressureLayout;
    this.viewPressureValue = viewPressureValue;
    this.viewSleepHour = viewSleepHour;
    this.viewSleepLayout = viewSleepLayout;
    this.viewSleepMin = viewSleepMin;
    this.viewStepValue = viewStepValue;
    this.viewTempLayout = viewTempLayout;
    this.viewTempValue = viewTempValue;
    this.viewYouthRulerLayout = viewYouthRulerLayout;
    this.viewYouthRulerValue = viewYouthRulerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view bind was given, which sits in a parent only if the
    // caller or the three-argument inflate put it there.
    return rootView;
  }

  @NonNull
  public static ActivityFamilySpaceMemberDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached, so the caller must place it, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySpaceMemberDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from parent's type, and attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_family_space_member_data, parent, false);
    // Here parent must not be null: inflate(inflater, null, true) reaches addView on null and
    // throws a NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an id missing from the layout still throws even though
    // the root may already be inside parent.
    return bind(root);
  }

  /**
   * Can be called on any view tree built from this layout, not only one coming from inflate; it
   * inflates nothing and only looks up, casts and wraps.
   */
  @NonNull
  public static ActivityFamilySpaceMemberDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // A failed lookup leaves this labeled block with break, which skips the return, so control
    // falls to the throw after the block while id still holds the id that failed.
    missingId: {
      // Each id is stored before its lookup, so the order of these statements decides which id is
      // reported when several are missing: if iv_back and view_name were both absent, the message
      // names iv_back because it is checked first.
      id = R.id.iv_back;
      // The found view's static type comes from the variable it is assigned to; if the id exists
      // but belongs to a view of another class, the implied cast throws ClassCastException instead
      // of the missing-id error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // The root cast needs no lookup, so it sits between the id checks without touching id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sleep_time;
      TextView sleepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      // Found as a plain View because it is handed straight to TimeLayoutBinding.bind rather than
      // stored as a field of this class.
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything TimeLayoutBinding.bind throws propagates
      // out of this method before the later ids are checked.
      TimeLayoutBinding binding_timeLayout = TimeLayoutBinding.bind(timeLayout);

      id = R.id.view_activity_value;
      TextView viewActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityValue == null) {
        break missingId;
      }

      id = R.id.view_blood_pressure_layout;
      LinearLayout viewBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.view_blood_sugar_layout;
      LinearLayout viewBloodSugarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodSugarLayout == null) {
        break missingId;
      }

      id = R.id.view_blood_sugar_value;
      TextView viewBloodSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodSugarValue == null) {
        break missingId;
      }

      id = R.id.view_bloof_press_value;
      TextView viewBloofPressValue = ViewBindings.findChildViewById(rootView, id);
      if (viewBloofPressValue == null) {
        break missingId;
      }

      id = R.id.view_breathe_layout;
      LinearLayout viewBreatheLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBreatheLayout == null) {
        break missingId;
      }

      id = R.id.view_breathe_value;
      TextView viewBreatheValue = ViewBindings.findChildViewById(rootView, id);
      if (viewBreatheValue == null) {
        break missingId;
      }

      id = R.id.view_calorie_layout;
      LinearLayout viewCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCalorieLayout == null) {
        break missingId;
      }

      id = R.id.view_calorie_value;
      TextView viewCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (viewCalorieValue == null) {
        break missingId;
      }

      id = R.id.view_electrocardiogram_layout;
      LinearLayout viewElectrocardiogramLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewElectrocardiogramLayout == null) {
        break missingId;
      }

      id = R.id.view_electrocardiogram_value;
      TextView viewElectrocardiogramValue = ViewBindings.findChildViewById(rootView, id);
      if (viewElectrocardiogramValue == null) {
        break missingId;
      }

      id = R.id.view_exercise_layout;
      LinearLayout viewExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewExerciseLayout == null) {
        break missingId;
      }

      id = R.id.view_exercise_value;
      TextView viewExerciseValue = ViewBindings.findChildViewById(rootView, id);
      if (viewExerciseValue == null) {
        break missingId;
      }

      // view_haveData and, further down, view_noData are looked up like every other id, so both
      // are required and bind fails if either is absent.
      id = R.id.view_haveData;
      LinearLayout viewHaveData = ViewBindings.findChildViewById(rootView, id);
      if (viewHaveData == null) {
        break missingId;
      }

      id = R.id.view_healthRuler_layout;
      LinearLayout viewHealthRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthRulerLayout == null) {
        break missingId;
      }

      id = R.id.view_healthRuler_value;
      TextView viewHealthRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthRulerValue == null) {
        break missingId;
      }

      id = R.id.view_heart_hvr_layout;
      LinearLayout viewHeartHvrLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartHvrLayout == null) {
        break missingId;
      }

      id = R.id.view_heart_hvr_value;
      TextView viewHeartHvrValue = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartHvrValue == null) {
        break missingId;
      }

      id = R.id.view_heart_layout;
      LinearLayout viewHeartLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartLayout == null) {
        break missingId;
      }

      id = R.id.view_heart_value;
      TextView viewHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartValue == null) {
        break missingId;
      }

      id = R.id.view_name;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_noData;
      TextView viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      id = R.id.view_oxygen_layout;
      LinearLayout viewOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewOxygenLayout == null) {
        break missingId;
      }

      id = R.id.view_oxygen_Value;
      TextView viewOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (viewOxygenValue == null) {
        break missingId;
      }

      id = R.id.view_parkinson_layout;
      LinearLayout viewParkinsonLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewParkinsonLayout == null) {
        break missingId;
      }

      id = R.id.view_parkinson_value;
      TextView viewParkinsonValue = ViewBindings.findChildViewById(rootView, id);
      if (viewParkinsonValue == null) {
        break missingId;
      }

      id = R.id.view_pressure_layout;
      LinearLayout viewPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPressureLayout == null) {
        break missingId;
      }

      id = R.id.view_pressure_value;
      TextView viewPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (viewPressureValue == null) {
        break missingId;
      }

      id = R.id.view_sleep_hour;
      TextView viewSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepHour == null) {
        break missingId;
      }

      id = R.id.view_sleep_layout;
      LinearLayout viewSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepLayout == null) {
        break missingId;
      }

      id = R.id.view_sleep_min;
      TextView viewSleepMin = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepMin == null) {
        break missingId;
      }

      id = R.id.view_step_value;
      TextView viewStepValue = ViewBindings.findChildViewById(rootView, id);
      if (viewStepValue == null) {
        break missingId;
      }

      id = R.id.view_temp_layout;
      LinearLayout viewTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTempLayout == null) {
        break missingId;
      }

      id = R.id.view_temp_value;
      TextView viewTempValue = ViewBindings.findChildViewById(rootView, id);
      if (viewTempValue == null) {
        break missingId;
      }

      id = R.id.view_youthRuler_layout;
      LinearLayout viewYouthRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewYouthRulerLayout == null) {
        break missingId;
      }

      // The last lookup; once it passes, every required id has resolved and control reaches the
      // return instead of the throw.
      id = R.id.view_youthRuler_value;
      TextView viewYouthRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (viewYouthRulerValue == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as root, so two fields hold one view. The
      // arguments must follow the constructor's parameter order exactly, since many neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityFamilySpaceMemberDataBinding((LinearLayout) rootView, ivBack, ivLogout,
          root, sleepTime, binding_timeLayout, viewActivityValue, viewBloodPressureLayout,
          viewBloodSugarLayout, viewBloodSugarValue, viewBloofPressValue, viewBreatheLayout,
          viewBreatheValue, viewCalorieLayout, viewCalorieValue, viewElectrocardiogramLayout,
          viewElectrocardiogramValue, viewExerciseLayout, viewExerciseValue, viewHaveData,
          viewHealthRulerLayout, viewHealthRulerValue, viewHeartHvrLayout, viewHeartHvrValue,
          viewHeartLayout, viewHeartValue, viewName, viewNoData, viewOxygenLayout,
          viewOxygenValue, viewParkinsonLayout, viewParkinsonValue, viewPressureLayout,
          viewPressureValue, viewSleepHour, viewSleepLayout, viewSleepMin, viewStepValue,
          viewTempLayout, viewTempValue, viewYouthRulerLayout, viewYouthRulerValue);
    }
    // This String may share its name with the label because Java keeps labels apart from
    // variables. getResourceName gives the package:type/entry form, for example
    // "com.zenravan.ring:id/view_name".
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix; the exception type is
    // NullPointerException, so a caller catching it cannot tell it apart by type from a plain null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
