/*
 * Supplies a VehicleImageActivity with its carousel fragment factory and its view model factory.
 * Both types share this package, so no imports are needed, and the two setters are independent.
 */
package com.valrilor.autolist.vdp.imagegallery;

public abstract class VehicleImageActivity_MembersInjector {

  public static void injectFragmentFactory(VehicleImageActivity instance,
      ImageCarouselFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectViewModelFactory(VehicleImageActivity instance,
      VehicleImageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
