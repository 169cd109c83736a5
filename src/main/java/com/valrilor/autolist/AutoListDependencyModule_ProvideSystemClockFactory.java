package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.xb0;

/**
 * Factory for the xb0 value from the module's provideSystemClock. It takes no inputs besides the
 * module.
 */
public final class AutoListDependencyModule_ProvideSystemClockFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideSystemClockFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideSystemClockFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideSystemClockFactory(module);
    }

    /**
     * The result passes through kh.d before it is returned.
     */
    public static xb0 provideSystemClock(AutoListDependencyModule instance) {
        xb0 clock = instance.provideSystemClock();
        Preconditions.d(clock);
        return clock;
    }

    @Override
    public xb0 get() {
        return provideSystemClock(module);
    }
}
