/*
 * Dagger MembersInjector for ShortcutUtils that supplies its SavedSearchesManager, the one from
 * the searchalerts package. The provider is kept at construction and asked once on each
 * injectMembers call. The static setter assigns the field directly.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShortcutUtils_MembersInjector implements MembersInjector<ShortcutUtils> {
  private final Provider<SavedSearchesManager> savedSearchesManagerProvider;

  public ShortcutUtils_MembersInjector(Provider<SavedSearchesManager> savedSearchesManagerProvider) {
    this.savedSearchesManagerProvider = savedSearchesManagerProvider;
  }

  @Override
  public void injectMembers(ShortcutUtils instance) {
    injectSavedSearchesManager(instance, savedSearchesManagerProvider.get());
  }

  public static void injectSavedSearchesManager(
      ShortcutUtils instance, SavedSearchesManager savedSearchesManager) {
    instance.savedSearchesManager = savedSearchesManager;
  }
}
