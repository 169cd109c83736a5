/*
 * Static setters that assign a presenter factory and a lead tracking builder into a
 * QuickPicksFragment; each write is independent, so order does not matter.
 */
package com.valrilor.autolist.quickpicks;

import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;

public abstract class QuickPicksFragment_MembersInjector {
    public static void injectPresenterFactory(QuickPicksFragment fragment, QuickPicksPresenter.Factory factory) {
        fragment.presenterFactory = factory;
    }

    public static void injectLeadTrackingBuilder(QuickPicksFragment fragment, LeadTrackingBuilder builder) {
        fragment.leadTrackingBuilder = builder;
    }
}
