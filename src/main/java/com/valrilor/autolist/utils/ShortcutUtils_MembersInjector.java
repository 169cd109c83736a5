package com.valrilor.autolist.utils;

import dagger.MembersInjector;

/**
 * Dagger assigns savedSearchesManager directly; the field must stay non-private.
 */
public final class ShortcutUtils_MembersInjector implements MembersInjector<ShortcutUtils> {
  public static void injectSavedSearchesManager(
      ShortcutUtils instance, SavedSearchesManager savedSearchesManager) {
    instance.savedSearchesManager = savedSearchesManager;
  }
}
