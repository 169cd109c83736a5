/*
 * Sets the Glide image loader on an ImcoOfferSuccessView by writing its field directly, replacing
 * any earlier value.
 */
package com.valrilor.autolist.imco.views;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ImcoOfferSuccessView_MembersInjector {
  public static void injectGlideImageLoader(ImcoOfferSuccessView instance,
      GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }
}
