/*
 * Binds an already inflated location banner card, finding its banner text and car icon under the
 * given root and keeping the root as a CardView. bind looks up the text first, then the icon, and
 * stops at the first one missing.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LocationBannerLayoutBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final ImageView carIconImageView;

    private LocationBannerLayoutBinding(@NonNull CardView rootView, @NonNull TextView bannerText, @NonNull ImageView carIconImageView) {
        this.rootView = rootView;
        this.bannerText = bannerText;
        this.carIconImageView = carIconImageView;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that was
        // absent.
        missingId: {
            id = R.id.bannerText;
            TextView bannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.carIconImageView;
            ImageView carIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carIconImageView == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a CardView
            // then throws ClassCastException.
            return new LocationBannerLayoutBinding((CardView) rootView, bannerText, carIconImageView);
        }
        // The message carries the resource name, e.g. the package:id/carIconImageView form when
        // only the icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
