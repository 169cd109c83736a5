/*
 * Holds one promoted aggregation from a search response and converts it to the PromotedAggregation
 * model through toEntity. It is also Parcelable: writeToParcel lays the fields out in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order. Any field added,
 * removed or reordered on one side must change the same way on the other.
 */
package com.valrilor.autolist.clean.adapter.repositories.search

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV1
import com.valrilor.autolist.models.PromotedAggregation
import java.util.HashMap

class PromotedAggregationResponseV1(
    var searchParameters: HashMap<String, Any>?,
    var displayName: String?,
    var displayLogoUri: String?,
    var tagline: String?,
    var taglineEs: String?,
    var position: Int,
    var hitsCount: Int,
    var totalCount: Int,
    var records: List<SearchVehicleResponseV1>,
) : Parcelable {
    /**
     * All fields pass through unchanged except records, which are mapped one by one, so order and
     * count are kept.
     */
    fun toEntity(): PromotedAggregation {
        return PromotedAggregation(
            searchParameters,
            displayName,
            displayLogoUri,
            tagline,
            taglineEs,
            position,
            hitsCount,
            totalCount,
            records.map { it.toEntity() },
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A presence flag comes first. A null map writes only 0. A two-entry map writes 1, 2, k1,
        // v1, k2, v2. An empty map writes 1, 0, so it reads back as an empty map rather than null.
        if (searchParameters == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(searchParameters!!.size)
            for ((k, v) in searchParameters!!) {
                writeString(k)
                writeValue(v)
            }
        }
        writeString(displayName)
        writeString(displayLogoUri)
        writeString(tagline)
        writeString(taglineEs)
        writeInt(position)
        writeInt(hitsCount)
        writeInt(totalCount)
        // The count is written before the vehicles so the reader knows how many creators to run.
        writeInt(records.size)
        for (vehicle in records) {
            vehicle.writeToParcel(this, flags)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PromotedAggregationResponseV1> {
        override fun createFromParcel(parcel: Parcel): PromotedAggregationResponseV1 {
            return PromotedAggregationResponseV1(
                // searchParameters
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Keys and values are read as they were written, nulls included
                    @Suppress("UNCHECKED_CAST")
                    (HashMap<String?, Any?>(size).also {
                        for (i in 0 until size) {
                            it[parcel.readString()] = parcel.readValue(
                                PromotedAggregationResponseV1::class.java.classLoader,
                            )
                        }
                    } as HashMap<String, Any>)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                // records
                List(
                    // size
                    parcel.readInt(),
                    // init
                    {
                        // The vehicle's own creator consumes exactly what its writeToParcel wrote.
                        // List runs this in index order, so records return in written order.
                        SearchVehicleResponseV1.CREATOR.createFromParcel(parcel)
                    },
                ),
            )
        }

        override fun newArray(size: Int): Array<PromotedAggregationResponseV1?> {
            return arrayOfNulls(size)
        }
    }
}
