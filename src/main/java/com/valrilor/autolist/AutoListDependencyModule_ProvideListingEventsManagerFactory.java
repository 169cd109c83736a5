package com.valrilor.autolist;

import a.a.b;
import a.a.d;

import com.valrilor.autolist.utils.ListingEventsManager;

/**
 * Factory that returns whatever the module's provideListingEventsManager gives. Nothing is cached
 * here, so each get() call asks the module again.
 */
public final class AutoListDependencyModule_ProvideListingEventsManagerFactory
    implements b<ListingEventsManager> {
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

  /**
   * Static entry point, so callers can get the value without creating a factory.
   */
  public static ListingEventsManager proxyProvideListingEventsManager(
      AutoListDependencyModule instance) {
    return d.a(instance.provideListingEventsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
