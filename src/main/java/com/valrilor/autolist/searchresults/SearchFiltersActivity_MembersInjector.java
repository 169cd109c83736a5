/*
 * Sets the fragment factory on a SearchFiltersActivity by assigning its field directly; the method
 * stores the given reference and does nothing more.
 */
package com.valrilor.autolist.searchresults;

import com.valrilor.autolist.fragments.factories.SearchFiltersFragmentFactory;

public abstract class SearchFiltersActivity_MembersInjector {
	public static void injectSearchFiltersFragmentFactory(SearchFiltersActivity searchFiltersActivity,
			SearchFiltersFragmentFactory searchFiltersFragmentFactory) {
		searchFiltersActivity.searchFiltersFragmentFactory = searchFiltersFragmentFactory;
	}
}
