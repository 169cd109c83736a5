/*
 * A single click listener class serves three buttons. Action 0 calls the guided-search handler, 1
 * the save-search handler, and any other value the search-CTA handler, each a static fragment
 * method.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.filters.SearchFiltersFragment;

public final class SearchFiltersClickListener implements View.OnClickListener {
    public final int action;
    public final SearchFiltersFragment fragment;

    public SearchFiltersClickListener(SearchFiltersFragment searchFiltersFragment, int action) {
        this.action = action;
        this.fragment = searchFiltersFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1 fall through to the CTA handler instead of being ignored.
        switch (this.action) {
            case 0:
                SearchFiltersFragment.onGuidedSearchClicked(this.fragment, view);
                return;
            case 1:
                SearchFiltersFragment.onSaveSearchClicked(this.fragment, view);
                return;
            default:
                SearchFiltersFragment.onSearchCtaClicked(this.fragment, view);
                return;
        }
    }
}
