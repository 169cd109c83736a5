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
    // Favorites whose searchVehicle or vin is null are skipped, and duplicate VINs collapse into
    // one entry.
    return favorites.mapNotNull { favorite -> favorite.searchVehicle?.vin }.toSet()
  }

  fun size(): Int {
    return favorites.size
  }
}
