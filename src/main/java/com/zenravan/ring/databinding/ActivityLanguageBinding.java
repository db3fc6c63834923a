/*
 * Builds typed references to the views of the language layout: eleven radio buttons, their radio
 * group and a back image. inflate creates the tree and passes its root to bind, or bind is used on
 * a tree that already exists. bind resolves every child by ID in a fixed order and builds an
 * instance only if all thirteen are found. Otherwise it throws, naming the first missing ID.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eleven rbLanguage fields are declared in string order of their names, so 10 and 11 come
     * right after 1; bind and the constructor follow the same order.
     */
    @NonNull
    public final RadioButton rbLanguage1;

    @NonNull
    public final RadioButton rbLanguage10;

    @NonNull
    public final RadioButton rbLanguage11;

    @NonNull
    public final RadioButton rbLanguage2;

    @NonNull
    public final RadioButton rbLanguage3;

    @NonNull
    public final RadioButton rbLanguage4;

    @NonNull
    public final RadioButton rbLanguage5;

    @NonNull
    public final RadioButton rbLanguage6;

    @NonNull
    public final RadioButton rbLanguage7;

    @NonNull
    public final RadioButton rbLanguage8;

    @NonNull
    public final RadioButton rbLanguage9;

    @NonNull
    public final ImageView reportBack;

    /**
     * The radio buttons are found by their own IDs under the root; bind does not check that they
     * sit inside this group.
     */
    @NonNull
    public final RadioGroup rgLanguage;

    /**
     * Eleven parameters share the RadioButton type, so callers that pass them out of order still
     * compile but get wrong fields; only bind calls this.
     */
    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbLanguage1,
            @NonNull RadioButton rbLanguage10, @NonNull RadioButton rbLanguage11, @NonNull RadioButton rbLanguage2,
            @NonNull RadioButton rbLanguage3, @NonNull RadioButton rbLanguage4, @NonNull RadioButton rbLanguage5,
            @NonNull RadioButton rbLanguage6, @NonNull RadioButton rbLanguage7, @NonNull RadioButton rbLanguage8,
            @NonNull RadioButton rbLanguage9, @NonNull ImageView reportBack, @NonNull RadioGroup rgLanguage) {
        this.rootView = rootView;
        this.rbLanguage1 = rbLanguage1;
        this.rbLanguage10 = rbLanguage10;
        this.rbLanguage11 = rbLanguage11;
        this.rbLanguage2 = rbLanguage2;
        this.rbLanguage3 = rbLanguage3;
        this.rbLanguage4 = rbLanguage4;
        this.rbLanguage5 = rbLanguage5;
        this.rbLanguage6 = rbLanguage6;
        this.rbLanguage7 = rbLanguage7;
        this.rbLanguage8 = rbLanguage8;
        this.rbLanguage9 = rbLanguage9;
        this.reportBack = reportBack;
        this.rgLanguage = rgLanguage;
    }

    /**
     * Returns the root cast to LinearLayout in bind, narrowing the View type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root is left detached and has no
     * parent-derived layout parameters.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself, so it returns the inflated root rather than
        // the parent; attaching is done below only on request.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root containing all thirteen IDs; a root of another class makes the
     * cast in the return statement throw ClassCastException.
     */
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out to the single throw below. Because id is assigned before
        // each lookup, it names the failing view at that point.
        missingId: {
            id = R.id.rb_language_1;
            RadioButton rbLanguage1 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage1 == null) {
                break missingId;
            }

            // rb_language_10 is checked before rb_language_2 because lookups follow the string
            // order of the names. If both are absent, the exception names rb_language_10.
            id = R.id.rb_language_10;
            RadioButton rbLanguage10 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage10 == null) {
                break missingId;
            }

            id = R.id.rb_language_11;
            RadioButton rbLanguage11 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage11 == null) {
                break missingId;
            }

            id = R.id.rb_language_2;
            RadioButton rbLanguage2 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage2 == null) {
                break missingId;
            }

            id = R.id.rb_language_3;
            RadioButton rbLanguage3 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage3 == null) {
                break missingId;
            }

            id = R.id.rb_language_4;
            RadioButton rbLanguage4 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage4 == null) {
                break missingId;
            }

            id = R.id.rb_language_5;
            RadioButton rbLanguage5 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage5 == null) {
                break missingId;
            }

            id = R.id.rb_language_6;
            RadioButton rbLanguage6 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage6 == null) {
                break missingId;
            }

            id = R.id.rb_language_7;
            RadioButton rbLanguage7 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage7 == null) {
                break missingId;
            }

            id = R.id.rb_language_8;
            RadioButton rbLanguage8 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage8 == null) {
                break missingId;
            }

            id = R.id.rb_language_9;
            RadioButton rbLanguage9 = ViewBindings.findChildViewById(rootView, id);
            if (rbLanguage9 == null) {
                break missingId;
            }

            id = R.id.report_back;
            ImageView reportBack = ViewBindings.findChildViewById(rootView, id);
            if (reportBack == null) {
                break missingId;
            }

            // Assigning to RadioGroup fails with ClassCastException if rg_language resolves to a
            // view of another class.
            id = R.id.rg_language;
            RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rgLanguage == null) {
                break missingId;
            }

            // The order of the arguments must match the constructor's parameters; with eleven
            // RadioButton arguments a swap would not be caught when compiling.
            return new ActivityLanguageBinding((LinearLayout) rootView, rbLanguage1, rbLanguage10,
                    rbLanguage11, rbLanguage2, rbLanguage3, rbLanguage4, rbLanguage5, rbLanguage6,
                    rbLanguage7, rbLanguage8, rbLanguage9, reportBack, rgLanguage);
        }
        // Reached only by a break. The name follows the form package:id/entry, for example
        // package:id/report_back when only the back image is missing, and no later lookup is
        // attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
