package com.valrilor.autolist;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.datetime.Clock;

/**
 * Factory for the Clock value from the module's provideSystemClock. It takes no inputs besides the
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
     * The result is checked for null before it is returned.
     */
    public static Clock provideSystemClock(AutoListDependencyModule instance) {
        Clock clock = instance.provideSystemClock();
        Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }

    @Override
    public Clock get() {
        return provideSystemClock(module);
    }
}
