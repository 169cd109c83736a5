package com.valrilor.autolist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;

import p3.c_2;

/**
 * Glide, lifecycle, tree node and context go straight to the base, and this class keeps no state
 * of its own.
 */
public class GlideRequests extends n_2 {
    public GlideRequests(@NonNull b_2 glide, @NonNull r3.g_2 lifecycle,
                         @NonNull r3.n_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Wraps options that are not already GlideOptions so the stored options always are.
    @Override
    public void setRequestOptions(@NonNull u3.h_2 toSet) {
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
    public GlideRequest<c_2> asGif() {
        return (GlideRequest<c_2>) super.asGif();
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
