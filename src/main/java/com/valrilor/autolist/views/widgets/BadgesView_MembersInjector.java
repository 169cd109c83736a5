package com.valrilor.autolist.views.widgets;

import com.valrilor.autolist.utils.LocalStorage;

import dagger.MembersInjector;

public final class BadgesView_MembersInjector implements MembersInjector<BadgesView> {
  public static void injectStorage(BadgesView instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
