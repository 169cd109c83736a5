/*
 * Wraps an already inflated fullscreen loading view whose root is also the only bound view, so
 * both fields hold the same ConstraintLayout.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Checks;

public final class LoadingLayoutFullscreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loadingLayoutFullscreen;

    private LoadingLayoutFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingLayoutFullscreen) {
        this.rootView = rootView;
        this.loadingLayoutFullscreen = loadingLayoutFullscreen;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutFullscreenBinding bind(@NonNull View rootView) {
        // A null rootView goes to Checks.fail with the parameter name, and null is returned if
        // that call returns.
        if (rootView == null) {
            Checks.fail("rootView");
            return null;
        }
        // No child lookup happens here; a rootView that is not a ConstraintLayout throws
        // ClassCastException.
        ConstraintLayout loadingLayoutFullscreen = (ConstraintLayout) rootView;
        return new LoadingLayoutFullscreenBinding(loadingLayoutFullscreen, loadingLayoutFullscreen);
    }
}
