/*
 * Gives a MakeModelFilterView its last-search-result use case and feature flags manager by
 * assigning each one to the matching field; the two methods are independent and may run in either
 * order.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase;
import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class MakeModelFilterView_MembersInjector {
  public static void injectGetLastSearchResultUseCase(
      MakeModelFilterView instance, GetLastSearchResultUseCase getLastSearchResultUseCase) {
    instance.getLastSearchResultUseCase = getLastSearchResultUseCase;
  }

  public static void injectFeatureFlagsManager(
      MakeModelFilterView instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
