/*
 * Wraps an already inflated HackBottomBar in a ViewBinding; bind builds one from a generic View,
 * and getRoot hands back that same bar.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.valrilor.autolist.views.HackBottomBar;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root view is itself the {@link HackBottomBar}, so the
 * same view backs both fields.
 */
public final class BottomBarBinding implements ViewBinding {
    @NonNull
    public final HackBottomBar bottomBar;
    @NonNull
    public final HackBottomBar rootView;

    public BottomBarBinding(@NonNull HackBottomBar rootView,
            @NonNull HackBottomBar bottomBar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public HackBottomBar getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView, before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any view that is not a HackBottomBar fails with ClassCastException; no child lookup is
        // done.
        HackBottomBar bar = (HackBottomBar) rootView;
        return new BottomBarBinding(bar, bar);
    }
}
