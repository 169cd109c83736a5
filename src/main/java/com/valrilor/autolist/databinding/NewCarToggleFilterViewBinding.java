/*
 * Holds typed references to a filter layout's ConstraintLayout root and its single SwitchMaterial.
 * inflate builds the view tree and passes it to bind, which finds the switch by ID and returns the
 * binding, or throws if the switch is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class NewCarToggleFilterViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial newCarToggle;

    private NewCarToggleFilterViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchMaterial newCarToggle) {
        this.rootView = rootView;
        this.newCarToggle = newCarToggle;
    }

    @NonNull
    public static NewCarToggleFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned root as the layout's
        // own root rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.new_car_toggle_filter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCarToggleFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path below.
        missingId: {
            id = R.id.newCarToggle;
            SwitchMaterial newCarToggle = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (newCarToggle == null) {
                break missingId;
            }

            return new NewCarToggleFilterViewBinding((ConstraintLayout) rootView, newCarToggle);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
