/*
 * Inflates or binds a min/max range control made of two text fields, a RangeSlider and a
 * separating text view, all under a ConstraintLayout root. inflate creates the layout detached,
 * attaches it only on request and then binds the new root, so the holder's root is the inflated
 * view and not the parent. bind finds the four children in order and stops at the first missing
 * one.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTextInputView;
import com.google.android.material.slider.RangeSlider;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MinMaxRangeSliderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FormTextInputView maxField;

    @NonNull
    public final FormTextInputView minField;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final TextView toText;

    private MinMaxRangeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull FormTextInputView maxField, @NonNull FormTextInputView minField, @NonNull RangeSlider rangeSlider, @NonNull TextView toText) {
        this.rootView = rootView;
        this.maxField = maxField;
        this.minField = minField;
        this.rangeSlider = rangeSlider;
        this.toText = toText;
    }

    @NonNull
    public static MinMaxRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters during inflation and the
        // inflater returns the layout's own root; parent is dereferenced directly only when
        // attachToParent is true.
        @NonNull View root = inflater.inflate(R.layout.min_max_range_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static MinMaxRangeSliderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.maxField;
            FormTextInputView maxField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (maxField == null) {
                break missingId;
            }

            id = R.id.minField;
            FormTextInputView minField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
            if (minField == null) {
                break missingId;
            }

            id = R.id.rangeSlider;
            RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.toText;
            TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the four
            // lookups have succeeded.
            return new MinMaxRangeSliderBinding((ConstraintLayout) rootView, maxField, minField,
                    rangeSlider, toText);
        }
        // e.g. when the two fields and the slider exist but toText does not, id is R.id.toText and
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
