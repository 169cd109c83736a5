package com.valrilor.autolist.views.widgets;

import a.b;

import com.valrilor.autolist.utils.LocalStorage;

/**
 * Assigns storage directly, so the field must stay non-private. It is null until injection runs.
 */
public final class VehicleContactView_MembersInjector implements b<VehicleContactView> {
  public static void injectStorage(VehicleContactView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
