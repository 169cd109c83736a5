package com.valrilor.autolist.fragments;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.SavedSearchesManager;

/**
 * Assigns savedSearchesManager directly, so that field must stay non-private.
 */
public final class BaseSearchFragment_MembersInjector implements MembersInjector<BaseSearchFragment> {
  public static void injectSavedSearchesManager(BaseSearchFragment instance,
      SavedSearchesManager savedSearchesManager) {
    instance.savedSearchesManager = savedSearchesManager;
  }
}
