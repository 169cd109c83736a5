/*
 * Newer filter screen that uses view binding and picks its fragment from the fromSavedSearch
 * extra: a SavedSearchFiltersFragmentV2 or a SearchFiltersFragmentV2. Both fragments receive the
 * query parcelable taken directly from the intent. The saved-search one also receives
 * savedSearchId. Fragments are added only on a fresh start, because after recreation the
 * FragmentManager restores the one already in fragmentContainer.
 */
package com.valrilor.autolist.searchresults

import android.os.Bundle
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.databinding.ActivitySearchFiltersV2Binding
import com.valrilor.autolist.filters.SavedSearchFiltersFragmentV2
import com.valrilor.autolist.filters.SearchFiltersFragmentV2

class SearchFiltersActivityV2 : BaseActivity() {

    private lateinit var binding: ActivitySearchFiltersV2Binding

    override fun getContentViewId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchFiltersV2Binding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        if (intent.getBooleanExtra("fromSavedSearch", false)) {
            val transaction =
                supportFragmentManager.beginTransaction()
            val args = Bundle()
            args.putParcelable("query", intent.getParcelableExtra("query"))
            // A missing id becomes 0 here, unlike the -1 default that SavedSearchFiltersActivity
            // uses.
            args.putInt("savedSearchId", intent.getIntExtra("savedSearchId", 0))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            if (savedInstanceState == null) {
                transaction.add(
                    R.id.fragmentContainer,
                    SavedSearchFiltersFragmentV2::class.java, args
                )
                transaction.commit()
            }
        } else {
            val transaction =
                supportFragmentManager.beginTransaction()
            val args = Bundle()
            args.putParcelable("query", intent.getParcelableExtra("query"))
            // Only the plain search path sets a title.
            setTitle(getString(R.string.title_activity_search))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            if (savedInstanceState == null) {
                transaction.add(R.id.fragmentContainer, SearchFiltersFragmentV2::class.java, args)
                transaction.commit()
            }
        }
    }

    companion object
}
