/*
 * Stores a MyGarageFragmentFactory on a MyGarageActivity by direct field assignment, with no
 * checks.
 */
package com.valrilor.autolist.mygarage;

public abstract class MyGarageActivity_MembersInjector {
  public static void injectFragmentFactory(MyGarageActivity instance,
      MyGarageFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
