/*
 * Supplies a Grumman by calling the module's provideGrumman through the static method. get() uses
 * that method with the module stored by create. The factory needs no other inputs and keeps no
 * result, so every get() calls the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.Grumman;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideGrummanFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideGrummanFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideGrummanFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideGrummanFactory(module);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Grumman provideGrumman(AutoListDependencyModule instance) {
        Grumman grumman = instance.provideGrumman();
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(grumman);
        return grumman;
    }

    @Override
    public Grumman get() {
        return provideGrumman(module);
    }
}
