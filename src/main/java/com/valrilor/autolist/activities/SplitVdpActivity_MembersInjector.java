package com.valrilor.autolist.activities;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.ListingEventsManager;

/**
 * Fields are assigned directly, so the target field must not be private.
 */
public final class SplitVdpActivity_MembersInjector implements MembersInjector<SplitVdpActivity> {
  public static void injectListingEventsManager(SplitVdpActivity instance,
      ListingEventsManager listingEventsManager) {
    instance.listingEventsManager = listingEventsManager;
  }
}
