package com.valrilor.autolist.models

import com.valrilor.autolist.clean.domain.entities.Vehicle

data class Favorites(
    var error: Map<String, String> = emptyMap(),
    var favorites: List<Favorite> = emptyList(),
    var deletedVins: List<String> = emptyList()
) {
  fun getVehicles(): List<Vehicle> {
    return favorites.map { it.toVehicle() }
  }

  fun getVins(): Set<String> {
    // A favorite without a searchVehicle gives its own vin; one with no vin at all is skipped,
    // and duplicate VINs collapse into one entry.
    return favorites.mapNotNull { favorite -> favorite.searchVehicle?.vin ?: favorite.vin }.toSet()
  }

  fun size(): Int {
    return favorites.size
  }
}
