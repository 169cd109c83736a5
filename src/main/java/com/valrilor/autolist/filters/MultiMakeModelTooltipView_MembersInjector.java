/*
 * Assigns a LocalStorage to the storage field of a given MultiMakeModelTooltipView instance.
 */
package com.valrilor.autolist.filters;

import com.valrilor.autolist.utils.LocalStorage;

public abstract class MultiMakeModelTooltipView_MembersInjector {
  public static void injectStorage(MultiMakeModelTooltipView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
