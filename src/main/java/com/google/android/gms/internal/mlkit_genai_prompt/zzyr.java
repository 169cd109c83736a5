/*
 * Comparator that sorts zzhv items by their zzb() float, highest first.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Comparator;

public final class zzyr implements Comparator {
    // Orders items by descending score.
    @Override
    public final int compare(Object o1, Object o2) {
        // Float.compareTo ranks NaN above every value, so NaN scores sort first.
        return Float.valueOf(((zzhv)o2).zzb()).compareTo(((zzhv)o1).zzb());
    }
}
