/*
 * Injects five dependencies into a SearchFiltersFragment: two view model factories, the feature
 * flags manager, a location helper and a notification prompt manager. Each static method assigns
 * one field of the instance directly and reads nothing else, so the calls are independent and
 * their order does not matter. A null argument is stored as is.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.location.LocationUtils;

/**
 * Abstract with only static methods, so callers use it without making an instance.
 */
public abstract class SearchFiltersFragment_MembersInjector {
  public static void injectMakesModelsViewModelFactory(
      SearchFiltersFragment instance, MakesModelsViewModelFactory makesModelsViewModelFactory) {
    instance.makesModelsViewModelFactory = makesModelsViewModelFactory;
  }

  public static void injectSearchFiltersViewModelFactory(
      SearchFiltersFragment instance,
      SearchFiltersViewModelFactory searchFiltersViewModelFactory) {
    instance.searchFiltersViewModelFactory = searchFiltersViewModelFactory;
  }

  public static void injectFeatureFlagsManager(
      SearchFiltersFragment instance, FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  public static void injectLocationUtils(SearchFiltersFragment instance, LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectNotificationPromptManager(
      SearchFiltersFragment instance, NotificationPromptManager notificationPromptManager) {
    instance.notificationPromptManager = notificationPromptManager;
  }
}
