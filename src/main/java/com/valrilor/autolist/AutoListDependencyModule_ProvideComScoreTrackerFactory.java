/*
 * Supplies a ComScoreTracker through javax.inject.Provider. Each get call takes the current
 * AutoList from appProvider and hands it to the module's provideComScoreTracker, and this class
 * caches nothing. The static helper rejects a null tracker with a NullPointerException carrying
 * the message shown. create is a shortcut for the constructor.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.core.analytics.ComScoreTracker;

import javax.inject.Provider;

import java.util.Objects;

public final class AutoListDependencyModule_ProvideComScoreTrackerFactory implements Provider {
  public final AutoListDependencyModule module;

  public final Provider<AutoList> appProvider;

  public AutoListDependencyModule_ProvideComScoreTrackerFactory(AutoListDependencyModule module,
      Provider<AutoList> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ComScoreTracker get() {
    return provideComScoreTracker(module, appProvider.get());
  }

  public static AutoListDependencyModule_ProvideComScoreTrackerFactory create(
      AutoListDependencyModule module, Provider<AutoList> appProvider) {
    return new AutoListDependencyModule_ProvideComScoreTrackerFactory(module, appProvider);
  }

  public static ComScoreTracker provideComScoreTracker(AutoListDependencyModule instance,
      AutoList app) {
    ComScoreTracker tracker = instance.provideComScoreTracker(app);
    Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
