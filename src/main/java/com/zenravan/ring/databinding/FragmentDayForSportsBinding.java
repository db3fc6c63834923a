/*
 * Wraps the fragment_day_for_sports layout so callers reach its three ArcSeekBar2 arcs and eleven
 * text views through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which finds every child by id in a fixed order and only then calls the private
 * constructor, so a built instance holds all fourteen views. If any id is absent from the tree,
 * bind stops at that id and throws a NullPointerException naming it. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.ArcSeekBar2;
import com.zenravan.ring.R;

public final class FragmentDayForSportsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept with its narrowed LinearLayout type so getRoot
   * needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled by bind from the id of matching name, for example
   * caloriesProgress from R.id.calories_progress, and stays pointed at the views of this one
   * inflation.
   */
  @NonNull
  public final ArcSeekBar2 caloriesProgress;

  @NonNull
  public final ArcSeekBar2 stepProgress;

  @NonNull
  public final ArcSeekBar2 timeProgress;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllDistance;

  @NonNull
  public final TextView tvAllKll;

  @NonNull
  public final TextView tvGoalHour;

  @NonNull
  public final TextView tvGoalHourUnit;

  @NonNull
  public final TextView tvGoalMin;

  @NonNull
  public final TextView tvKllValue;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTotalKll;

  @NonNull
  public final TextView viewGoalsState;

  /**
   * Private so that only bind can create an instance, which means none of these arguments can be
   * null.
   */
  private FragmentDayForSportsBinding(@NonNull LinearLayout rootView,
      @NonNull ArcSeekBar2 caloriesProgress, @NonNull ArcSeekBar2 stepProgress,
      @NonNull ArcSeekBar2 timeProgress, @NonNull TextView tvAllCount,
      @NonNull TextView tvAllDistance, @NonNull TextView tvAllKll, @NonNull TextView tvGoalHour,
      @NonNull TextView tvGoalHourUnit, @NonNull TextView tvGoalMin, @NonNull TextView tvKllValue,
      @NonNull TextView tvRunTime, @NonNull TextView tvStepCount, @NonNull TextView tvTotalKll,
      @NonNull TextView viewGoalsState) {
    this.rootView = rootView;
    this.caloriesProgress = caloriesProgress;
    this.stepProgress = stepProgress;
    this.timeProgress = timeProgress;
    this.tvAllCount = tvAllCount;
    this.tvAllDistance = tvAllDistance;
    this.tvAllKll = tvAllKll;
    this.tvGoalHour = tvGoalHour;
    this.tvGoalHourUnit = tvGoalHourUnit;
    this.tvGoalMin = tvGoalMin;
    this.tvKllValue = tvKllValue;
    this.tvRunTime = tvRunTime;
    this.tvStepCount = tvStepCount;
    this.tvTotalKll = tvTotalKll;
    this.viewGoalsState = viewGoalsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view comes back detached and the root's layout attributes have
   * no container to be resolved against.
   */
  @NonNull
  public static FragmentDayForSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand. The parent is still passed in
   * so layout params can be built for it. attachToParent true needs a non-null parent, because
   * addView is called on it directly.
   */
  @NonNull
  public static FragmentDayForSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_for_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the view has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDayForSportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if only tv_goal_min is absent, the first eight lookups succeed and id equals
    // R.id.tv_goal_min at the throw.
    missingId: {
      id = R.id.calories_progress;
      ArcSeekBar2 caloriesProgress = ViewBindings.findChildViewById(rootView, id);
      if (caloriesProgress == null) {
        break missingId;
      }

      id = R.id.step_progress;
      ArcSeekBar2 stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.time_progress;
      ArcSeekBar2 timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_distance;
      TextView tvAllDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDistance == null) {
        break missingId;
      }

      id = R.id.tv_all_kll;
      TextView tvAllKll = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKll == null) {
        break missingId;
      }

      id = R.id.tv_goal_hour;
      TextView tvGoalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalHour == null) {
        break missingId;
      }

      id = R.id.tv_goal_hour_unit;
      TextView tvGoalHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_goal_min;
      TextView tvGoalMin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalMin == null) {
        break missingId;
      }

      id = R.id.tv_kll_value;
      TextView tvKllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKllValue == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_total_kll;
      TextView tvTotalKll = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKll == null) {
        break missingId;
      }

      id = R.id.view_goals_state;
      TextView viewGoalsState = ViewBindings.findChildViewById(rootView, id);
      if (viewGoalsState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentDayForSportsBinding((LinearLayout) rootView, caloriesProgress,
          stepProgress, timeProgress, tvAllCount, tvAllDistance, tvAllKll, tvGoalHour,
          tvGoalHourUnit, tvGoalMin, tvKllValue, tvRunTime, tvStepCount, tvTotalKll,
          viewGoalsState);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends with id/tv_goal_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
