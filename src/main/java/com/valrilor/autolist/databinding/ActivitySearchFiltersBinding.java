/*
 * Holds references into the activity_search_filters layout: its ConstraintLayout root and the
 * FrameLayout with ID fragmentContainer. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up the child and throws if it is absent, so a constructed instance always
 * carries both views.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchFiltersBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySearchFiltersBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout fragmentContainer
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Casts the given view to ConstraintLayout, so any other root type throws ClassCastException;
     * a missing fragmentContainer throws NullPointerException naming the resource.
     */
    @NonNull
    public static ActivitySearchFiltersBinding bind(@NonNull View view) {
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            return new ActivitySearchFiltersBinding((ConstraintLayout) view, fragmentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragmentContainer)));
    }

    @NonNull
    public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchFiltersBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the new view itself is returned and bound rather than the
        // parent; when z is true it is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_search_filters, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
