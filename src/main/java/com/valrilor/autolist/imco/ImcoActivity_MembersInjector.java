/*
 * Assigns an ImcoActivity's view-model factory and fragment factory by writing straight into its
 * fields; the two setters are independent, so they can run in either order.
 */
package com.valrilor.autolist.imco;

public abstract class ImcoActivity_MembersInjector {
  public static void injectImcoViewModelFactory(ImcoActivity instance,
      ImcoViewModelFactory imcoViewModelFactory) {
    instance.imcoViewModelFactory = imcoViewModelFactory;
  }

  public static void injectImcoFragmentFactory(ImcoActivity instance,
      ImcoFragmentFactory imcoFragmentFactory) {
    instance.imcoFragmentFactory = imcoFragmentFactory;
  }
}
