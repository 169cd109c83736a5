/*
 * Builds fragments for the fragment manager so that both search-filter screens get the model
 * options manager, the result-count view-model factory and the event emitter through their
 * constructors. Any other class name goes to the default FragmentFactory behavior, so the factory
 * has to be installed before these fragments are created or restored.
 */
package com.valrilor.autolist.fragments.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModelFactory
import com.valrilor.autolist.clean.domain.events.SearchFiltersEventEmitter
import com.valrilor.autolist.fragments.SavedSearchFiltersFragment
import com.valrilor.autolist.fragments.SearchFiltersFragment
import com.valrilor.autolist.utils.ModelOptionsManager

class SearchFiltersFragmentFactory(
    private val modelOptionsManager: ModelOptionsManager,
    private val searchResultCountViewModelFactory: SearchResultCountViewModelFactory,
    private val searchFiltersEventEmitter: SearchFiltersEventEmitter,
) : FragmentFactory() {
    /**
     * loadFragmentClass turns the name into a class, and matching is by exact class, so a subclass
     * of either fragment goes to the default path.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            when (loadFragmentClass(classLoader, className)) {
                SearchFiltersFragment::class.java -> SearchFiltersFragment(
                        modelOptionsManager,
                        searchResultCountViewModelFactory,
                        searchFiltersEventEmitter,
                )
                SavedSearchFiltersFragment::class.java -> SavedSearchFiltersFragment(
                        modelOptionsManager,
                        searchResultCountViewModelFactory,
                        searchFiltersEventEmitter,
                )
                else -> super.instantiate(classLoader, className)
            }
}
