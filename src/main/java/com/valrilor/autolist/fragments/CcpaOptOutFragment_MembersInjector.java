/*
 * Static setter that stores a CcpaOptOutViewModel.Factory in the given fragment's package-private
 * viewModelFactory field, without checks.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.clean.adapter.ui.settings.CcpaOptOutViewModel;

public abstract class CcpaOptOutFragment_MembersInjector {
  public static void injectViewModelFactory(CcpaOptOutFragment fragment,
      CcpaOptOutViewModel.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
