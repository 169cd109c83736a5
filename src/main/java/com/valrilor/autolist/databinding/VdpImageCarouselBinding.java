/*
 * Collects typed references to seven child views under a ConstraintLayout root, two of which are
 * held only as plain View. bind looks each one up by id in a fixed order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes them to the
 * private constructor, which only stores them.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.BadgesView;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.ImageCarouselView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every field is set and non-null whenever a binding exists.
 */
public final class VdpImageCarouselBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BadgesView badgesView;
    @NonNull
    public final ImageCarouselView imageCarouselView;
    @NonNull
    public final ImageView imageViewShare;
    @NonNull
    public final ImageView placeholderVehicleImage;
    /**
     * Typed as plain View, so bind accepts any view class under this id and performs no cast for
     * it.
     */
    @NonNull
    public final View splitVdpImageGradient;
    @NonNull
    public final FavoriteIcon vdpFavoriteIcon;
    @NonNull
    public final View viewWhiteImageCover;

    /**
     * The two View parameters, and likewise the two ImageView parameters, could be swapped without
     * a compile error, so bind must keep this exact order.
     */
    private VdpImageCarouselBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull BadgesView badgesView,
        @NonNull ImageCarouselView imageCarouselView,
        @NonNull ImageView imageViewShare,
        @NonNull ImageView placeholderVehicleImage,
        @NonNull View splitVdpImageGradient,
        @NonNull FavoriteIcon vdpFavoriteIcon,
        @NonNull View viewWhiteImageCover
    ) {
        this.rootView = rootView;
        this.badgesView = badgesView;
        this.imageCarouselView = imageCarouselView;
        this.imageViewShare = imageViewShare;
        this.placeholderVehicleImage = placeholderVehicleImage;
        this.splitVdpImageGradient = splitVdpImageGradient;
        this.vdpFavoriteIcon = vdpFavoriteIcon;
        this.viewWhiteImageCover = viewWhiteImageCover;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException
     * after every lookup has already succeeded.
     */
    @NonNull
    public static VdpImageCarouselBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception
        int id;
        // Breaking out leaves id on the missing view; for instance, if only view_white_image_cover
        // is absent, six lookups succeed and the exception names that last id.
        missingId: {
            id = R.id.badgesView;
            BadgesView badgesView = (BadgesView) ViewBindings.findChildViewById(rootView, id);
            if (badgesView == null) {
                break missingId;
            }

            id = R.id.image_carousel_view;
            ImageCarouselView imageCarouselView = (ImageCarouselView) ViewBindings.findChildViewById(rootView, id);
            if (imageCarouselView == null) {
                break missingId;
            }

            id = R.id.image_view_share;
            ImageView imageViewShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewShare == null) {
                break missingId;
            }

            id = R.id.placeholder_vehicle_image;
            ImageView placeholderVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (placeholderVehicleImage == null) {
                break missingId;
            }

            id = R.id.split_vdp_image_gradient;
            // No cast is needed here, so any view class with this id satisfies the lookup.
            View splitVdpImageGradient = ViewBindings.findChildViewById(rootView, id);
            if (splitVdpImageGradient == null) {
                break missingId;
            }

            id = R.id.vdp_favorite_icon;
            FavoriteIcon vdpFavoriteIcon = (FavoriteIcon) ViewBindings.findChildViewById(rootView, id);
            if (vdpFavoriteIcon == null) {
                break missingId;
            }

            id = R.id.view_white_image_cover;
            View viewWhiteImageCover = ViewBindings.findChildViewById(rootView, id);
            if (viewWhiteImageCover == null) {
                break missingId;
            }

            return new VdpImageCarouselBinding((ConstraintLayout) rootView, badgesView,
                    imageCarouselView, imageViewShare, placeholderVehicleImage,
                    splitVdpImageGradient, vdpFavoriteIcon, viewWhiteImageCover);
        }
        // The resource name replaces the numeric id in the exception message so the missing view
        // can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
