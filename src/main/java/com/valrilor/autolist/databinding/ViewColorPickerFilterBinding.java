/*
 * Binds a small picker item of one ImageView and two TextViews whose root must be a
 * ConstraintLayout, and exposes that root through getRoot. bind checks background, facetCount and
 * labelText in order and reports the first missing id through Checks.fail. Unlike attach-always
 * inflate methods, inflate here inflates detached, optionally adds the root to parent, and binds
 * the inflated root rather than parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewColorPickerFilterBinding {
    private final ConstraintLayout rootView;

    public final ImageView background;
    public final TextView facetCount;
    public final TextView labelText;

    private ViewColorPickerFilterBinding(ConstraintLayout root, ImageView background,
            TextView facetCount, TextView labelText) {
        rootView = root;
        this.background = background;
        this.facetCount = facetCount;
        this.labelText = labelText;
    }

    public static ViewColorPickerFilterBinding bind(View root) {
        int id;
        id = R.id.background;
        ImageView background = (ImageView) ViewBindings.findChildViewById(root, id);
        if (background != null) {
            id = R.id.facetCount;
            TextView facetCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (facetCount != null) {
                id = R.id.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
                if (labelText != null) {
                    return new ViewColorPickerFilterBinding((ConstraintLayout) root,
                            background, facetCount, labelText);
                }
            }
        }
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static ViewColorPickerFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false means parent only supplies layout parameters for the new root; nothing is
        // added to parent by this call.
        View root = inflater.inflate(R.layout.view_color_picker_filter, parent, false);
        if (attachToParent) {
            // parent is dereferenced only when attachToParent is true, so a null parent works only
            // together with false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout given to bind. After inflate, this is the inflated layout's own
     * root.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
