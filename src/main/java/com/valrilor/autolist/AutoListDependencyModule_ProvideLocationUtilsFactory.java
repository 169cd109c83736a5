/*
 * Supplies LocationUtils from the module's provideLocationUtils, with no input besides the module
 * held since create. get() delegates to the static method, so each call returns whatever the
 * module returns at that moment.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.location.LocationUtils;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideLocationUtilsFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideLocationUtilsFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    /**
     * The module passed here is kept for the factory's life, and it is the one get() calls.
     */
    public static AutoListDependencyModule_ProvideLocationUtilsFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideLocationUtilsFactory(module);
    }

    /**
     * The module builds the utils, and the result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static LocationUtils provideLocationUtils(AutoListDependencyModule instance) {
        LocationUtils utils = instance.provideLocationUtils();
        Preconditions.checkNotNullFromProvides(utils);
        return utils;
    }

    @Override
    public LocationUtils get() {
        return provideLocationUtils(module);
    }
}
