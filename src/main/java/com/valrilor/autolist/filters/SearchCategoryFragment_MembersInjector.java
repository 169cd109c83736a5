/*
 * Stores the given location helper in a SearchCategoryFragment's locationUtils field, unchecked.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.utils.location.LocationUtils;

public abstract class SearchCategoryFragment_MembersInjector {
  public static void injectLocationUtils(
      SearchCategoryFragment instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}
