/*
 * Wraps an inflated FrameLayout mask in a ViewBinding; bind accepts any View, rejects null by name
 * and returns a binding whose getRoot is that view.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root view is itself the mask {@link FrameLayout}, so the
 * same view backs both fields.
 */
public final class ReportedMaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout reportedMask;
    @NonNull
    public final FrameLayout rootView;

    public ReportedMaskBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout reportedMask) {
        this.rootView = rootView;
        this.reportedMask = reportedMask;
    }

    @NonNull
    public static ReportedMaskBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a FrameLayout throws ClassCastException here; no children are looked
        // up.
        FrameLayout mask = (FrameLayout) rootView;
        return new ReportedMaskBinding(mask, mask);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
