/*
 * Two static setters place the image carousel fragment factory and the view model factory into the
 * matching fields of a VehicleImageActivity, assigning whatever is passed, null included.
 */
package com.valrilor.autolist.activities;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehicleImageViewModelFactory;
import com.valrilor.autolist.fragments.factories.ImageCarouselFragmentFactory;

public final class VehicleImageActivity_MembersInjector {
  public static void injectFragmentFactory(VehicleImageActivity instance,
      ImageCarouselFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectViewModelFactory(VehicleImageActivity instance,
      VehicleImageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
