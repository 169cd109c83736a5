/*
 * Stores the given GlideImageLoader in a MyGarageHeaderAdapter's imageLoader field, replacing any
 * earlier value.
 */
package com.valrilor.autolist.mygarage.viewuservehicle;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class MyGarageHeaderAdapter_MembersInjector {
  public static void injectImageLoader(MyGarageHeaderAdapter instance,
      GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
