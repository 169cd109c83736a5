/*
 * Holds one dealer fee and writes it to and reads it from a Parcel by hand; writeToParcel and
 * CREATOR must handle the same fields in the same order, and FeeTax reuses both to nest its fee
 * list.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcel
import android.os.Parcelable

data class DealerFee(
    val amount: Int? = null,
    val currency: String? = null,
    val name: String? = null,
    val type: String? = null,
    val source: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A 0/1 flag comes before amount so that null can be told apart from a value; for
            // example, 250 writes 1 then 250, while null writes just 0.
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(amount)
            }
            // writeString accepts null, so the strings need no flag.
            writeString(currency)
            writeString(name)
            writeString(type)
            writeString(source)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DealerFee> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                DealerFee(
                    amount = if (readInt() == 0) null else readInt(),
                    currency = readString(),
                    name = readString(),
                    type = readString(),
                    source = readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DealerFee?>(size)
        }
    }
}
