/*
 * Holds the metadata for one cache entry: a name used as its key, a storage path, a last access
 * time and the model it belongs to. Equality and hash cover all four fields, so two entries that
 * differ only in access time are not equal. zzc turns the entry into a JSON object for storage.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONException
import org.json.JSONObject

public class zzaab(
    private val name: String,
    private val path: String,
    private val lastAccessTime: Long,
    private val modelName: String
) : zzxi {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zzaab) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (lastAccessTime != other.lastAccessTime) return false
        if (modelName != other.modelName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + path.hashCode()
        // Long.hashCode folds the 64-bit time into an Int, so very different timestamps can still
        // hash the same.
        result = result * 31 + lastAccessTime.hashCode()
        result = result * 31 + modelName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImplicitCacheMetadata(name=$name, path=$path, lastAccessTime=$lastAccessTime, modelName=$modelName)"
    }

    override fun zza(): String = name

    override fun zzb(): String = path

    @Throws(JSONException::class)
    override fun zzc(): JSONObject {
        val json = JSONObject()
        // The name is written under the key "id", not "name". The other three fields use
        // snake_case keys, which are needed to read this JSON back.
        json.put("id", name)
        json.put("path", path)
        json.put("last_access_time", lastAccessTime)
        json.put("model_name", modelName)
        return json
    }

    public fun zzd(): Long = lastAccessTime

    public fun zze(): String = modelName
}
