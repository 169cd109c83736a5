/*
 * Rebuilds a zzy from a safe-parcel encoded Parcel and supplies typed zzy arrays for the
 * Parcelable.Creator contract. createFromParcel reads the object header to get the end offset,
 * then walks field headers up to that offset, routing ids 1 and 2 to the two ints and ids 3 and 4
 * to the two strings.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzz implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        int firstInt = 0;
        int secondInt = 0;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            char c = (char) readInt;
            if (c == 1) {
                firstInt = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                secondInt = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                firstString = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 4) {
                // Any other id is skipped by its encoded size, which keeps the read position on
                // the next field header.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondString = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that never appears keeps its default of 0 or null, and a repeated id overwrites
        // the earlier value.
        return new zzy(firstInt, secondInt, firstString, secondString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzy[i];
    }
}
