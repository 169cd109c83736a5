/*
 * Writes a LocationUtils and a PlacesClient directly into a PlacesAutocompleteContainerFragment's
 * fields; the two static setters are independent and do no null checks.
 */
package com.valrilor.autolist.utils.location;

import com.google.android.libraries.places.api.net.PlacesClient;

public abstract class PlacesAutocompleteContainerFragment_MembersInjector {
  public static void injectLocationUtils(PlacesAutocompleteContainerFragment instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectPlacesClient(PlacesAutocompleteContainerFragment instance,
      PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }
}
