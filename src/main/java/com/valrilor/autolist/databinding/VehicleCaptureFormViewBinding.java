/*
 * Binds the vehicle capture form, whose views are inflated straight into a caller-given parent
 * that then serves as the binding's root. bind resolves eight views by id in a fixed order, from
 * the error text through the tab layout to the view pager, and throws NullPointerException naming
 * the first id not found. A binding returned by bind therefore has all eight fields non-null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.valrilor.autolist.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class VehicleCaptureFormViewBinding implements ViewBinding {

    /**
     * Is the parent passed to inflate, or whatever view was given to bind, so it is typed only as
     * View.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TextView skipTextView;

    @NonNull
    public final Button submitEstimateButton;

    @NonNull
    public final View tabDividerLine;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ScrollView tabViewScrollWrapper;

    @NonNull
    public final ViewPager2 viewPager;

    public VehicleCaptureFormViewBinding(
            @NonNull View rootView,
            @NonNull TextView errorTextView,
            @NonNull ProgressBar loadingIndicator,
            @NonNull TextView skipTextView,
            @NonNull Button submitEstimateButton,
            @NonNull View tabDividerLine,
            @NonNull TabLayout tabLayout,
            @NonNull ScrollView tabViewScrollWrapper,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.loadingIndicator = loadingIndicator;
        this.skipTextView = skipTextView;
        this.submitEstimateButton = submitEstimateButton;
        this.tabDividerLine = tabDividerLine;
        this.tabLayout = tabLayout;
        this.tabViewScrollWrapper = tabViewScrollWrapper;
        this.viewPager = viewPager;
    }

    // The layout's children are inflated straight into the parent, which then serves as the root.
    @NonNull
    public static VehicleCaptureFormViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent because parent is non-null.
        inflater.inflate(R.layout.vehicle_capture_form_view, parent);
        return bind(parent);
    }

    @NonNull
    public static VehicleCaptureFormViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so leaving the block early keeps the id of
        // the view that was missing; if the tab layout is absent, for example, id is
        // R.id.tab_layout and the views after it are never looked up.
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = rootView.findViewById(id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ProgressBar loadingIndicator = rootView.findViewById(id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.skipTextView;
            TextView skipTextView = rootView.findViewById(id);
            if (skipTextView == null) {
                break missingId;
            }

            id = R.id.submitEstimateButton;
            Button submitEstimateButton = rootView.findViewById(id);
            if (submitEstimateButton == null) {
                break missingId;
            }

            // Typed as plain View, so any view type carrying this id passes.
            id = R.id.tab_divider_line;
            View tabDividerLine = rootView.findViewById(id);
            if (tabDividerLine == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_view_scroll_wrapper;
            ScrollView tabViewScrollWrapper = rootView.findViewById(id);
            if (tabViewScrollWrapper == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // findViewById casts its result to the declared type, so a view with the right id but
            // the wrong class throws ClassCastException rather than being reported as missing.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed as is, with no cast, unlike bindings whose root has a fixed type.
            return new VehicleCaptureFormViewBinding(rootView, errorTextView, loadingIndicator, skipTextView,
                    submitEstimateButton, tabDividerLine, tabLayout, tabViewScrollWrapper, viewPager);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
