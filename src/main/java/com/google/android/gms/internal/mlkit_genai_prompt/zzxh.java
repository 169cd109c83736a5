/*
 * Builds a cache name as "cache_<epoch millis>_<first 8 UUID characters>". For example, millis
 * 1000 and a UUID starting "1b4e28ba" give "cache_1000_1b4e28ba".
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Arrays;
import java.util.UUID;

public final class zzxh {
    public static final String zza() {
        zzxp directory = zzxp.zza;
        Object[] args = new Object[2];
        long timestamp = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        String shortId = uuid.substring(0, 8);
        args[0] = timestamp;
        args[1] = shortId;
        return String.format("cache_%s_%s", Arrays.copyOf(args, 2));
    }
}
