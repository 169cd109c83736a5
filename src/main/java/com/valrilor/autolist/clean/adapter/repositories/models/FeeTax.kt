/*
 * Groups a no-fees flag, a dealer fee list and a total price, and writes them to a Parcel by hand
 * in that order, each after a 0/1 null flag; CREATOR must read them back in exactly the same
 * sequence.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcel
import android.os.Parcelable

data class FeeTax(
    val noFees: Boolean? = null,
    val dealerFees: List<DealerFee>? = null,
    val totalPrice: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (noFees == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After its presence flag, noFees is stored as an int, 1 for true and 0 for false.
                writeInt(if (noFees) 1 else 0)
            }

            if (dealerFees == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes first so the reader knows how many nested DealerFee records
                // follow; each fee then writes its own fields straight into dest.
                writeInt(dealerFees.size)
                dealerFees.forEach { it.writeToParcel(dest, flags) }
            }

            if (totalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalPrice)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeTax> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FeeTax(
                    noFees = if (readInt() == 0) null else readInt() != 0,
                    dealerFees = if (readInt() == 0) null else (1..readInt()).map {
                        DealerFee.CREATOR.createFromParcel(this)
                    },
                    totalPrice = if (readInt() == 0) null else readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FeeTax?>(size)
        }
    }
}
