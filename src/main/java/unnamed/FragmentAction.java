/*
 * A Function0 that returns one of two view model factories from a FilterDialogFragment, choosing
 * by the kind given at construction.
 */
package unnamed;

import com.valrilor.autolist.filters.FilterDialogFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final FilterDialogFragment fragment;

    public FragmentAction(FilterDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FilterDialogFragment fragment = this.fragment;
        // Kind 0 returns the search-filters factory; every other value, not just 1, falls to the
        // make-model factory.
        switch (kind) {
            case 0:
                return FilterDialogFragment.provideSearchFiltersViewModelFactory$lambda$4(fragment);
            default:
                return FilterDialogFragment.provideMakeModelViewModelFactory$lambda$3(fragment);
        }
    }
}
