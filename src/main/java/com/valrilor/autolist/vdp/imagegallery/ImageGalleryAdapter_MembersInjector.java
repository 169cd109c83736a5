package com.valrilor.autolist.vdp.imagegallery;

import com.valrilor.autolist.ads.AdUtils;

import unnamed.CrashlyticsLogger;

/**
 * Holds only static setters. Each assigns one adapter field directly and stores a null argument
 * unchecked.
 */
public abstract class ImageGalleryAdapter_MembersInjector {
  public static void injectAdUtils(ImageGalleryAdapter instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectCrashlytics(ImageGalleryAdapter instance, CrashlyticsLogger crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
