/*
 * Binds a warranty promo layout whose root is a ConstraintLayout, exposing one required child view
 * plus the root under two names.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

public final class WarrantyPromoLayoutBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vdpWarrantyPromo;

    @NonNull
    public final ConstraintLayout warrantyPromoLayout;

    private WarrantyPromoLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull View vdpWarrantyPromo, @NonNull ConstraintLayout warrantyPromoLayout) {
        this.rootView = rootView;
        this.vdpWarrantyPromo = vdpWarrantyPromo;
        this.warrantyPromoLayout = warrantyPromoLayout;
    }

    @NonNull
    public static WarrantyPromoLayoutBinding bind(@NonNull View rootView) {
        // Only vdpWarrantyPromo is looked up; if it is absent, bind throws NullPointerException
        // naming the missing resource instead of returning a partial binding.
        int id = R.id.vdpWarrantyPromo;
        View vdpWarrantyPromo = ViewBindings.findChildViewById(rootView, id);
        if (vdpWarrantyPromo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root doubles as warrantyPromoLayout, so rootView and warrantyPromoLayout hold the
        // same object, and a root that is not a ConstraintLayout fails this cast.
        ConstraintLayout warrantyPromoLayout = (ConstraintLayout) rootView;
        return new WarrantyPromoLayoutBinding(warrantyPromoLayout, vdpWarrantyPromo,
            warrantyPromoLayout);
    }
}
