package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        while (parcel.dataPosition() < size) {
            int fieldHeader = parcel.readInt();
            if ((char) fieldHeader != '\u0001') {
                SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                list = SafeParcelReader.createTypedList(parcel, fieldHeader, zzy.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new zzw(list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
