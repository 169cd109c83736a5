package com.valrilor.autolist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Glide, lifecycle, tree node and context go straight to the base, and this class keeps no state
 * of its own.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                         @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps options that are not already GlideOptions so the stored options always are.
    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Returns a {@link GlideRequest} so that its chained calls keep the specific type.
     */
    @Override
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The casts in asGif, asBitmap and both load overloads hold only as long as the base
        // builds its requests through this method.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Returns a {@link GlideRequest} for drawables.
     */
    @Override
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        // Calls this class's as directly, so the result is a GlideRequest without relying on the
        // base.
        return as(Drawable.class);
    }

    /**
     * Returns a {@link GlideRequest} for animated GIFs.
     */
    @Override
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * Returns a {@link GlideRequest} for bitmaps.
     */
    @Override
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Loads the given resource id as a drawable.
     */
    @Override
    @NonNull
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Loads the given string as a drawable.
     */
    @Override
    @NonNull
    public GlideRequest<Drawable> load(String resourceString) {
        return (GlideRequest<Drawable>) super.load(resourceString);
    }

}
