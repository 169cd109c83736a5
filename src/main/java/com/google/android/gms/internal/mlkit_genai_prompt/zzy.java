package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelFieldWriter;

/**
 * Parcelable holding two ints and two strings, written as numbered fields 1 to 4.
 */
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

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelFieldWriter.beginObject(20293, parcel);
        int typeValue = this.zza;
        // Header size 4 marks a 4-byte int. The field numbers are what the reader matches on, so
        // renumbering breaks parcels written by other builds.
        ParcelFieldWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(typeValue);
        int countValue = this.zzb;
        ParcelFieldWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(countValue);
        ParcelFieldWriter.writeString(parcel, 3, this.zzc, false);
        ParcelFieldWriter.writeString(parcel, 4, this.zzd, false);
        ParcelFieldWriter.finishObject(start, parcel);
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
