package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;

import unnamed.CrashlyticsLogger;
import unnamed.DependencyProvider;

/**
 * Builds a new ShortcutUtils on every get(), pulling context, saved searches manager and crash
 * logger from their providers.
 */
public final class ShortcutUtils_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider savedSearchesManagerProvider;

  private final DependencyProvider crashlyticsProvider;

  private ShortcutUtils_Factory(DependencyProvider contextProvider,
      DependencyProvider savedSearchesManagerProvider,
      DependencyProvider crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.savedSearchesManagerProvider = savedSearchesManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public ShortcutUtils get() {
    // The context provider must yield the AutoList application itself, not just any Context, or
    // the cast throws.
    return newInstance((AutoList) contextProvider.get(), (SavedSearchesManager) savedSearchesManagerProvider.get(), (CrashlyticsLogger) crashlyticsProvider.get());
  }

  public static ShortcutUtils_Factory create(DependencyProvider contextProvider,
      DependencyProvider savedSearchesManagerProvider,
      DependencyProvider crashlyticsProvider) {
    return new ShortcutUtils_Factory(contextProvider, savedSearchesManagerProvider, crashlyticsProvider);
  }

  public static ShortcutUtils newInstance(AutoList context,
      SavedSearchesManager savedSearchesManager, CrashlyticsLogger crashlytics) {
    return new ShortcutUtils(context, savedSearchesManager, crashlytics);
  }
}
