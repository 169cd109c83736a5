/*
 * Sets the ad-utility and Crashlytics fields of an existing ImageGalleryAdapter, each with its own
 * static method and in any order.
 */
package com.valrilor.autolist.vdp.imagegallery;

import com.valrilor.autolist.ads.AdUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class ImageGalleryAdapter_MembersInjector {
  public static void injectAdUtils(ImageGalleryAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  /**
   * The Crashlytics instance is assigned as passed; null is not rejected.
   */
  public static void injectCrashlytics(ImageGalleryAdapter instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
