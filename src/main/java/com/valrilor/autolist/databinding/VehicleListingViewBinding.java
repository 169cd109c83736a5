/*
 * Binds the listing view's seven children into public final fields by looking up each id under a
 * given root in field order. Each step is nested inside the previous null check. The first missing
 * id hands its resource name to Checks.fail. favoritesDisabledMask is an included layout, so its
 * found view is wrapped by FavoritesDisabledMaskBinding.bind before the chain continues. inflate
 * attaches the layout to a required parent and binds that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.BasicInfoView;
import com.valrilor.autolist.views.ImageCarouselView;
import com.valrilor.autolist.views.ListingViewBadgeContainer;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class VehicleListingViewBinding {
    private final View rootView;

    public final ListingViewBadgeContainer badgesViewRefreshed;
    public final BasicInfoView basicVehicleInfoRefreshed;
    /**
     * A nested binding rather than a view. Callers reach the mask's own views through it.
     */
    public final FavoritesDisabledMaskBinding favoritesDisabledMask;
    public final ImageCarouselView imageCarousel;
    /**
     * imageFrame and refreshedGradientView are plain View fields, so their ids may sit on any view
     * class and bind does not cast them.
     */
    public final View imageFrame;
    public final ImageView imagePlaceHolder;
    public final View refreshedGradientView;

    private VehicleListingViewBinding(View rootView,
            ListingViewBadgeContainer badgesViewRefreshed,
            BasicInfoView basicVehicleInfoRefreshed,
            FavoritesDisabledMaskBinding favoritesDisabledMask, ImageCarouselView imageCarousel,
            View imageFrame, ImageView imagePlaceHolder, View refreshedGradientView) {
        this.rootView = rootView;
        this.badgesViewRefreshed = badgesViewRefreshed;
        this.basicVehicleInfoRefreshed = basicVehicleInfoRefreshed;
        this.favoritesDisabledMask = favoritesDisabledMask;
        this.imageCarousel = imageCarousel;
        this.imageFrame = imageFrame;
        this.imagePlaceHolder = imagePlaceHolder;
        this.refreshedGradientView = refreshedGradientView;
    }

    /**
     * Every step stores its id in id before the lookup, so on failure the message names the view
     * that was missing. For example, if imageCarousel is absent, the first three lookups succeed,
     * id is R.id.imageCarousel, and the later ids are never queried.
     */
    public static VehicleListingViewBinding bind(View rootView) {
        int id;
        id = R.id.badgesViewRefreshed;
        ListingViewBadgeContainer badgesViewRefreshed =
                (ListingViewBadgeContainer) ViewBindings.findChildViewById(rootView, id);
        if (badgesViewRefreshed != null) {
            id = R.id.basicVehicleInfoRefreshed;
            BasicInfoView basicVehicleInfoRefreshed =
                    (BasicInfoView) ViewBindings.findChildViewById(rootView, id);
            if (basicVehicleInfoRefreshed != null) {
                id = R.id.favoritesDisabledMask;
                // Found as a plain View first. The null check must come before
                // FavoritesDisabledMaskBinding.bind so that method is never handed null.
                View favoritesDisabledMask_ = ViewBindings.findChildViewById(rootView, id);
                if (favoritesDisabledMask_ != null) {
                    FavoritesDisabledMaskBinding favoritesDisabledMask =
                            FavoritesDisabledMaskBinding.bind(favoritesDisabledMask_);
                    id = R.id.imageCarousel;
                    ImageCarouselView imageCarousel =
                            (ImageCarouselView) ViewBindings.findChildViewById(rootView, id);
                    if (imageCarousel != null) {
                        id = R.id.imageFrame;
                        View imageFrame = ViewBindings.findChildViewById(rootView, id);
                        if (imageFrame != null) {
                            id = R.id.imagePlaceHolder;
                            ImageView imagePlaceHolder =
                                    (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imagePlaceHolder != null) {
                                id = R.id.refreshedGradientView;
                                View refreshedGradientView = ViewBindings.findChildViewById(rootView, id);
                                if (refreshedGradientView != null) {
                                    return new VehicleListingViewBinding(
                                            rootView, badgesViewRefreshed,
                                            basicVehicleInfoRefreshed, favoritesDisabledMask,
                                            imageCarousel, imageFrame, imagePlaceHolder,
                                            refreshedGradientView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed null check, because the single successful path returns inside
        // the innermost block. The following line returns null if Checks.fail returns.
        Checks.fail("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, so bind runs on parent and
     * the returned binding is rooted at parent. A null parent goes to Checks.fail("parent") and
     * yields null if that call returns.
     */
    public static VehicleListingViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.vehicle_listing_view, parent);
            return bind(parent);
        }
        Checks.fail("parent");
        return null;
    }
}
