/*
 * Writes a given API client straight into a ModelOptionsManager's client field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

public abstract class ModelOptionsManager_MembersInjector {
  public static void injectClient(ModelOptionsManager instance, Client client) {
    instance.client = client;
  }
}
