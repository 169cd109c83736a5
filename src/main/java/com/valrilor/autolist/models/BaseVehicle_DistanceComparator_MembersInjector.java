/*
 * Dagger members injector that sets the LocationUtils field of a BaseVehicle.DistanceComparator.
 * The comparator's constructor calls the static injectLocationUtils directly with a value from the
 * app component. injectMembers is the provider-based route, and it fetches a fresh value on each
 * call.
 */
package com.valrilor.autolist.models;

import com.valrilor.autolist.utils.location.LocationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVehicle_DistanceComparator_MembersInjector implements MembersInjector<BaseVehicle.DistanceComparator> {
  public final Provider<LocationUtils> locationUtilsProvider;

  public BaseVehicle_DistanceComparator_MembersInjector(
      Provider<LocationUtils> locationUtilsProvider) {
    this.locationUtilsProvider = locationUtilsProvider;
  }

  public static MembersInjector<BaseVehicle.DistanceComparator> create(
      Provider<LocationUtils> locationUtilsProvider) {
    return new BaseVehicle_DistanceComparator_MembersInjector(locationUtilsProvider);
  }

  @Override
  public void injectMembers(BaseVehicle.DistanceComparator instance) {
    // Each call asks the provider again, so it may receive a different LocationUtils instance each
    // time.
    injectLocationUtils(instance, locationUtilsProvider.get());
  }

  public static void injectLocationUtils(BaseVehicle.DistanceComparator instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }
}
