/*
 * Binds the report-listing layout, whose RelativeLayout root fills two fields, and looks up an
 * image and a text view beneath it by id. bind throws NullPointerException naming the first of the
 * two ids not found.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class VdpReportListingBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout vdpButtonReportListing;

    @NonNull
    public final ImageView vdpImageViewReportListing;

    @NonNull
    public final TextView vdpTextViewReportListing;

    public VdpReportListingBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout vdpButtonReportListing,
            @NonNull ImageView vdpImageViewReportListing,
            @NonNull TextView vdpTextViewReportListing) {
        this.rootView = rootView;
        this.vdpButtonReportListing = vdpButtonReportListing;
        this.vdpImageViewReportListing = vdpImageViewReportListing;
        this.vdpTextViewReportListing = vdpTextViewReportListing;
    }

    @NonNull
    public static VdpReportListingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view doubles as the report button.
            RelativeLayout rootAlias = (RelativeLayout) rootView;

            // If the root is not a RelativeLayout, the cast above has already thrown
            // ClassCastException before any lookup.
            id = R.id.vdp_image_view_report_listing;
            ImageView vdpImageViewReportListing = rootView.findViewById(id);
            if (vdpImageViewReportListing == null) {
                break missingId;
            }

            id = R.id.vdp_text_view_report_listing;
            TextView vdpTextViewReportListing = rootView.findViewById(id);
            if (vdpTextViewReportListing == null) {
                break missingId;
            }

            // Passing one cast reference twice keeps rootView and vdpButtonReportListing
            // identical.
            return new VdpReportListingBinding(rootAlias, rootAlias, vdpImageViewReportListing,
                    vdpTextViewReportListing);
        }
        // Only the two child ids can reach here; the root needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
