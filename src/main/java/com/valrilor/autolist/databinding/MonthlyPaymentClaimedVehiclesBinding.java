/*
 * Builds the holder for the monthly payment claimed-vehicles view: a RecyclerView of vehicles, a
 * close icon, an estimate-another button and a title under a ConstraintLayout root. inflate
 * produces a detached root, adds it to a parent only on request and passes that root to bind. bind
 * locates the four children in a fixed order and builds the holder only if each is present;
 * otherwise it names the first ID it could not find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MonthlyPaymentClaimedVehiclesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView claimedVehiclesRecyclerView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ALButton estimateAnotherButton;

    @NonNull
    public final TextView selectVehicleTitle;

    private MonthlyPaymentClaimedVehiclesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView claimedVehiclesRecyclerView, @NonNull ImageView closeButton, @NonNull ALButton estimateAnotherButton, @NonNull TextView selectVehicleTitle) {
        this.rootView = rootView;
        this.claimedVehiclesRecyclerView = claimedVehiclesRecyclerView;
        this.closeButton = closeButton;
        this.estimateAnotherButton = estimateAnotherButton;
        this.selectVehicleTitle = selectVehicleTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null, in which case the layout inflates without parent layout parameters;
     * attachToParent must then be false, because the attach step calls addView on parent.
     */
    @NonNull
    public static MonthlyPaymentClaimedVehiclesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root instead of the parent, and
        // bind needs that root as its starting point.
        @NonNull View root = inflater.inflate(R.layout.monthly_payment_claimed_vehicles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthlyPaymentClaimedVehiclesBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure path reports the right view; e.g. if
        // closeButton is missing, id is R.id.closeButton and the RecyclerView found just before it
        // is discarded.
        int id;
        missingId: {
            id = R.id.claimedVehiclesRecyclerView;
            RecyclerView claimedVehiclesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (claimedVehiclesRecyclerView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.estimateAnotherButton;
            ALButton estimateAnotherButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (estimateAnotherButton == null) {
                break missingId;
            }

            id = R.id.selectVehicleTitle;
            TextView selectVehicleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectVehicleTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens last, after every child was found, so a wrong root
            // type throws ClassCastException instead of reaching the missing-ID branch.
            return new MonthlyPaymentClaimedVehiclesBinding((ConstraintLayout) rootView, claimedVehiclesRecyclerView, closeButton, estimateAnotherButton, selectVehicleTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
