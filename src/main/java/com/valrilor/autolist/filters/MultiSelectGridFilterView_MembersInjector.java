/*
 * Assigns a MultiSelectGridFilterView's last-search-result use case field from the argument,
 * replacing any earlier value without a null check.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;

public abstract class MultiSelectGridFilterView_MembersInjector {
  public static void injectGetLastSearchResultUseCase(
      MultiSelectGridFilterView instance,
      GetLastSearchResultUseCase getLastSearchResultUseCase) {
    instance.getLastSearchResultUseCase = getLastSearchResultUseCase;
  }
}
