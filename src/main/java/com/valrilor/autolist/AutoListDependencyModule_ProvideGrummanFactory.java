package com.valrilor.autolist;

import com.valrilor.autolist.utils.Grumman;

import unnamed.kh;
import unnamed.p04;

/**
 * Factory for Grumman. The module is its only input, so every get() just delegates to
 * provideGrumman.
 */
public final class AutoListDependencyModule_ProvideGrummanFactory implements p04 {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideGrummanFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideGrummanFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideGrummanFactory(module);
    }

    /**
     * The module's result passes through kh.d before it is returned.
     */
    public static Grumman provideGrumman(AutoListDependencyModule instance) {
        Grumman grumman = instance.provideGrumman();
        kh.d(grumman);
        return grumman;
    }

    @Override
    public Grumman get() {
        return provideGrumman(module);
    }
}
