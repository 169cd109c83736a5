/*
 * Supplies a FeedbackManager to the dependency graph by calling the module's
 * provideFeedbackManager on every get, with no caching in this class. The static create,
 * provideInstance and proxy methods give the same result without a factory instance, and a null
 * from the module is rejected with a NullPointerException carrying the message below.
 */
package com.valrilor.autolist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valrilor.autolist.utils.FeedbackManager;

public final class AutoListDependencyModule_ProvideFeedbackManagerFactory implements Factory<FeedbackManager> {
  private final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideFeedbackManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public FeedbackManager get() {
    return provideInstance(module);
  }

  public static FeedbackManager provideInstance(AutoListDependencyModule module) {
    return proxyProvideFeedbackManager(module);
  }

  public static AutoListDependencyModule_ProvideFeedbackManagerFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideFeedbackManagerFactory(module);
  }

  public static FeedbackManager proxyProvideFeedbackManager(AutoListDependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
