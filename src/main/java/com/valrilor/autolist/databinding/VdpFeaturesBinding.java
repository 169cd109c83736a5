/*
 * Gives typed access to seventeen child views under a LinearLayout root view that the caller
 * already has. bind looks up the children by id in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it, and otherwise hands all of them to the
 * private constructor, which stores them in final fields. getRoot then returns the root so the
 * caller can attach or display it.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Constructed only by bind, so once an instance exists every view reference in it is non-null and
 * final.
 */
public final class VdpFeaturesBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout exteriorFeaturesGroup;
    @NonNull
    public final LinearLayout interiorFeaturesGroup;
    @NonNull
    public final LinearLayout otherFeaturesGroup;
    @NonNull
    public final LinearLayout safetyFeaturesGroup;
    @NonNull
    public final TextView vdpFeaturesEmptyContent;
    @NonNull
    public final MaterialButton vdpFeaturesExpand;
    @NonNull
    public final TextView vdpFeaturesExteriorContent;
    @NonNull
    public final TextView vdpFeaturesExteriorTitle;
    @NonNull
    public final TextView vdpFeaturesHeader;
    @NonNull
    public final TextView vdpFeaturesInteriorContent;
    @NonNull
    public final TextView vdpFeaturesInteriorTitle;
    @NonNull
    public final TextView vdpFeaturesMoreContent;
    @NonNull
    public final TextView vdpFeaturesMoreTitle;
    @NonNull
    public final TextView vdpFeaturesOtherContent;
    @NonNull
    public final TextView vdpFeaturesOtherTitle;
    @NonNull
    public final TextView vdpFeaturesSafetyContent;
    @NonNull
    public final TextView vdpFeaturesSafetyTitle;

    /**
     * Argument order must match what bind passes; twelve parameters share the TextView type, so
     * swapping two still compiles but wires a field to the wrong text view.
     */
    private VdpFeaturesBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout exteriorFeaturesGroup,
        @NonNull LinearLayout interiorFeaturesGroup,
        @NonNull LinearLayout otherFeaturesGroup,
        @NonNull LinearLayout safetyFeaturesGroup,
        @NonNull TextView vdpFeaturesEmptyContent,
        @NonNull MaterialButton vdpFeaturesExpand,
        @NonNull TextView vdpFeaturesExteriorContent,
        @NonNull TextView vdpFeaturesExteriorTitle,
        @NonNull TextView vdpFeaturesHeader,
        @NonNull TextView vdpFeaturesInteriorContent,
        @NonNull TextView vdpFeaturesInteriorTitle,
        @NonNull TextView vdpFeaturesMoreContent,
        @NonNull TextView vdpFeaturesMoreTitle,
        @NonNull TextView vdpFeaturesOtherContent,
        @NonNull TextView vdpFeaturesOtherTitle,
        @NonNull TextView vdpFeaturesSafetyContent,
        @NonNull TextView vdpFeaturesSafetyTitle
    ) {
        // Only stores references; the views keep whatever state the layout gave them until a
        // caller changes them.
        this.rootView = rootView;
        this.exteriorFeaturesGroup = exteriorFeaturesGroup;
        this.interiorFeaturesGroup = interiorFeaturesGroup;
        this.otherFeaturesGroup = otherFeaturesGroup;
        this.safetyFeaturesGroup = safetyFeaturesGroup;
        this.vdpFeaturesEmptyContent = vdpFeaturesEmptyContent;
        this.vdpFeaturesExpand = vdpFeaturesExpand;
        this.vdpFeaturesExteriorContent = vdpFeaturesExteriorContent;
        this.vdpFeaturesExteriorTitle = vdpFeaturesExteriorTitle;
        this.vdpFeaturesHeader = vdpFeaturesHeader;
        this.vdpFeaturesInteriorContent = vdpFeaturesInteriorContent;
        this.vdpFeaturesInteriorTitle = vdpFeaturesInteriorTitle;
        this.vdpFeaturesMoreContent = vdpFeaturesMoreContent;
        this.vdpFeaturesMoreTitle = vdpFeaturesMoreTitle;
        this.vdpFeaturesOtherContent = vdpFeaturesOtherContent;
        this.vdpFeaturesOtherTitle = vdpFeaturesOtherTitle;
        this.vdpFeaturesSafetyContent = vdpFeaturesSafetyContent;
        this.vdpFeaturesSafetyTitle = vdpFeaturesSafetyTitle;
    }

    /**
     * Returns a binding only when all seventeen views are found below rootView, and rootView must
     * itself be a LinearLayout for the cast in the return to succeed.
     */
    @NonNull
    public static VdpFeaturesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception
        int id;
        // A break skips the return and leaves id equal to the first id not found; for example,
        // with all four groups present but no vdpFeaturesEmptyContent, bind stops at the fifth
        // lookup and the exception names that id.
        missingId: {
            id = R.id.exteriorFeaturesGroup;
            // findChildViewById returns null when nothing below rootView carries this id, which is
            // what triggers the break.
            LinearLayout exteriorFeaturesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exteriorFeaturesGroup == null) {
                break missingId;
            }

            id = R.id.interiorFeaturesGroup;
            LinearLayout interiorFeaturesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (interiorFeaturesGroup == null) {
                break missingId;
            }

            id = R.id.otherFeaturesGroup;
            LinearLayout otherFeaturesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherFeaturesGroup == null) {
                break missingId;
            }

            id = R.id.safetyFeaturesGroup;
            LinearLayout safetyFeaturesGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (safetyFeaturesGroup == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesEmptyContent;
            TextView vdpFeaturesEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesEmptyContent == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesExpand;
            MaterialButton vdpFeaturesExpand = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesExpand == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesExteriorContent;
            TextView vdpFeaturesExteriorContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesExteriorContent == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesExteriorTitle;
            TextView vdpFeaturesExteriorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesExteriorTitle == null) {
                break missingId;
            }

            // Only the header id is snake_case here while its field name is camelCase, so the
            // layout must keep exactly vdp_features_header for this lookup to succeed.
            id = R.id.vdp_features_header;
            TextView vdpFeaturesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesHeader == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesInteriorContent;
            TextView vdpFeaturesInteriorContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesInteriorContent == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesInteriorTitle;
            TextView vdpFeaturesInteriorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesInteriorTitle == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesMoreContent;
            TextView vdpFeaturesMoreContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesMoreContent == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesMoreTitle;
            TextView vdpFeaturesMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesMoreTitle == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesOtherContent;
            TextView vdpFeaturesOtherContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesOtherContent == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesOtherTitle;
            TextView vdpFeaturesOtherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesOtherTitle == null) {
                break missingId;
            }

            id = R.id.vdpFeaturesSafetyContent;
            TextView vdpFeaturesSafetyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesSafetyContent == null) {
                break missingId;
            }

            // This is the final lookup; once it passes, every constructor argument is known to be
            // non-null.
            id = R.id.vdpFeaturesSafetyTitle;
            TextView vdpFeaturesSafetyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpFeaturesSafetyTitle == null) {
                break missingId;
            }

            return new VdpFeaturesBinding((LinearLayout) rootView, exteriorFeaturesGroup,
                    interiorFeaturesGroup, otherFeaturesGroup, safetyFeaturesGroup,
                    vdpFeaturesEmptyContent, vdpFeaturesExpand, vdpFeaturesExteriorContent,
                    vdpFeaturesExteriorTitle, vdpFeaturesHeader, vdpFeaturesInteriorContent,
                    vdpFeaturesInteriorTitle, vdpFeaturesMoreContent, vdpFeaturesMoreTitle,
                    vdpFeaturesOtherContent, vdpFeaturesOtherTitle, vdpFeaturesSafetyContent,
                    vdpFeaturesSafetyTitle);
        }
        // Converts id into its resource name so the exception message identifies the missing view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
