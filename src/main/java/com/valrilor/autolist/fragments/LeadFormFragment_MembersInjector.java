/*
 * Injects an AuthManager and a UserEngagementManager into a LeadFormFragment by writing its two
 * fields directly. injectMembers takes a value from each Provider every time it is called. The two
 * static methods let a caller set either field with an instance it already holds.
 */
package com.valrilor.autolist.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.UserEngagementManager;

public final class LeadFormFragment_MembersInjector implements MembersInjector<LeadFormFragment> {
    private final Provider<AuthManager> authManagerProvider;

    private final Provider<UserEngagementManager> userEngagementManagerProvider;

    public LeadFormFragment_MembersInjector(Provider<AuthManager> authManagerProvider, Provider<UserEngagementManager> userEngagementManagerProvider) {
        this.authManagerProvider = authManagerProvider;
        this.userEngagementManagerProvider = userEngagementManagerProvider;
    }

    @Override
    public void injectMembers(LeadFormFragment instance) {
        // Each get() is called at injection time, not in the constructor, so the providers can be
        // built before the objects they supply exist.
        injectAuthManager(instance, authManagerProvider.get());
        injectUserEngagementManager(instance, userEngagementManagerProvider.get());
    }
    public static void injectAuthManager(LeadFormFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectUserEngagementManager(LeadFormFragment instance, UserEngagementManager userEngagementManager) {
        instance.userEngagementManager = userEngagementManager;
    }
}
