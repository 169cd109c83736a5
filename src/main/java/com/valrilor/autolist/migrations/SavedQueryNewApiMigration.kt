package com.valrilor.autolist.migrations

import android.net.Uri
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query

/**
 * This class handles the migration of the recent search.
 *
 * It updates the query params of the stored last search for the new api and stores it again.
 */
class SavedQueryNewApiMigration : Migration() {

  internal lateinit var storage: LocalStorage

  override fun migrate() {
    storage = (AutoList.getApp().component as DaggerAutoListComponent).provideLocalStorageProvider.get()

    // Get the previous saved Uri
    val lastSearch = storage.getLastSearch()

    // An absent or empty last search is left untouched, and nothing is stored again.
    if (lastSearch != null && lastSearch != Uri.EMPTY) {
      // if existing query, then make changes
      val newQuery = Query(lastSearch)

      // handle color
      newQuery.setMultiParam("color", null)

      // handle driveline
      val driveLines = newQuery.getMultiParamValues("driveline")

      // Driveline is only rewritten when 4WD is present. Color and hwy_mpg are cleared in every
      // case.
      if (driveLines.contains("4WD")) {
        driveLines.remove("4WD")
        driveLines.add("4X4")

        newQuery.setMultiParam("driveline", driveLines)
      }

      // handle mpg
      newQuery.setParam("hwy_mpg", null)

      // Store the new query
      storage.putLastSearch(newQuery.toUri())
    }
  }
}
