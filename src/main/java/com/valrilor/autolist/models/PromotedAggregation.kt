/*
 * Holds a promoted group of search results: its raw search parameters, display texts, position,
 * counts and vehicles, and it can be passed through a Parcel. searchParamsQuery builds a Query
 * from searchParameters on first use and caches it. localizedTagline picks the Spanish or the
 * default tagline. Creator must read the fields in exactly the order writeToParcel writes them: a
 * presence flag and the map entries, four strings, three ints, then a vehicle count followed by
 * each vehicle.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.LocalizationUtils
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils

data class PromotedAggregation(
    var searchParameters: HashMap<String, Any?>?,
    var displayName: String?,
    var displayLogoUri: String?,
    var tagline: String?,
    var taglineEs: String?,
    var position: Int,
    var hitsCount: Int,
    var totalCount: Int,
    var vehicles: List<Vehicle>
) : Parcelable {
    /**
     * The cache is declared in the class body, so it is neither parcelled nor copied by copy(). It
     * is built again after unparcelling and is not reset if searchParameters is later reassigned.
     */
    private var query: Query? = null

    val searchParamsQuery: Query
        get() {
            val localQuery = query ?: Query(
                SearchUtils.getSearchParamsAsMultimap(searchParameters))
            query = localQuery
            return localQuery
        }

    val localizedTagline: String?
        get() = if (LocalizationUtils.isSpanish()) taglineEs else tagline

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromotedAggregation> = Creator()
    }

    class Creator : Parcelable.Creator<PromotedAggregation> {
        override fun createFromParcel(parcel: Parcel): PromotedAggregation {
            // A leading 0 means the map was null. Otherwise a size and that many key/value pairs
            // follow, e.g. one entry is written as 1, 1, key, value.
            val searchParams: HashMap<String, Any?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String, Any?>(size).apply {
                    for (i in 0 until size) {
                        val key = parcel.readString()
                        // The class loader lets readValue rebuild value types that are not built
                        // into the framework.
                        val value = parcel.readValue(PromotedAggregation::class.java.classLoader)
                        put(key, value)
                    }
                }
            }
            val displayName = parcel.readString()
            val displayLogoUri = parcel.readString()
            val tagline = parcel.readString()
            val taglineEs = parcel.readString()
            val position = parcel.readInt()
            val hitsCount = parcel.readInt()
            val totalCount = parcel.readInt()

            // The count prefix from writeToParcel tells how many Vehicle records follow.
            val vehiclesSize = parcel.readInt()
            val vehicles = ArrayList<Vehicle>(vehiclesSize)
            for (i in 0 until vehiclesSize) {
                vehicles.add(Vehicle.CREATOR.createFromParcel(parcel))
            }

            return PromotedAggregation(
                searchParameters = searchParams,
                displayName = displayName,
                displayLogoUri = displayLogoUri,
                tagline = tagline,
                taglineEs = taglineEs,
                position = position,
                hitsCount = hitsCount,
                totalCount = totalCount,
                vehicles = vehicles
            )
        }

        override fun newArray(size: Int): Array<PromotedAggregation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // let returns the Unit of its last call, which is non-null, so writeInt(0) runs only when
        // the map is null.
        searchParameters?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        } ?: dest.writeInt(0)

        dest.writeString(displayName)
        dest.writeString(displayLogoUri)
        dest.writeString(tagline)
        dest.writeString(taglineEs)
        dest.writeInt(position)
        dest.writeInt(hitsCount)
        dest.writeInt(totalCount)
        // The size is written first so createFromParcel knows how many vehicles to read.
        dest.writeInt(vehicles.size)
        vehicles.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
