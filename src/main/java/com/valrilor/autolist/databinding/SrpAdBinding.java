package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root view is itself the ad container {@link FrameLayout},
 * so the same view backs both fields.
 */
public final class SrpAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout srpAdContainer;
    @NonNull
    public final FrameLayout rootView;

    public SrpAdBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout srpAdContainer) {
        this.rootView = rootView;
        this.srpAdContainer = srpAdContainer;
    }

    @NonNull
    public static SrpAdBinding bind(@NonNull View rootView) {
        // Named null check precedes the cast; a root that is not a FrameLayout throws
        // ClassCastException on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        return new SrpAdBinding(container, container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
