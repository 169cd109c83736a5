/*
 * Holds one page of vehicle search results with hit and total counts, optional ad data and
 * optional facet counts, and writes itself to and rebuilds itself from a Parcel by hand. Raw
 * response records become Vehicle entities only when vehicles is read, and that list is kept for
 * later reads. writeToParcel and Creator.createFromParcel must handle fields in exactly the same
 * order, with an int flag of 0 for null or 1 for present before every nullable value.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV2
import com.valrilor.autolist.clean.domain.entities.Vehicle

data class SearchResultV2(private val records: List<SearchVehicleResponseV2>,
                          override val hitsCount: Int = 0,
                          override val totalCount: Int = 0,
                          override val adInfo: AdInfo?,
                          val facetCounts: Map<String, Map<String, Int?>?>? = null) : SearchResult, Parcelable {

    /**
     * This cache for vehicles is declared outside the constructor, so equals, hashCode, copy and
     * the parcel all leave it out.
     */
    private var vehicleRecords: MutableList<Vehicle>? = null

    override val vehicles: List<Vehicle>
        get() {
            vehicleRecords = vehicleRecords ?: mutableListOf()
            // The list is filled only while it is empty, so records are mapped once. With no
            // records it stays empty, and the mapping is simply repeated on each read.
            if (vehicleRecords?.isEmpty() == true) vehicleRecords?.addAll(records.map { it.toEntity() })

            return vehicleRecords ?: listOf()
        }

    /**
     * For example, facetCounts {"make": {"Ford": 3, "Kia": null}} is written as 1, 1, "make", 1,
     * 2, "Ford", 1, 3, "Kia", 0, after the records, the counts and the ad flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The record count goes first, so the reader knows how many records to read back.
            writeInt(records.size)
            records.forEach { it.writeToParcel(this, flags) }
            writeInt(hitsCount)
            writeInt(totalCount)
            if (adInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adInfo.writeToParcel(this, flags)
            }

            if (facetCounts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(facetCounts.size)
                facetCounts.forEach {
                    writeString(it.key)

                    val valueCounter = it.value
                    if (valueCounter == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(valueCounter.size)
                        valueCounter.forEach { (key, value) ->
                            writeString(key)

                            if (value == null) {
                                writeInt(0)
                            } else {
                                writeInt(1)
                                writeInt(value)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fields in the same order that writeToParcel writes them.
     */
    class Creator : Parcelable.Creator<SearchResultV2> {
        override fun createFromParcel(input: Parcel): SearchResultV2 {
            val recordsCount = input.readInt()
            val records = ArrayList<SearchVehicleResponseV2>(recordsCount)
            for (i in 0 until recordsCount) {
                records.add(parcelableCreator<SearchVehicleResponseV2>().createFromParcel(input))
            }
            val hitsCount = input.readInt()
            val totalCount = input.readInt()

            val adInfo: AdInfo? = if (input.readInt() == 0) {
                null
            } else {
                AdInfo.CREATOR.createFromParcel(input)
            }

            val facetCounts: Map<String, Map<String, Int?>?>? = if (input.readInt() == 0) {
                null
            } else {
                val facetCountsSize = input.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val facetCountsResult: MutableMap<String, Map<String, Int?>?> = LinkedHashMap(facetCountsSize)
                for (i in 0 until facetCountsSize) {
                    val key = input.readString()
                    val valueCounter: MutableMap<String, Int?>? = if (input.readInt() == 0) {
                        null
                    } else {
                        val valueCountSize = input.readInt()
                        val result: MutableMap<String, Int?> = LinkedHashMap(valueCountSize)
                        for (j in 0 until valueCountSize) {
                            result.put(input.readString() ?: "", if (input.readInt() == 0) {
                                null
                            } else {
                                input.readInt()
                            })
                        }
                        result
                    }
                    // A null key read from the parcel becomes an empty string, so two such keys
                    // end up as one entry and the later value replaces the earlier one.
                    facetCountsResult.put(key ?: "", valueCounter)
                }
                facetCountsResult
            }

            return SearchResultV2(records, hitsCount, totalCount, adInfo, facetCounts)
        }

        override fun newArray(size: Int): Array<SearchResultV2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultV2> = Creator()
    }
}
