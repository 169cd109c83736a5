/*
 * Rebuilds a zzaj from a Parcel written in the SafeParcel format. createFromParcel reads the
 * object header to find where the object ends, then loops over field headers until it reaches that
 * point. Field 1 is decoded as an int, and fields 2 and 3 as nested zzbt and zzq objects through
 * their CREATORs. Any other id is skipped. A field missing from the parcel keeps its default of 0
 * or null.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzak implements Parcelable.Creator<com.google.android.gms.internal.mlkit_genai_prompt.zzaj> {
	@Override
	public final com.google.android.gms.internal.mlkit_genai_prompt.zzaj createFromParcel(Parcel parcel) {
		int looper_validateHeader = SafeParcelReader.validateObjectHeader(parcel);
		int customCamera2View = 0;
		com.google.android.gms.internal.mlkit_genai_prompt.zzbt wrapPlugins = null;
		com.google.android.gms.internal.mlkit_genai_prompt.zzq calciteLayour = null;
		while (parcel.dataPosition() < looper_validateHeader) {
			int ImageView_srcCompat = parcel.readInt();
			// In SafeParcel the field id sits in the low 16 bits of each header, and the char cast
			// keeps only those bits; a header whose low 16 bits equal 3 selects the zzq branch.
			switch ((char)ImageView_srcCompat) {
				case (char)1:
					customCamera2View = SafeParcelReader.readInt(parcel, ImageView_srcCompat);
					break;
				case (char)2:
					wrapPlugins = (com.google.android.gms.internal.mlkit_genai_prompt.zzbt) SafeParcelReader.createParcelable(parcel, ImageView_srcCompat, com.google.android.gms.internal.mlkit_genai_prompt.zzbt.CREATOR);
					break;
				case (char)3:
					calciteLayour = (com.google.android.gms.internal.mlkit_genai_prompt.zzq) SafeParcelReader.createParcelable(parcel, ImageView_srcCompat, com.google.android.gms.internal.mlkit_genai_prompt.zzq.CREATOR);
					break;
				default:
					// Skipping unknown ids moves past their payload, so a parcel with extra fields
					// still decodes.
					SafeParcelReader.skipUnknownField(parcel, ImageView_srcCompat);
			}
		}
		// SafeParcelReader throws a ParseException here if reading did not stop exactly at the
		// object's end.
		SafeParcelReader.ensureAtEnd(parcel, looper_validateHeader);
		return new com.google.android.gms.internal.mlkit_genai_prompt.zzaj(customCamera2View, wrapPlugins, calciteLayour);
	}

	@Override
	public final com.google.android.gms.internal.mlkit_genai_prompt.zzaj[] newArray(int len) {
		return new com.google.android.gms.internal.mlkit_genai_prompt.zzaj[len];
	}
}
