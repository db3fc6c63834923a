/*
 * Binds the activity_sport_info layout, whose root is a NestedScrollView, and exposes seven
 * children as typed fields. inflate builds the tree and passes its root to bind, which checks each
 * id in order and either constructs the binding or throws naming the first missing id. One child,
 * viewSportStop, has the type LongClickProgressView; the rest are an ImageView and TextViews.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.LongClickProgressView;
import com.zenravan.ring.R;

public final class ActivitySportInfoBinding implements ViewBinding {
  /**
   * Because getRoot returns NestedScrollView, callers get that type without casting; bind's cast
   * requires the layout's top element to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView viewSportCal;

  @NonNull
  public final TextView viewSportHeart;

  @NonNull
  public final TextView viewSportRun;

  @NonNull
  public final TextView viewSportStart;

  /**
   * The lookup result is cast to LongClickProgressView on assignment, so a different element class
   * under view_sport_stop fails inside bind.
   */
  @NonNull
  public final LongClickProgressView viewSportStop;

  @NonNull
  public final TextView viewSportTime;

  private ActivitySportInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
      @NonNull TextView viewSportCal, @NonNull TextView viewSportHeart,
      @NonNull TextView viewSportRun, @NonNull TextView viewSportStart,
      @NonNull LongClickProgressView viewSportStop, @NonNull TextView viewSportTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewSportCal = viewSportCal;
    this.viewSportHeart = viewSportHeart;
    this.viewSportRun = viewSportRun;
    this.viewSportStart = viewSportStart;
    this.viewSportStop = viewSportStop;
    this.viewSportTime = viewSportTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for putting getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only on request, so the result
    // always wraps the layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in declaration order and stops at the first missing child, so the error reports only
   * that one.
   */
  @NonNull
  public static ActivitySportInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the failing id after a break, for example
      // R.id.iv_back when the back image is absent.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_sport_cal;
      TextView viewSportCal = ViewBindings.findChildViewById(rootView, id);
      if (viewSportCal == null) {
        break missingId;
      }

      id = R.id.view_sport_heart;
      TextView viewSportHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewSportHeart == null) {
        break missingId;
      }

      id = R.id.view_sport_run;
      TextView viewSportRun = ViewBindings.findChildViewById(rootView, id);
      if (viewSportRun == null) {
        break missingId;
      }

      id = R.id.view_sport_start;
      TextView viewSportStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSportStart == null) {
        break missingId;
      }

      id = R.id.view_sport_stop;
      LongClickProgressView viewSportStop = ViewBindings.findChildViewById(rootView, id);
      if (viewSportStop == null) {
        break missingId;
      }

      id = R.id.view_sport_time;
      TextView viewSportTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSportTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast to NestedScrollView may still
      // fail with ClassCastException.
      return new ActivitySportInfoBinding((NestedScrollView) rootView, ivBack, viewSportCal,
          viewSportHeart, viewSportRun, viewSportStart, viewSportStop, viewSportTime);
    }
    // The NullPointerException message ends with the package:type/entry name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
