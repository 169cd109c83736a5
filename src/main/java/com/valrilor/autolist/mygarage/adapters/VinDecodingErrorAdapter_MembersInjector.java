/*
 * Assigns the supplied GlideImageLoader to a VinDecodingErrorAdapter's field directly, with no
 * null check made on it.
 */
package com.valrilor.autolist.mygarage.adapters;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class VinDecodingErrorAdapter_MembersInjector {
  public static void injectGlideImageLoader(VinDecodingErrorAdapter instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}
