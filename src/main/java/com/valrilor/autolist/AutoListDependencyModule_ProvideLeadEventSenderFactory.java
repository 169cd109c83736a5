/*
 * Builds a LeadEventSender for a Dagger graph from two inputs: the module given to create and a
 * tracker provider. Each get call pulls a tracker, hands both to the module's
 * provideLeadEventSender and rejects a null result, so every get call invokes the module again.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import com.valrilor.autolist.services.leadposting.LeadEventSender;
import com.valrilor.instrumentation.AlTracker;

import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideLeadEventSenderFactory implements Provider {
  private final AutoListDependencyModule module;

  /**
   * Kept as a provider, not as a tracker, so a tracker is fetched only when a sender is requested.
   */
  private final Provider trackerProvider;

  private AutoListDependencyModule_ProvideLeadEventSenderFactory(
      AutoListDependencyModule module, Provider trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static AutoListDependencyModule_ProvideLeadEventSenderFactory create(
      AutoListDependencyModule module, Provider trackerProvider) {
    return new AutoListDependencyModule_ProvideLeadEventSenderFactory(module, trackerProvider);
  }

  public static LeadEventSender provideLeadEventSender(AutoListDependencyModule instance, AlTracker tracker) {
    LeadEventSender sender = instance.provideLeadEventSender(tracker);
    Preconditions.checkNotNullFromProvides(sender);
    return sender;
  }

  @Override
  public LeadEventSender get() {
    // Each call takes a new value from trackerProvider and casts it to AlTracker, so that provider must
    // yield that type or a ClassCastException is thrown.
    return provideLeadEventSender(module, (AlTracker) trackerProvider.get());
  }
}
