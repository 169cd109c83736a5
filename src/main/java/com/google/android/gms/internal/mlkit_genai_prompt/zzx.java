package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelFieldReader;

public final class zzx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelFieldReader.readHeader(parcel);
        ArrayList list = null;
        while (parcel.dataPosition() < size) {
            int fieldHeader = parcel.readInt();
            if ((char) fieldHeader != '\u0001') {
                ParcelFieldReader.skipField(fieldHeader, parcel);
            } else {
                list = ParcelFieldReader.readTypedList(parcel, fieldHeader, zzy.CREATOR);
            }
        }
        ParcelFieldReader.ensureAtEnd(size, parcel);
        return new zzw(list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}
