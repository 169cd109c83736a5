/*
 * Narrows the return type of Glide's chainable request options, so that a chain started on
 * GlideOptions keeps that type to its end and can be passed where GlideOptions is required. Each
 * override delegates to the RequestOptions method and casts the result. The cast relies on those
 * methods returning this object, or a clone of it when auto-cloning is on, and a clone keeps the
 * runtime class. No state is added; every setting lives in the inherited fields.
 */
package com.valrilor.autolist.utils;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request options whose chained calls return {@code GlideOptions} instead of the base type.
 */
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

  @NonNull
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions options) {
    // Copies the settings of the given options onto this one; GlideRequests uses this to wrap
    // plain RequestOptions into a GlideOptions.
    return (GlideOptions) super.apply(options);
  }

  @NonNull
  @Override
  public GlideOptions autoClone() {
    // After this call the options are locked, and later changes go to copies instead of throwing,
    // so a chain's result may be a different object from this one.
    return (GlideOptions) super.autoClone();
  }

  @NonNull
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @NonNull
  @Override
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @NonNull
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @NonNull
  @Override
  public GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @NonNull
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @NonNull
  @Override
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @NonNull
  @Override
  public GlideOptions lock() {
    super.lock();
    // Returns this instead of casting the base result, because locking changes the object in
    // place.
    return this;
  }

  @NonNull
  @Override
  public GlideOptions optionalCenterCrop() {
    // The optional variants apply their transformation only to resource types that support it,
    // instead of failing for the others.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @NonNull
  @Override
  public <Y> GlideOptions set(@NonNull e3.j_2 option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @NonNull
  @Override
  public GlideOptions signature(@NonNull e3.h_2 signature) {
    return (GlideOptions) super.signature(signature);
  }

  @NonNull
  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @NonNull
  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @NonNull
  @Override
  public GlideOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
    // Calls the two-argument overload with true, which marks the transformation as required,
    // rather than the base single-argument method.
    return (GlideOptions) transform(transformation, true);
  }

  @NonNull
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  public GlideOptions clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast succeeds.
    return (GlideOptions) super.clone();
  }
}
