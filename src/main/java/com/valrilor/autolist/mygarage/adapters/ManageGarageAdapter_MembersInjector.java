/*
 * Sets a ManageGarageAdapter's glideImageLoader field to the passed loader, overwriting any
 * earlier value.
 */
package com.valrilor.autolist.mygarage.adapters;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ManageGarageAdapter_MembersInjector {
  public static void injectGlideImageLoader(ManageGarageAdapter instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}
