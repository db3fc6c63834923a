/*
 * Binds the activity_more layout's root LinearLayout and three TextViews: tv_about, tv_privacy and
 * tv_user. inflate builds the tree, and bind looks up each child under the root in that order. The
 * binding is built only if all three exist; otherwise bind throws with the first missing id's
 * name.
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

import com.zenravan.ring.R;

@SuppressWarnings("all")
public final class ActivityMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUser;

    /**
     * The three TextView parameters share one type, so their order must match the call in bind. A
     * swap would still compile but bind the wrong views.
     */
    private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbout,
            @NonNull TextView tvPrivacy, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.tvAbout = tvAbout;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View rootView) {
        int id;
        // tv_privacy also appears in the login layout. The lookup searches only this layout's
        // tree, so each binding gets its own view.
        missingId: {
            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            return new ActivityMoreBinding((LinearLayout) rootView, tvAbout, tvPrivacy, tvUser);
        }
        // If tv_about and tv_user are both missing, only tv_about is reported, since the first
        // failed check breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
