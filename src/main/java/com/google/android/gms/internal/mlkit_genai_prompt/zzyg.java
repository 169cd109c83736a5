/*
 * zzb() runs zzc on first use through a Kotlin Lazy and returns the same map on later calls. zzc
 * returns an empty LinkedHashMap when ServiceLoader finds no ServiceProvider with this class's
 * loader. When it finds one, it throws the exception that MiscHelpers.throwClassCast supplies.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import unnamed.MiscHelpers;
import unnamed.ServiceProvider;
import kotlin.collections.MapsKt;

public final class zzyg {
    public static final int zza = 0;
    private static final Lazy zzb = LazyKt.lazy(() -> zzc());

    private zzyg() {
    }

    public static final Map zzb() {
        return (Map) zzb.getValue();
    }

    private static final Map zzc() {
        ServiceLoader loader = ServiceLoader.load(ServiceProvider.class, zzyg.class.getClassLoader());
        loader.getClass();
        // ServiceLoader is not a Collection, so the size falls back to 10. mapCapacity turns that
        // into 14, and the floor on the next line raises it to 16.
        int expected = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(loader, 10));
        int capacity = expected < 16 ? 16 : expected;
        LinkedHashMap destination = new LinkedHashMap(capacity);
        Iterator iterator = loader.iterator();
        if (iterator.hasNext()) {
            throw MiscHelpers.throwClassCast(iterator);
        }
        return destination;
    }
}
