/*
 * Static setters that put the API client and local storage into a VoiceSearchActivity's fields,
 * one method each, without checks.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.LocalStorage;

public final class VoiceSearchActivity_MembersInjector {
  public static void injectClient(VoiceSearchActivity instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(VoiceSearchActivity instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
