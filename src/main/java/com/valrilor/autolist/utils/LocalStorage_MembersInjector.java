package com.valrilor.autolist.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

/**
 * Dagger sets sharedPreferences directly; the field must stay non-private.
 */
public final class LocalStorage_MembersInjector implements MembersInjector<LocalStorage> {
  public static void injectSharedPreferences(
      LocalStorage instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
