/*
 * Assigns the saved-searches manager to the fragment's protected field, reachable because both
 * classes share a package.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.searchalerts.SavedSearchesManager;

public final class BaseSearchFragment_MembersInjector {
  public static void injectSavedSearchesManager(BaseSearchFragment instance,
      SavedSearchesManager savedSearchesManager) {
    instance.savedSearchesManager = savedSearchesManager;
  }
}
