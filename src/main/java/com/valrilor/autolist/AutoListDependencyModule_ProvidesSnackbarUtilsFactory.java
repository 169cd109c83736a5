/*
 * Supplies SnackbarUtils from the module's providesSnackbarUtils, with the module stored by create
 * as the only input. get() delegates to the static method, which checks the result. Nothing is
 * cached, so each get() calls the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.SnackbarUtils;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvidesSnackbarUtilsFactory implements Provider {
    /**
     * Set once by create and read on each get().
     */
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvidesSnackbarUtilsFactory(
            AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvidesSnackbarUtilsFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvidesSnackbarUtilsFactory(module);
    }

    /**
     * The module builds the utils, and the result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SnackbarUtils providesSnackbarUtils(AutoListDependencyModule instance) {
        SnackbarUtils utils = instance.providesSnackbarUtils();
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(utils);
        return utils;
    }

    @Override
    public SnackbarUtils get() {
        return providesSnackbarUtils(module);
    }
}
