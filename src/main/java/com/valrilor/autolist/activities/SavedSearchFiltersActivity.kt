/*
 * Variant of the search-filter screen that hosts SavedSearchFiltersFragment. initFragment reuses a
 * fragment restored in the main container. Only when the container is empty does it build one
 * through the fragment factory, give it the intent's query and saved-search id, and add it under
 * its class name as tag.
 */
package com.valrilor.autolist.activities

import android.os.Bundle

import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.SavedSearchFiltersFragment
import com.valrilor.autolist.utils.Query

class SavedSearchFiltersActivity : SearchFiltersActivity() {

    companion object

    private val savedSearchId: Int
        get() = intent.getIntExtra("savedSearchId", -1)

    override fun initFragment() {
        searchFiltersFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as SavedSearchFiltersFragment?
        if (searchFiltersFragment == null) {
            searchFiltersFragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                SavedSearchFiltersFragment::class.java.name
            ) as? SavedSearchFiltersFragment
            // Arguments are attached before the fragment is added, since Fragment.setArguments is
            // refused once the fragment's state is saved.
            searchFiltersFragment?.apply {
                val bundle = Bundle().apply {
                    putParcelable("query", Query(intent.data))
                    putInt("savedSearchId", savedSearchId)
                }
                arguments = bundle
            }
            searchFiltersFragment?.let {
                supportFragmentManager.beginTransaction().replace(
                    R.id.main_fragment_container,
                    it,
                    SavedSearchFiltersFragment::class.java.name
                ).commit()
            }
        }
        // Runs for both restored and newly created fragments, so the filter-apply listener is set
        // on either path.
        searchFiltersFragment?.setFilterApplyListener(this)
    }
}
