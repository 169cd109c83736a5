/*
 * Supplies a HomeFragment with its feature flags, view-model factory, coroutine scope and
 * home-page event emitter, one static setter per field, each overwriting the field with the
 * argument as given.
 */
package com.valrilor.autolist.homescreen;

import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter;
import com.valrilor.autolist.utils.FeatureFlagsManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class HomeFragment_MembersInjector {
  public static void injectFeatureFlagsManager(HomeFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }

  /**
   * Takes the nested HomeFragmentViewModel.Factory type, not a standalone factory class.
   */
  public static void injectViewModelFactory(HomeFragment instance,
      HomeFragmentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment keeps whatever CoroutineScope instance it is handed.
   */
  public static void injectAppScope(HomeFragment instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  /**
   * No null check; a null emitter is stored as is.
   */
  public static void injectHomePageEventEmitter(HomeFragment instance,
      HomePageEventEmitter homePageEventEmitter) {
    instance.homePageEventEmitter = homePageEventEmitter;
  }
}
