/*
 * Binds the dialog_bottom_calendar_tips layout: a LinearLayout root holding a CalendarLayout and a
 * CalendarView from the imported calendar library, an ImageView and two TextViews. The inflate
 * overloads inflate the layout and call bind. bind resolves calendarLayout, calendarView,
 * dialog_close, view_dialog_commit and view_year in that order, and builds the binding only when
 * all five exist. A missing one ends the lookups and causes a throw with its resource name.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zenravan.ring.R;

public final class DialogBottomCalendarTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two calendar fields use camelCase ids in the layout, unlike the snake_case ids of the
   * other three views. bind looks them up by those exact names.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView viewDialogCommit;

  @NonNull
  public final TextView viewYear;

  private DialogBottomCalendarTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ImageView dialogClose, @NonNull TextView viewDialogCommit,
      @NonNull TextView viewYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dialogClose = dialogClose;
    this.viewDialogCommit = viewDialogCommit;
    this.viewYear = viewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCalendarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCalendarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. Attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_calendar_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCalendarTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each null lookup breaks out of this block, so the return inside it is reached only when all
    // five views were found.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.view_dialog_commit;
      TextView viewDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogCommit == null) {
        break missingId;
      }

      id = R.id.view_year;
      TextView viewYear = ViewBindings.findChildViewById(rootView, id);
      if (viewYear == null) {
        break missingId;
      }

      return new DialogBottomCalendarTipsBinding((LinearLayout) rootView, calendarLayout,
          calendarView, dialogClose, viewDialogCommit, viewYear);
    }
    // For example, if both calendar views resolve but dialog_close does not, id holds
    // R.id.dialog_close and the message names it. The two TextViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
