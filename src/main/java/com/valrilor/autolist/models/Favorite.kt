/*
 * Describes a favourited vehicle by VIN with optional summary fields and converts it to a Vehicle
 * entity; an attached search vehicle, if set, takes precedence, and only the favourite's creation
 * time is copied onto its entity.
 */
package com.valrilor.autolist.models

import com.valrilor.autolist.clean.adapter.repositories.models.SearchVehicleResponseV1
import com.valrilor.autolist.clean.domain.entities.Vehicle

data class Favorite (
        val id: Int? = null,
        val make: String? = null,
        val model: String? = null,
        val primaryPhotoUrl: String?= null,
        val thumbnailUrlLarge: String? =null,
        val vin: String,
        val year: Int? = null,
        val vehiclePrice: Int? = null,
        val recentPriceDrop: Boolean? = null,
        val createdAt: String? = null
) {
    /**
     * Declared in the class body rather than the constructor, so it takes no part in the generated
     * equals, hashCode, toString or copy.
     */
    @JvmField
    var searchVehicle: SearchVehicleResponseV1? = null

    fun toVehicle(): Vehicle {
        return searchVehicle?.let { searchVehicle ->
            searchVehicle.toEntity().apply { favCreatedAt = this@Favorite.createdAt }
        } ?: Vehicle(
                vin,
                false,
                make = make,
                model = model,
                primaryPhotoUrl = primaryPhotoUrl,
                recentPriceDrop = recentPriceDrop,
                thumbnailUrlLarge = thumbnailUrlLarge,
                year = year,
                favCreatedAt = createdAt)
    }
}
