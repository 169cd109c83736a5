/*
 * Builds ShortcutUtils objects from three Providers stored by create. Each get calls them in
 * constructor order and casts the values to AutoList, SavedSearchesManager and FirebaseCrashlytics
 * before calling newInstance. The context provider must yield the application class itself, not
 * just any Context, or the cast fails with ClassCastException. Nothing is cached between calls.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

public final class ShortcutUtils_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider savedSearchesManagerProvider;

  private final Provider crashlyticsProvider;

  private ShortcutUtils_Factory(Provider contextProvider,
      Provider savedSearchesManagerProvider,
      Provider crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.savedSearchesManagerProvider = savedSearchesManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public ShortcutUtils get() {
    return newInstance((AutoList) contextProvider.get(), (SavedSearchesManager) savedSearchesManagerProvider.get(), (FirebaseCrashlytics) crashlyticsProvider.get());
  }

  public static ShortcutUtils_Factory create(Provider contextProvider,
      Provider savedSearchesManagerProvider,
      Provider crashlyticsProvider) {
    return new ShortcutUtils_Factory(contextProvider, savedSearchesManagerProvider, crashlyticsProvider);
  }

  public static ShortcutUtils newInstance(AutoList context,
      SavedSearchesManager savedSearchesManager, FirebaseCrashlytics crashlytics) {
    return new ShortcutUtils(context, savedSearchesManager, crashlytics);
  }
}
