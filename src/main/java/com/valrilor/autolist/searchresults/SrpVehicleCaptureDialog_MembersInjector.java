/*
 * Writes four dependencies into fields of an SrpVehicleCaptureDialog: a UserManager, an Analytics,
 * a VehicleValuationViewModelFactory and a FeatureFlagsManager. Each static method touches a
 * single field and stores its argument unchanged, so they may run in any order.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory;

public abstract class SrpVehicleCaptureDialog_MembersInjector {

    public static void injectUserManager(SrpVehicleCaptureDialog dialog,
                                         UserManager userManager) {
        dialog.userManager = userManager;
    }

    public static void injectAnalytics(SrpVehicleCaptureDialog dialog, Analytics analytics) {
        dialog.analytics = analytics;
    }

    /**
     * Passing null here leaves the field null, since no check is made before the assignment.
     */
    public static void injectVehicleValuationViewModelFactory(
            SrpVehicleCaptureDialog instance,
            VehicleValuationViewModelFactory vehicleValuationViewModelFactory) {
        instance.vehicleValuationViewModelFactory = vehicleValuationViewModelFactory;
    }

    public static void injectFeatureFlagsManager(SrpVehicleCaptureDialog dialog,
                                                 FeatureFlagsManager featureFlagsManager) {
        dialog.featureFlagsManager = featureFlagsManager;
    }
}
