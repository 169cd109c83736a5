/*
 * Assigns the supplied fragment factory directly to the given SearchFiltersActivity's field.
 * Nothing is validated, so passing null leaves the field null.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.fragments.factories.SearchFiltersFragmentFactory;

public final class SearchFiltersActivity_MembersInjector {
  public static void injectSearchFiltersFragmentFactory(SearchFiltersActivity instance,
      SearchFiltersFragmentFactory searchFiltersFragmentFactory) {
    instance.searchFiltersFragmentFactory = searchFiltersFragmentFactory;
  }
}
