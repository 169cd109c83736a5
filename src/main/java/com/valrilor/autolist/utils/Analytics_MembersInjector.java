/*
 * Assigns the given LocalStorage to the storage field of an Analytics instance.
 */
package com.valrilor.autolist.utils;

public final class Analytics_MembersInjector {
  public static void injectStorage(Analytics instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
