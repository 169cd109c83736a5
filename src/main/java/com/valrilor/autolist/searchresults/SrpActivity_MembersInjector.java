/*
 * Fills the eleven dependency fields of an SrpActivity, with one static method per field that
 * assigns the given object directly. None of the methods reads another field or returns anything,
 * so they can be called in any order. Each one stores its argument unchecked, null included. The
 * fields must be reachable from this package for these direct assignments to compile.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.fragments.factories.SrpFragmentFactory;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.SeoUrlParser;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;

/**
 * Abstract with only static members, so it cannot be instantiated directly and serves only as a
 * holder for these setter functions.
 */
public abstract class SrpActivity_MembersInjector {
    public static void injectVehiclesSearchViewModelFactory(
            SrpActivity activity,
            VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory) {
        activity.vehiclesSearchViewModelFactory = vehiclesSearchViewModelFactory;
    }

    public static void injectCompareVehiclesViewModelFactory(
            SrpActivity activity,
            CompareVehiclesViewModelFactory compareVehiclesViewModelFactory) {
        activity.compareVehiclesViewModelFactory = compareVehiclesViewModelFactory;
    }

    public static void injectLocationUtils(SrpActivity activity,
                                           LocationUtils locationUtils) {
        activity.locationUtils = locationUtils;
    }

    public static void injectSeoUrlParser(SrpActivity activity,
                                          SeoUrlParser seoUrlParser) {
        activity.seoUrlParser = seoUrlParser;
    }

    public static void injectSnowplowLogger(SrpActivity activity,
                                            SnowplowLogger snowplowLogger) {
        activity.snowplowLogger = snowplowLogger;
    }

    public static void injectSrpEventEmitter(SrpActivity activity,
                                             SrpEventEmitter srpEventEmitter) {
        activity.srpEventEmitter = srpEventEmitter;
    }

    /**
     * Only stores the SrpFragmentFactory reference on the activity; nothing in this method uses
     * it.
     */
    public static void injectFragmentFactory(SrpActivity activity,
                                             SrpFragmentFactory fragmentFactory) {
        activity.fragmentFactory = fragmentFactory;
    }

    /**
     * The method is named after the field feedback rather than after its type, so a
     * UserEngagementManager is what ends up in activity.feedback.
     */
    public static void injectFeedback(SrpActivity activity, UserEngagementManager feedback) {
        activity.feedback = feedback;
    }

    public static void injectAnimationUtils(SrpActivity activity, AnimationUtils animationUtils) {
        activity.animationUtils = animationUtils;
    }

    public static void injectNotificationPromptManager(
            SrpActivity activity,
            NotificationPromptManager notificationPromptManager) {
        activity.notificationPromptManager = notificationPromptManager;
    }

    /**
     * Running any of these methods again replaces the previous value, so the last call for a field
     * decides what the activity holds.
     */
    public static void injectFeatureFlagsManager(SrpActivity activity, FeatureFlagsManager featureFlagsManager) {
        activity.featureFlagsManager = featureFlagsManager;
    }
}
