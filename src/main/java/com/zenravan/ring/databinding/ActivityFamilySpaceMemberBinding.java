/*
 * Ties the views of one inflated screen layout to typed final fields so callers reach them without
 * repeated lookups. The two inflate methods load the layout, optionally attach it to a parent, and
 * then pass the root to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The finished object only holds references set once at construction, and getRoot hands back
 * the top LinearLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

/**
 * A view binding class for the layout "activity_family_space_member.xml".
 */
public final class ActivityFamilySpaceMemberBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; getRoot returns it as the
   * binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a child view found by id under the root. None can be null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout applyLayoutList;

  @NonNull
  public final TextView applyNoData;

  @NonNull
  public final RecyclerView applyRecycler;

  @NonNull
  public final ImageView applyTip;

  @NonNull
  public final ImageView applyTipNew;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout memberLayoutList;

  @NonNull
  public final TextView memberNoData;

  @NonNull
  public final RecyclerView memberRecycler;

  @NonNull
  public final ImageView memberTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final LinearLayout verifyLayoutList;

  @NonNull
  public final TextView verifyNoData;

  @NonNull
  public final RecyclerView verifyRecycler;

  @NonNull
  public final ImageView verifyTip;

  @NonNull
  public final ImageView verifyTipNew;

  @NonNull
  public final LinearLayout viewAdd;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityFamilySpaceMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout applyLayout, @NonNull LinearLayout applyLayoutList,
      @NonNull TextView applyNoData, @NonNull RecyclerView applyRecycler,
      @NonNull ImageView applyTip, @NonNull ImageView applyTipNew, @NonNull ImageView ivBack,
      @NonNull LinearLayout memberLayout, @NonNull LinearLayout memberLayoutList,
      @NonNull TextView memberNoData, @NonNull RecyclerView memberRecycler,
      @NonNull ImageView memberTip, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout verifyLayout, @NonNull LinearLayout verifyLayoutList,
      @NonNull TextView verifyNoData, @NonNull RecyclerView verifyRecycler,
      @NonNull ImageView verifyTip, @NonNull ImageView verifyTipNew,
      @NonNull LinearLayout viewAdd) {
    this.rootView = rootView;
    this.add = add;
    this.applyLayout = applyLayout;
    this.applyLayoutList = applyLayoutList;
    this.applyNoData = applyNoData;
    this.applyRecycler = applyRecycler;
    this.applyTip = applyTip;
    this.applyTipNew = applyTipNew;
    this.ivBack = ivBack;
    this.memberLayout = memberLayout;
    this.memberLayoutList = memberLayoutList;
    this.memberNoData = memberNoData;
    this.memberRecycler = memberRecycler;
    this.memberTip = memberTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.verifyLayout = verifyLayout;
    this.verifyLayoutList = verifyLayoutList;
    this.verifyNoData = verifyNoData;
    this.verifyRecycler = verifyRecycler;
    this.verifyTip = verifyTip;
    this.verifyTipNew = verifyTipNew;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilySpaceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilySpaceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent, when
    // given, still supplies layout params for the root. Attaching happens separately below, so
    // inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_family_space_member, parent, false);
    // A true flag with a null parent is not guarded and fails at the addView call with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the child lookups see the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityFamilySpaceMemberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block is left in one of two ways: the return inside it on success, or a break
    // on the first failed lookup. Code after the block therefore runs only on failure.
    missingId: {
      // The id is stored before each lookup so that, on a break, it still holds the id that
      // failed.
      id = R.id.add;
      // findChildViewById is generic and infers TextView from the assignment. A view with this id
      // but of another type would raise ClassCastException here rather than take the null branch.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.apply_layout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.apply_layout_list;
      LinearLayout applyLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (applyLayoutList == null) {
        break missingId;
      }

      id = R.id.applyNoData;
      TextView applyNoData = ViewBindings.findChildViewById(rootView, id);
      if (applyNoData == null) {
        break missingId;
      }

      id = R.id.applyRecycler;
      RecyclerView applyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (applyRecycler == null) {
        break missingId;
      }

      id = R.id.apply_tip;
      ImageView applyTip = ViewBindings.findChildViewById(rootView, id);
      if (applyTip == null) {
        break missingId;
      }

      id = R.id.apply_tip_new;
      ImageView applyTipNew = ViewBindings.findChildViewById(rootView, id);
      if (applyTipNew == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_layout_list;
      LinearLayout memberLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (memberLayoutList == null) {
        break missingId;
      }

      id = R.id.memberNoData;
      TextView memberNoData = ViewBindings.findChildViewById(rootView, id);
      if (memberNoData == null) {
        break missingId;
      }

      id = R.id.memberRecycler;
      RecyclerView memberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycler == null) {
        break missingId;
      }

      id = R.id.member_tip;
      ImageView memberTip = ViewBindings.findChildViewById(rootView, id);
      if (memberTip == null) {
        break missingId;
      }

      // Looked up as a child of rootView like the others, so the refresh layout must sit below the
      // root, not be the root itself.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.verify_layout_list;
      LinearLayout verifyLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayoutList == null) {
        break missingId;
      }

      id = R.id.verifyNoData;
      TextView verifyNoData = ViewBindings.findChildViewById(rootView, id);
      if (verifyNoData == null) {
        break missingId;
      }

      id = R.id.verifyRecycler;
      RecyclerView verifyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verifyRecycler == null) {
        break missingId;
      }

      id = R.id.verify_tip;
      ImageView verifyTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyTip == null) {
        break missingId;
      }

      id = R.id.verify_tip_new;
      ImageView verifyTipNew = ViewBindings.findChildViewById(rootView, id);
      if (verifyTipNew == null) {
        break missingId;
      }

      // Last lookup. Failures are reported in this fixed order, so when several views are missing
      // only the first one listed is named.
      id = R.id.view_add;
      LinearLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // Casts the root itself, which is only checked here, after all children were found. A root
      // that is not a LinearLayout gives ClassCastException instead of the missing-view error.
      return new ActivityFamilySpaceMemberBinding((LinearLayout) rootView, add, applyLayout,
          applyLayoutList, applyNoData, applyRecycler, applyTip, applyTipNew, ivBack, memberLayout,
          memberLayoutList, memberNoData, memberRecycler, memberTip, swipeRefreshLayout,
          verifyLayout, verifyLayoutList, verifyNoData, verifyRecycler, verifyTip, verifyTipNew,
          viewAdd);
    }
    // getResourceName turns the numeric id into its package:type/entry name. An id with no
    // resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, a missing add view reads as
    // "Missing required view with ID: com.zenravan.ring:id/add".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
