/*
 * Adds listing events to LocalStorage, and on flush sends whatever storage hands back as one batch
 * through the API Client. The constructor fills client and storage from the application component,
 * so that component must exist before construction.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.models.ListingEvent;

import java.util.ArrayList;

public class ListingEventsManager {

  Client client;

  LocalStorage storage;

  public ListingEventsManager() {
    AutoList.getApp().getComponent().inject(this);
  }

  public void logEvent(ListingEvent event) {
    storage.addListingEvent(event);
  }

  public void logEvents(ArrayList<ListingEvent> events) {
    storage.addListingEvents(events);
  }

  public void flushEvents() {
    ArrayList<ListingEvent> listingEvents = storage.flushListingEvents();
    if (!listingEvents.isEmpty()) {
      // The second argument is null, so the outcome of the batch request is not observed here.
      client.listingEventBatch(listingEvents, null);
    }
  }

}
