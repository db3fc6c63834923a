/*
 * Binds the views of the fragment_report layout, whose root is a LinearLayout, to typed final
 * fields so callers reach them without their own lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every child id in a fixed order and constructs the
 * binding only when all are found; otherwise it throws, naming the first id it could not find. The
 * views repeat one pattern for five name groups (a content layout, a title layout, a RecyclerView
 * and a tip ImageView each), plus one TextView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The inflated or bound root; getRoot returns it, and it is the same object as the public root
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFamilySpace;

  @NonNull
  public final LinearLayout layoutBloodSugar;

  @NonNull
  public final LinearLayout layoutBloodSugarTitle;

  @NonNull
  public final LinearLayout layoutHealthRuler;

  @NonNull
  public final LinearLayout layoutHealthRulerTitle;

  @NonNull
  public final LinearLayout layoutHeartHealth;

  @NonNull
  public final LinearLayout layoutHeartHealthTitle;

  @NonNull
  public final LinearLayout layoutManage;

  @NonNull
  public final LinearLayout layoutManageTitle;

  @NonNull
  public final LinearLayout layoutYouthRuler;

  @NonNull
  public final LinearLayout layoutYouthRulerTitle;

  @NonNull
  public final RecyclerView recyclerBloodSugar;

  @NonNull
  public final RecyclerView recyclerHealthRuler;

  @NonNull
  public final RecyclerView recyclerHeartHealth;

  @NonNull
  public final RecyclerView recyclerManage;

  @NonNull
  public final RecyclerView recyclerYouthRuler;

  /**
   * Holds the same LinearLayout as rootView, taken by casting the bound view itself rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView tipBloodSugar;

  @NonNull
  public final ImageView tipHealthRuler;

  @NonNull
  public final ImageView tipHeartHealth;

  @NonNull
  public final ImageView tipManage;

  @NonNull
  public final ImageView tipYouthRuler;

  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btFamilySpace,
      @NonNull LinearLayout layoutBloodSugar, @NonNull LinearLayout layoutBloodSugarTitle,
      @NonNull LinearLayout layoutHealthRuler, @NonNull LinearLayout layoutHealthRulerTitle,
      @NonNull LinearLayout layoutHeartHealth, @NonNull LinearLayout layoutHeartHealthTitle,
      @NonNull LinearLayout layoutManage, @NonNull LinearLayout layoutManageTitle,
      @NonNull LinearLayout layoutYouthRuler, @NonNull LinearLayout layoutYouthRulerTitle,
      @NonNull RecyclerView recyclerBloodSugar, @NonNull RecyclerView recyclerHealthRuler,
      @NonNull RecyclerView recyclerHeartHealth, @NonNull RecyclerView recyclerManage,
      @NonNull RecyclerView recyclerYouthRuler, @NonNull LinearLayout root,
      @NonNull ImageView tipBloodSugar, @NonNull ImageView tipHealthRuler,
      @NonNull ImageView tipHeartHealth, @NonNull ImageView tipManage,
      @NonNull ImageView tipYouthRuler) {
    this.rootView = rootView;
    this.btFamilySpace = btFamilySpace;
    this.layoutBloodSugar = layoutBloodSugar;
    this.layoutBloodSugarTitle = layoutBloodSugarTitle;
    this.layoutHealthRuler = layoutHealthRuler;
    this.layoutHealthRulerTitle = layoutHealthRulerTitle;
    this.layoutHeartHealth = layoutHeartHealth;
    this.layoutHeartHealthTitle = layoutHeartHealthTitle;
    this.layoutManage = layoutManage;
    this.layoutManageTitle = layoutManageTitle;
    this.layoutYouthRuler = layoutYouthRuler;
    this.layoutYouthRulerTitle = layoutYouthRulerTitle;
    this.recyclerBloodSugar = recyclerBloodSugar;
    this.recyclerHealthRuler = recyclerHealthRuler;
    this.recyclerHeartHealth = recyclerHeartHealth;
    this.recyclerManage = recyclerManage;
    this.recyclerYouthRuler = recyclerYouthRuler;
    this.root = root;
    this.tipBloodSugar = tipBloodSugar;
    this.tipHealthRuler = tipHealthRuler;
    this.tipHeartHealth = tipHeartHealth;
    this.tipManage = tipManage;
    this.tipYouthRuler = tipYouthRuler;
  }

  /**
   * Satisfies ViewBinding so generic code can get the top view; it is exactly the view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it;
   * it may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so inflate returns the layout's own root instead of parent; parent
    // only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so a missing view still throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view; it must be a LinearLayout whose descendants hold all
   * twenty-one required ids with views of the expected types, else a ClassCastException or the
   * NullPointerException below is thrown.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, skipping the
    // remaining lookups and the constructor; only a block that runs to its end returns a binding.
    missingId: {
      id = R.id.bt_family_space;
      TextView btFamilySpace = ViewBindings.findChildViewById(rootView, id);
      if (btFamilySpace == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null: if bt_family_space exists but
      // layout_bloodSugar does not, id holds R.id.layout_bloodSugar at the break, and the later
      // views are never searched.
      id = R.id.layout_bloodSugar;
      LinearLayout layoutBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodSugar == null) {
        break missingId;
      }

      id = R.id.layout_bloodSugar_title;
      LinearLayout layoutBloodSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodSugarTitle == null) {
        break missingId;
      }

      id = R.id.layout_healthRuler;
      LinearLayout layoutHealthRuler = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthRuler == null) {
        break missingId;
      }

      id = R.id.layout_healthRuler_title;
      LinearLayout layoutHealthRulerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthRulerTitle == null) {
        break missingId;
      }

      id = R.id.layout_heartHealth;
      LinearLayout layoutHeartHealth = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartHealth == null) {
        break missingId;
      }

      id = R.id.layout_heartHealth_title;
      LinearLayout layoutHeartHealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartHealthTitle == null) {
        break missingId;
      }

      id = R.id.layout_Manage;
      LinearLayout layoutManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutManage == null) {
        break missingId;
      }

      id = R.id.layout_Manage_title;
      LinearLayout layoutManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageTitle == null) {
        break missingId;
      }

      id = R.id.layout_youthRuler;
      LinearLayout layoutYouthRuler = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouthRuler == null) {
        break missingId;
      }

      id = R.id.layout_youthRuler_title;
      LinearLayout layoutYouthRulerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutYouthRulerTitle == null) {
        break missingId;
      }

      id = R.id.recycler_bloodSugar;
      RecyclerView recyclerBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBloodSugar == null) {
        break missingId;
      }

      id = R.id.recycler_healthRuler;
      RecyclerView recyclerHealthRuler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHealthRuler == null) {
        break missingId;
      }

      id = R.id.recycler_heartHealth;
      RecyclerView recyclerHeartHealth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeartHealth == null) {
        break missingId;
      }

      id = R.id.recycler_Manage;
      RecyclerView recyclerManage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerManage == null) {
        break missingId;
      }

      id = R.id.recycler_youthRuler;
      RecyclerView recyclerYouthRuler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYouthRuler == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the first sixteen ids were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tip_bloodSugar;
      ImageView tipBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (tipBloodSugar == null) {
        break missingId;
      }

      id = R.id.tip_healthRuler;
      ImageView tipHealthRuler = ViewBindings.findChildViewById(rootView, id);
      if (tipHealthRuler == null) {
        break missingId;
      }

      id = R.id.tip_heartHealth;
      ImageView tipHeartHealth = ViewBindings.findChildViewById(rootView, id);
      if (tipHeartHealth == null) {
        break missingId;
      }

      id = R.id.tip_Manage;
      ImageView tipManage = ViewBindings.findChildViewById(rootView, id);
      if (tipManage == null) {
        break missingId;
      }

      id = R.id.tip_youthRuler;
      ImageView tipYouthRuler = ViewBindings.findChildViewById(rootView, id);
      if (tipYouthRuler == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root view is passed twice, once as
      // rootView and once as the root field.
      return new FragmentReportBinding((LinearLayout) rootView, btFamilySpace, layoutBloodSugar,
          layoutBloodSugarTitle, layoutHealthRuler, layoutHealthRulerTitle, layoutHeartHealth,
          layoutHeartHealthTitle, layoutManage, layoutManageTitle, layoutYouthRuler,
          layoutYouthRulerTitle, recyclerBloodSugar, recyclerHealthRuler, recyclerHeartHealth,
          recyclerManage, recyclerYouthRuler, root, tipBloodSugar, tipHealthRuler, tipHeartHealth,
          tipManage, tipYouthRuler);
    }
    // getResourceName turns the integer id into the package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block; the message names
    // only the first absent view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
