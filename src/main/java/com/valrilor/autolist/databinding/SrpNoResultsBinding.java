/*
 * Binds the no-results layout, whose views are inflated directly into a caller-given parent.
 * inflate adds the layout's views under parent and then calls bind on that parent, so the
 * binding's root is the parent itself rather than a view from the layout. bind looks up six
 * children by id in a fixed order and throws on the first one absent, naming it, so a binding
 * returned by bind has every field set.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class SrpNoResultsBinding implements ViewBinding {

    /**
     * Typed as View because it may be any parent passed to inflate, or any view given to bind.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final Button createAlertButton;

    @NonNull
    public final ImageView endOfResultsImage;

    @NonNull
    public final TextView endOfResultsTitle;

    @NonNull
    public final LinearLayout endOfVehiclesWrapper;

    @NonNull
    public final TextView expandSearchLink;

    @NonNull
    public final ImageView noResultsImage;

    public SrpNoResultsBinding(
            @NonNull View rootView,
            @NonNull Button createAlertButton,
            @NonNull ImageView endOfResultsImage,
            @NonNull TextView endOfResultsTitle,
            @NonNull LinearLayout endOfVehiclesWrapper,
            @NonNull TextView expandSearchLink,
            @NonNull ImageView noResultsImage) {
        this.rootView = rootView;
        this.createAlertButton = createAlertButton;
        this.endOfResultsImage = endOfResultsImage;
        this.endOfResultsTitle = endOfResultsTitle;
        this.endOfVehiclesWrapper = endOfVehiclesWrapper;
        this.expandSearchLink = expandSearchLink;
        this.noResultsImage = noResultsImage;
    }

    // The layout's children are inflated straight into the parent, which then serves as the root.
    @NonNull
    public static SrpNoResultsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflater attaches the inflated views to
        // parent.
        inflater.inflate(R.layout.srp_no_results, parent);
        // bind runs on parent, so lookups search everything under it, including views that were
        // already there.
        return bind(parent);
    }

    @NonNull
    public static SrpNoResultsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is create_alert_button, end_of_results_image, end_of_results_title,
        // end_of_vehicles_wrapper, expand_search_link, no_results_image; if, say, the title is
        // absent, id still holds R.id.end_of_results_title when the block is left.
        missingId: {
            id = R.id.create_alert_button;
            Button createAlertButton = rootView.findViewById(id);
            if (createAlertButton == null) {
                break missingId;
            }

            id = R.id.end_of_results_image;
            ImageView endOfResultsImage = rootView.findViewById(id);
            if (endOfResultsImage == null) {
                break missingId;
            }

            id = R.id.end_of_results_title;
            TextView endOfResultsTitle = rootView.findViewById(id);
            if (endOfResultsTitle == null) {
                break missingId;
            }

            id = R.id.end_of_vehicles_wrapper;
            LinearLayout endOfVehiclesWrapper = rootView.findViewById(id);
            if (endOfVehiclesWrapper == null) {
                break missingId;
            }

            id = R.id.expand_search_link;
            TextView expandSearchLink = rootView.findViewById(id);
            if (expandSearchLink == null) {
                break missingId;
            }

            id = R.id.no_results_image;
            ImageView noResultsImage = rootView.findViewById(id);
            if (noResultsImage == null) {
                break missingId;
            }

            return new SrpNoResultsBinding(rootView, createAlertButton, endOfResultsImage, endOfResultsTitle,
                    endOfVehiclesWrapper, expandSearchLink, noResultsImage);
        }
        // Reports only the first missing id, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
