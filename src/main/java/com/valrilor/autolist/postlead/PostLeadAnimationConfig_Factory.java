/*
 * One shared factory whose get() builds a fresh PostLeadAnimationConfig on every call; configs are
 * never cached.
 */
package com.valrilor.autolist.postlead;

import javax.inject.Provider;

public final class PostLeadAnimationConfig_Factory implements Provider {
    /**
     * INSTANCE is built lazily, when create() first touches this holder.
     */
    public static abstract class InstanceHolder {
        static final PostLeadAnimationConfig_Factory INSTANCE = new PostLeadAnimationConfig_Factory();
    }

    public static PostLeadAnimationConfig_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PostLeadAnimationConfig newInstance() {
        return new PostLeadAnimationConfig();
    }

    @Override
    public PostLeadAnimationConfig get() {
        return newInstance();
    }
}
