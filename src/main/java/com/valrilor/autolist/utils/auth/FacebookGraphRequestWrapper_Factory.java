/*
 * Creates FacebookGraphRequestWrapper objects, which need no dependencies. create returns one
 * shared factory, built by the nested holder class on first use, while get and newInstance build a
 * new wrapper on every call.
 */
package com.valrilor.autolist.utils.auth;

import javax.inject.Provider;

public final class FacebookGraphRequestWrapper_Factory implements Provider {
    public abstract static class InstanceHolder {
        static final FacebookGraphRequestWrapper_Factory INSTANCE = new FacebookGraphRequestWrapper_Factory();
    }

    public static FacebookGraphRequestWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FacebookGraphRequestWrapper newInstance() {
        return new FacebookGraphRequestWrapper();
    }

    @Override
    public FacebookGraphRequestWrapper get() {
        return newInstance();
    }
}
