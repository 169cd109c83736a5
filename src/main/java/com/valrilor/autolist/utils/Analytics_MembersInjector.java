package com.valrilor.autolist.utils;

import dagger.MembersInjector;

/**
 * Dagger sets storage directly, so the field must stay non-private.
 */
public final class Analytics_MembersInjector implements MembersInjector<Analytics> {
  public static void injectStorage(Analytics instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
