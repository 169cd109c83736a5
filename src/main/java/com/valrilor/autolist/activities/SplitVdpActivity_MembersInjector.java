/*
 * Fills the ListingEventsManager field of a SplitVdpActivity. injectMembers takes one value from
 * the provider on each call and passes it to the static setter. Callers can also use that setter
 * directly to assign a given instance.
 */
package com.valrilor.autolist.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.valrilor.autolist.utils.ListingEventsManager;

public final class SplitVdpActivity_MembersInjector implements MembersInjector<SplitVdpActivity> {
  private final Provider<ListingEventsManager> listingEventsManagerProvider;

  public SplitVdpActivity_MembersInjector(
      Provider<ListingEventsManager> listingEventsManagerProvider) {
    this.listingEventsManagerProvider = listingEventsManagerProvider;
  }

  @Override
  public void injectMembers(SplitVdpActivity instance) {
    injectListingEventsManager(instance, listingEventsManagerProvider.get());
  }
  public static void injectListingEventsManager(SplitVdpActivity instance,
      ListingEventsManager listingEventsManager) {
    instance.listingEventsManager = listingEventsManager;
  }
}
