package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.LocalStorage;

/**
 * Assigns storage directly, so the field must stay non-private. It is null until injection runs.
 */
public final class VehicleContactView_MembersInjector implements MembersInjector<VehicleContactView> {
  public static void injectStorage(VehicleContactView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
