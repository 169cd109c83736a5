/*
 * Assigns the given API Client to an EmailValidator's client field.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;

public final class EmailValidator_MembersInjector {
  public static void injectClient(EmailValidator instance, Client client) {
    instance.client = client;
  }
}
