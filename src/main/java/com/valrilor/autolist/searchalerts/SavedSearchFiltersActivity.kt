/*
 * Opens the search filter screen for a saved search by putting a SavedSearchFiltersFragment in the
 * container in place of the plain filter fragment. It passes that fragment the query built from
 * the launching intent's data and the saved search id. Back, Up, result and permission handling
 * are inherited from SearchFiltersActivity, whose onCreate calls initFragment.
 */
package com.valrilor.autolist.searchalerts

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.SavedSearchFiltersFragment
import com.valrilor.autolist.searchresults.SearchFiltersActivity
import com.valrilor.autolist.utils.Query

class SavedSearchFiltersActivity : SearchFiltersActivity() {

    /**
     * When the launching intent has no savedSearchId extra this returns -1, and that value reaches
     * the fragment unchanged.
     */
    private fun getSavedSearchId(): Int {
        return intent.getIntExtra("savedSearchId", -1)
    }

    override fun initFragment() {
        // Reuses a fragment that the FragmentManager restored into the container after recreation,
        // so a second fragment is not stacked on top of it. The nullable cast throws if the
        // container holds a fragment of another type.
        searchFiltersFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container) as SavedSearchFiltersFragment?

        if (searchFiltersFragment == null) {
            searchFiltersFragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                SavedSearchFiltersFragment::class.java.name
            ) as? SavedSearchFiltersFragment

            searchFiltersFragment?.apply {
                arguments = Bundle().apply {
                    putParcelable("query", Query(intent.data))
                    putInt("savedSearchId", getSavedSearchId())
                }
            }

            searchFiltersFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.main_fragment_container, it, SavedSearchFiltersFragment::class.java.name)
                    .commit()
            }
        }

        searchFiltersFragment?.setFilterApplyListener(this)
    }

    companion object
}
