/*
 * Sets five dependencies on a PostLeadDismissalFragment by direct field assignment, one static
 * method per field. Each method only stores the given reference, so the fragment sees a dependency
 * only once the matching method has been called. The methods share no state and can run in any
 * order.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.postlead.PostLeadAnimationConfig;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;

public abstract class PostLeadDismissalFragment_MembersInjector {
    /**
     * The fields are written directly, so they must be reachable from this package.
     */
    public static void injectAnimationUtils(PostLeadDismissalFragment instance, AnimationUtils animationUtils) {
        instance.animationUtils = animationUtils;
    }

    public static void injectAnalytics(PostLeadDismissalFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectPostLeadAnimationConfig(PostLeadDismissalFragment instance, PostLeadAnimationConfig postLeadAnimationConfig) {
        instance.postLeadAnimationConfig = postLeadAnimationConfig;
    }

    /**
     * Nothing is checked here, so a null argument is stored as null.
     */
    public static void injectVehicleValuationStatusManager(PostLeadDismissalFragment instance, VehicleValuationStatusManager vehicleValuationStatusManager) {
        instance.vehicleValuationStatusManager = vehicleValuationStatusManager;
    }

    public static void injectConfettiUtil(PostLeadDismissalFragment instance, ConfettiUtil confettiUtil) {
        instance.confettiUtil = confettiUtil;
    }
}
