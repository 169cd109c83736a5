/*
 * Binds a MaterialButton and a ProgressBar found by id under a root view. bind checks button
 * before progressBar and reports the first missing id's resource name through Checks.fail. inflate
 * attaches view_al_button to a required parent and binds that parent, so both lookups search the
 * parent's children.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewAlButtonBinding {
    private final View rootView;

    public final MaterialButton button;
    public final ProgressBar progressBar;

    private ViewAlButtonBinding(View root, MaterialButton button, ProgressBar progressBar) {
        rootView = root;
        this.button = button;
        this.progressBar = progressBar;
    }

    public static ViewAlButtonBinding bind(View root) {
        int id;
        id = R.id.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                // Constructed only when both lookups are non-null. The root is stored without a
                // cast, so any view type is accepted as root.
                return new ViewAlButtonBinding(root, button, progressBar);
            }
        }
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ViewAlButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.view_al_button, parent);
            return bind(parent);
        }
        Checks.fail("parent");
        return null;
    }
}
