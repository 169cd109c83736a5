/*
 * Supplies new LeadTrackingBuilder objects through a factory with no dependencies. create always
 * returns the one shared factory from InstanceHolder, while get() still builds a new builder on
 * each call.
 */
package com.valrilor.autolist.services.leadposting;

import javax.inject.Provider;

public final class LeadTrackingBuilder_Factory implements Provider {
    @Override
    public LeadTrackingBuilder get() {
        return newInstance();
    }

    public static LeadTrackingBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LeadTrackingBuilder newInstance() {
        return new LeadTrackingBuilder();
    }

    public abstract static class InstanceHolder {
        static final LeadTrackingBuilder_Factory INSTANCE = new LeadTrackingBuilder_Factory();
    }
}
