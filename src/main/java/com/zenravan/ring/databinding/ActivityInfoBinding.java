/*
 * Builds typed references to the views of the info layout: a save button and five text views for
 * birthday, height, sex, step count and weight. inflate creates the tree and calls bind, or bind
 * is used on an existing tree. bind finds all six children or throws, naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvStepCount;

    @NonNull
    public final TextView tvWeight;

    private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull TextView tvBirthday, @NonNull TextView tvHeight, @NonNull TextView tvSex,
            @NonNull TextView tvStepCount, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.tvBirthday = tvBirthday;
        this.tvHeight = tvHeight;
        this.tvSex = tvSex;
        this.tvStepCount = tvStepCount;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself; a non-null
        // parent only supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        // Attaching needs a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break out of this block leaves it holding the
        // ID that was not found.
        missingId: {
            id = R.id.btn_save;
            // Declared as Button, so a view of an unrelated class under btn_save fails the
            // assignment with ClassCastException.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_step_count;
            TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStepCount == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // All five TextView arguments share one type, so their order must match the
            // constructor exactly or fields bind to the wrong views without a compile error.
            return new ActivityInfoBinding((LinearLayout) rootView, btnSave, tvBirthday, tvHeight, tvSex,
                    tvStepCount, tvWeight);
        }
        // Example: if tv_sex is absent, the lookups for tv_step_count and tv_weight never run, and
        // the message names tv_sex in the form package:id/tv_sex.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
