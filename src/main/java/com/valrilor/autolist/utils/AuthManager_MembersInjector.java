/*
 * Static setters that assign a FirebaseAuth, a dagger Lazy of UserManager, an API Client and a
 * LocalStorage to the matching AuthManager fields. Because a Lazy is passed, no UserManager is
 * created here; that happens on the Lazy's first get.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.api.Client;
import com.google.firebase.auth.FirebaseAuth;

import dagger.Lazy;

public final class AuthManager_MembersInjector {
  public static void injectAuth(AuthManager instance, FirebaseAuth auth) {
    instance.auth = auth;
  }

  public static void injectLazyUserManager(
      AuthManager instance, Lazy<UserManager> lazyUserManager) {
    instance.lazyUserManager = lazyUserManager;
  }

  public static void injectClient(AuthManager instance, Client client) {
    instance.client = client;
  }

  public static void injectStorage(AuthManager instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
