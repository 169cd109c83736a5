/*
 * Writes the search filters view model factory into an ExploreFiltersFragment's field, with no
 * check on the argument.
 */
package com.valrilor.autolist.filters;

public abstract class ExploreFiltersFragment_MembersInjector {
  public static void injectSearchFiltersViewModelFactory(
      ExploreFiltersFragment instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }
}
