/*
 * Caches content for a prompt prefix, keyed as "prefix_modelName", and leaves storage to zzb. zza
 * looks up an entry and drops it when its model does not match. zzb opens the stored content and,
 * on success, saves the entry again with a new access time. zzc stores fresh metadata and passes
 * zzi as the eviction rule. The companion keeps one shared instance, set with zzg and read with
 * zzf.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log

public class zzaag(
    private val zzb: zzxg,
    private val zzd: zzxp = zzxp.zza
) {
    public suspend fun zza(
        context: Context,
        promptPrefix: String,
        modelName: String
    ): zzaab? {
        // An empty prefix never reaches the store and always gives null.
        if (promptPrefix.isEmpty()) {
            return null
        }

        val cacheKey = zzj(promptPrefix, modelName)
        // Even on a key hit, the stored model must match. For example, a lookup for "abc" and
        // model "m1" gives null if the entry holds model "m2".
        return zzb.zza(context, cacheKey)?.takeIf { it.zze() == modelName }
    }

    public suspend fun zzb(context: Context, metadata: zzaab): ParcelFileDescriptor? {
        val cacheKey = metadata.zza()
        val cachedContent = zzb.zza(context, cacheKey) ?: return null

        // The access time is refreshed only when zzd returns a descriptor. The name stays the
        // requested key, while the path and model come from the stored entry.
        return zzb.zzd(context, cachedContent)
            ?.also { pfd ->
                val updatedMetadata = zzaab(
                    name = cacheKey,
                    path = cachedContent.zzb(),
                    lastAccessTime = System.currentTimeMillis(),
                    modelName = cachedContent.zze()
                )
                zzb.zzc(context, updatedMetadata)
            }
    }

    public suspend fun zzc(
        context: Context,
        promptPrefix: String,
        modelName: String
    ): zzaab? {
        if (promptPrefix.isEmpty()) {
            return null
        }

        val cacheKey = zzj(promptPrefix, modelName)
        // New entries get a path from zzxh.zza() and the current time. zzi is handed over as a
        // function reference to choose which entries to drop.
        return zzb.zze(
            context,
            zzaab(
                name = cacheKey,
                path = zzxh.zza(),
                lastAccessTime = System.currentTimeMillis(),
                modelName = modelName
            ),
            ::zzi
        )
    }

    public suspend fun zzd(context: Context, metadata: zzaab): Boolean {
        return zzb.zzf(context, metadata)
    }

    public suspend fun zze(context: Context) {
        zzb.zzg(context)
    }

    // Keeps at most 10 entries; returns the least recently used ones that must be evicted.
    private fun zzi(cache: Map<String, zzaab>): Collection<zzaab> {
        // The order comes from zzaae. For example, 13 entries give 13 - 10 = 3 to remove, taken
        // from the front of the sorted list, and exactly 10 entries give none.
        return if (cache.size > 10) {
            cache.values
                .sortedWith(zzaae())
                .take(cache.size - 10)
                .onEach { metadata ->
                    Log.i("ImplicitCacheManager", "Cache limit reached. Remove least recent used cache with name ${metadata.zza()}")
                }
        } else {
            emptyList()
        }
    }

    private fun zzj(promptPrefix: String, modelName: String): String {
        // For example, prefix "Hi" and model "m1" give the key "Hi_m1".
        return "${promptPrefix}_$modelName"
    }

    public companion object {
        @Volatile
        private var zzc: zzaag? = null

        @JvmStatic
        public fun zzf(): zzaag? {
            return zzc
        }

        @JvmStatic
        public fun zzg(instance: zzaag?) {
            this.zzc = instance
        }
    }
}
