/*
 * Static setters that fill a OneTapLeadFragment's four dependency fields. Each writes one field
 * and reads nothing, so they can run in any order, and a repeated call just replaces the earlier
 * value.
 */
package com.valrilor.autolist.onetapcontact;

import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class OneTapLeadFragment_MembersInjector {
    /**
     * OneTapLeadEventEmitter needs no import because it lives in this package.
     */
    public static void injectEventEmitter(OneTapLeadFragment instance, OneTapLeadEventEmitter emitter) {
        instance.eventEmitter = emitter;
    }

    public static void injectQuickPicksFragmentFactory(OneTapLeadFragment instance, QuickPicksFragmentFactory factory) {
        instance.quickPicksFragmentFactory = factory;
    }

    public static void injectOneTapLeadViewModelFactory(OneTapLeadFragment instance, OneTapLeadViewModelFactory factory) {
        instance.oneTapLeadViewModelFactory = factory;
    }

    public static void injectFeatureFlagsManager(OneTapLeadFragment instance, FeatureFlagsManager manager) {
        instance.featureFlagsManager = manager;
    }
}
