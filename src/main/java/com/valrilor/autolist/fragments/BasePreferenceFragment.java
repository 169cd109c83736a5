package com.valrilor.autolist.fragments;

import android.os.Bundle;
import androidx.preference.PreferenceFragmentCompat;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import javax.inject.Inject;

/**
 * Base preference fragment for fragments with a settings screen
 * The class is responsible for calling the dagger injection code block
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
  @Inject
  public UserManager userManager;

  @Inject
  public LocalStorage storage;

  @Inject
  protected Analytics analytics;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Inject dagger objects
    AutoList.getApp().getComponent().inject(this);
    // Injection runs before super.onCreate, so the fields are already set for anything the base
    // onCreate triggers.
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The fragment is watched only after super.onDestroy, once it should no longer be referenced.
    AutoList.getRefWatcher().watch(this);
  }
}
