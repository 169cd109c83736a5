/*
 * Declares the app's Glide module with no overrides, so Glide keeps its default options.
 */
package com.valrilor.autolist.utils;

import com.bumptech.glide.module.AppGlideModule;

public final class AutolistGlideModule extends AppGlideModule {
}
