/*
 * Fills an ImcoSurveyFragment's image loader and view-model factory by assigning its fields
 * directly; the two setters do not depend on each other.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.utils.GlideImageLoader;

public abstract class ImcoSurveyFragment_MembersInjector {
  public static void injectImageLoader(ImcoSurveyFragment instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImcoViewModelFactory(ImcoSurveyFragment instance,
      ImcoViewModelFactory imcoViewModelFactory) {
    instance.imcoViewModelFactory = imcoViewModelFactory;
  }
}
