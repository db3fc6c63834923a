/*
 * Binds the activity_other layout to three Buttons, bt_ota_device, bt_reset_device and
 * bt_set_device, below a root LinearLayout. inflate creates the tree and passes its root to bind,
 * which finds the buttons in that order. bind either returns a binding holding all three or throws
 * a NullPointerException naming the first one not found.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenravan.ring.R;

@SuppressWarnings("all")
public final class ActivityOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btOtaDevice;

    @NonNull
    public final Button btResetDevice;

    @NonNull
    public final Button btSetDevice;

    /**
     * All three parameters are Buttons, so only argument order tells them apart. It must stay in
     * step with the call in bind.
     */
    private ActivityOtherBinding(@NonNull LinearLayout rootView, @NonNull Button btOtaDevice,
            @NonNull Button btResetDevice, @NonNull Button btSetDevice) {
        this.rootView = rootView;
        this.btOtaDevice = btOtaDevice;
        this.btResetDevice = btResetDevice;
        this.btSetDevice = btSetDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached, so the returned view is this layout's root. parent, when given, only sets
     * its layout params until the explicit addView. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherBinding bind(@NonNull View rootView) {
        int id;
        // If bt_reset_device is missing, id still holds R.id.bt_reset_device at the break, and the
        // check for bt_set_device never runs.
        missingId: {
            id = R.id.bt_ota_device;
            Button btOtaDevice = ViewBindings.findChildViewById(rootView, id);
            if (btOtaDevice == null) {
                break missingId;
            }

            id = R.id.bt_reset_device;
            Button btResetDevice = ViewBindings.findChildViewById(rootView, id);
            if (btResetDevice == null) {
                break missingId;
            }

            id = R.id.bt_set_device;
            Button btSetDevice = ViewBindings.findChildViewById(rootView, id);
            if (btSetDevice == null) {
                break missingId;
            }

            // Reached only with all three buttons found. The layout root must be a LinearLayout
            // for this cast to succeed.
            return new ActivityOtherBinding((LinearLayout) rootView, btOtaDevice, btResetDevice,
                    btSetDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
