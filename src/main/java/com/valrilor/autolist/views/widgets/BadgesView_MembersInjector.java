/*
 * Sets the LocalStorage that a BadgesView reads viewed and contacted VINs from.
 */
package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.LocalStorage;

public final class BadgesView_MembersInjector {
  public static void injectStorage(BadgesView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
