/*
 * Groups a prompt prefix with two optional file descriptors, one for writing and one for reading,
 * both null by default. Equality and hash cover all three fields. Only getters are provided, so
 * each value is fixed when the object is built.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import android.os.ParcelFileDescriptor

public class zzaal(
    private val promptPrefix: String,
    private val fileDescriptorToWrite: ParcelFileDescriptor? = null,
    private val fileDescriptorToRead: ParcelFileDescriptor? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zzaal) return false
        if (promptPrefix != other.promptPrefix) return false
        if (fileDescriptorToWrite != other.fileDescriptorToWrite) return false
        if (fileDescriptorToRead != other.fileDescriptorToRead) return false
        return true
    }

    override fun hashCode(): Int {
        var result = promptPrefix.hashCode()
        // A missing descriptor adds 0 to the hash, so a null write or read descriptor still gives
        // a stable value.
        result = result * 31 + (fileDescriptorToWrite?.hashCode() ?: 0)
        result = result * 31 + (fileDescriptorToRead?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrefixParameters(promptPrefix=$promptPrefix, fileDescriptorToWrite=$fileDescriptorToWrite, fileDescriptorToRead=$fileDescriptorToRead)"
    }

    public fun zza(): String = promptPrefix

    public fun zzb(): ParcelFileDescriptor? = fileDescriptorToWrite

    public fun zzc(): ParcelFileDescriptor? = fileDescriptorToRead
}
