/*
 * Binds the user-vehicle layout's views into public final fields by looking up each id under a
 * root view. bind checks seven ids in field order, nesting each lookup inside the previous null
 * check. The first missing id ends the chain, and its resource name goes to Checks.fail. When all
 * seven are found, bind calls the private constructor once with every result. Three of the ids
 * lead to included layouts, and their found views are wrapped by their own binding classes' bind
 * methods. inflate attaches the layout to a required parent and binds that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import com.valrilor.autolist.R;
import com.valrilor.autolist.mygarage.viewuservehicle.GarageVehicleHeaderView;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePriceHistoryView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class UserVehicleViewBinding {
    /**
     * Holds the view that was passed to bind. When the binding comes from inflate, this is the
     * parent container, not a view from the user-vehicle layout.
     */
    private final View rootView;

    public final Guideline backgroundBottomGuideline;
    public final GarageVehicleHeaderView headerView;
    /**
     * These three fields are nested bindings rather than views, each wrapping the view found under
     * its id. Callers reach the included layout's own views through them.
     */
    public final MyGarageClaimVehicleBinding myGarageClaimVehicle;
    public final MyGarageVinBinding myGarageVin;
    public final UserVehiclePriceHistoryView priceHistoryView;
    public final SimilarListingsBinding similarListings;
    public final MyGarageTrackVehiclePromptBinding trackVehiclePrompt;

    private UserVehicleViewBinding(View root, Guideline backgroundBottomGuideline,
            GarageVehicleHeaderView headerView, MyGarageClaimVehicleBinding myGarageClaimVehicle,
            MyGarageVinBinding myGarageVin, UserVehiclePriceHistoryView priceHistoryView,
            SimilarListingsBinding similarListings,
            MyGarageTrackVehiclePromptBinding trackVehiclePrompt) {
        rootView = root;
        this.backgroundBottomGuideline = backgroundBottomGuideline;
        this.headerView = headerView;
        this.myGarageClaimVehicle = myGarageClaimVehicle;
        this.myGarageVin = myGarageVin;
        this.priceHistoryView = priceHistoryView;
        this.similarListings = similarListings;
        this.trackVehiclePrompt = trackVehiclePrompt;
    }

    /**
     * Every id must resolve. A null from any lookup drops straight to the failure report, and
     * later ids are never queried. The casts run before the null checks, so a view of another
     * class under an id throws ClassCastException instead of reaching Checks.fail.
     */
    public static UserVehicleViewBinding bind(View root) {
        // Each step overwrites this local just before its lookup, so at the failure report it
        // holds the id that returned null. For example, if headerView is absent, id equals
        // R.id.headerView and the message ends with its resource name in package:id/headerView
        // form.
        int id;
        id = R.id.backgroundBottomGuideline;
        Guideline backgroundBottomGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
        if (backgroundBottomGuideline != null) {
            id = R.id.headerView;
            GarageVehicleHeaderView headerView = (GarageVehicleHeaderView) ViewBindings.findChildViewById(root, id);
            if (headerView != null) {
                id = R.id.myGarageClaimVehicle;
                // Fetched as a plain View because it is wrapped afterwards. The null check comes
                // first so MyGarageClaimVehicleBinding.bind is never handed null.
                View myGarageClaimVehicle_ = ViewBindings.findChildViewById(root, id);
                if (myGarageClaimVehicle_ != null) {
                    MyGarageClaimVehicleBinding myGarageClaimVehicle =
                            MyGarageClaimVehicleBinding.bind(myGarageClaimVehicle_);
                    id = R.id.myGarageVin;
                    View myGarageVin_ = ViewBindings.findChildViewById(root, id);
                    if (myGarageVin_ != null) {
                        MyGarageVinBinding myGarageVin = MyGarageVinBinding.bind(myGarageVin_);
                        id = R.id.priceHistoryView;
                        UserVehiclePriceHistoryView priceHistoryView =
                                (UserVehiclePriceHistoryView) ViewBindings.findChildViewById(root, id);
                        if (priceHistoryView != null) {
                            id = R.id.similarListings;
                            View similarListings_ = ViewBindings.findChildViewById(root, id);
                            if (similarListings_ != null) {
                                SimilarListingsBinding similarListings =
                                        SimilarListingsBinding.bind(similarListings_);
                                id = R.id.trackVehiclePrompt;
                                View trackVehiclePrompt_ = ViewBindings.findChildViewById(root, id);
                                if (trackVehiclePrompt_ != null) {
                                    MyGarageTrackVehiclePromptBinding trackVehiclePrompt =
                                            MyGarageTrackVehiclePromptBinding.bind(
                                                    trackVehiclePrompt_);
                                    return new UserVehicleViewBinding(root,
                                            backgroundBottomGuideline, headerView,
                                            myGarageClaimVehicle, myGarageVin, priceHistoryView,
                                            similarListings, trackVehiclePrompt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check, because the one successful path returns from
        // inside the innermost block.
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        // Runs only if Checks.fail returns normally, in which case the caller receives null
        // instead of a binding.
        return null;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated views to parent, so bind runs
     * on parent and searches everything under it. A null parent skips inflation and goes to
     * Checks.fail with the message "parent".
     */
    public static UserVehicleViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.user_vehicle_view, parent);
            return bind(parent);
        }
        Checks.fail("parent");
        return null;
    }
}
