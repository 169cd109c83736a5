/*
 * Sets the feature flags manager on an ImageGalleryFragment with one direct field write and no
 * validation of the argument.
 */
package com.valrilor.autolist.vdp.imagegallery;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public abstract class ImageGalleryFragment_MembersInjector {

  public static void injectFeatureFlagsManager(ImageGalleryFragment instance,
      FeatureFlagsManager featureFlagsManager) {
    instance.featureFlagsManager = featureFlagsManager;
  }
}
