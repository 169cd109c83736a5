/*
 * Supplies ListingEventsManager instances to the dependency graph by calling
 * provideListingEventsManager on the module it holds. Both get and the static proxy follow that
 * one path, so each call asks the module again. A null result throws a NullPointerException
 * carrying the message below.
 */
package com.valrilor.autolist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valrilor.autolist.utils.ListingEventsManager;

public final class AutoListDependencyModule_ProvideListingEventsManagerFactory
    implements Factory<ListingEventsManager> {
  private final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideListingEventsManagerFactory(
      AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public ListingEventsManager get() {
    return proxyProvideListingEventsManager(module);
  }

  public static AutoListDependencyModule_ProvideListingEventsManagerFactory create(
      AutoListDependencyModule module) {
    return new AutoListDependencyModule_ProvideListingEventsManagerFactory(module);
  }

  public static ListingEventsManager proxyProvideListingEventsManager(
      AutoListDependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideListingEventsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
