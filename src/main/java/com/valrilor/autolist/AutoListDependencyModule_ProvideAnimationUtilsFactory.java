/*
 * Supplies AnimationUtils straight from the module with no inputs; get delegates to the static
 * provideAnimationUtils, which rejects a null result through Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.AnimationUtils;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAnimationUtilsFactory implements Provider {

    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideAnimationUtilsFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideAnimationUtilsFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideAnimationUtilsFactory(module);
    }

    public static AnimationUtils provideAnimationUtils(AutoListDependencyModule module) {
        AnimationUtils animationUtils = module.provideAnimationUtils();
        Preconditions.checkNotNull(animationUtils);
        return animationUtils;
    }

    @Override
    public AnimationUtils get() {
        // Each call asks the module again, so any reuse of one instance comes from the module
        // itself.
        return provideAnimationUtils(this.module);
    }
}
