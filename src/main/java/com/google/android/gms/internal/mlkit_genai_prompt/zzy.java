/*
 * Parcelable value that holds two ints and two strings. writeToParcel serializes it in the
 * SafeParcel format, the zzz creator reads it back, and the getters return the stored fields
 * unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzy extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzy> CREATOR = new zzz();
    private final int zza;
    private final int zzb;
    private final String zzc;
    private final String zzd;

    public zzy(int type, int count, String text, String label) {
        super(0);
        this.zza = type;
        this.zzb = count;
        this.zzc = text;
        this.zzd = label;
    }

    /**
     * Field ids 1 to 4 must stay in step with the ids the reading creator expects.
     * finishObjectHeader fills in the total size that beginObjectHeader reserved, and readers use
     * that size to find the end of the object.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int typeValue = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, typeValue);
        int countValue = this.zzb;
        SafeParcelWriter.writeInt(parcel, 2, countValue);
        // Because the flag is false, a null string is left out of the parcel instead of being
        // written as an explicit null, so a reader sees that field as absent.
        SafeParcelWriter.writeString(parcel, 3, this.zzc, false);
        SafeParcelWriter.writeString(parcel, 4, this.zzd, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public final int zza() {
        return this.zza;
    }

    public final int zzb() {
        return this.zzb;
    }

    public final String zzc() {
        return this.zzc;
    }

    public final String zzd() {
        return this.zzd;
    }
}
