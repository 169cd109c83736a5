/*
 * Assigns a MultiSelectCheckboxFilterView's last-search-result use case field from the argument,
 * replacing any earlier value without a null check.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;

public abstract class MultiSelectCheckboxFilterView_MembersInjector {
  public static void injectGetLastSearchResultUseCase(
      MultiSelectCheckboxFilterView instance,
      GetLastSearchResultUseCase getLastSearchResultUseCase) {
    instance.getLastSearchResultUseCase = getLastSearchResultUseCase;
  }
}
