/*
 * No-argument function returning one of the fragment's two view-model factories. Kind 0 gives the
 * search-filters factory, and any other kind gives the make-model factory.
 */
package unnamed;

import com.valrilor.autolist.filters.MultiMakeModelFragment;

import kotlin.jvm.functions.Function0;

public final class MakeModelAction implements Function0
{
    public final MultiMakeModelFragment fragment;
    public final int kind;
    
    public MakeModelAction(final MultiMakeModelFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    public final Object invoke() {
        final int kind = this.kind;
        final MultiMakeModelFragment fragment = this.fragment;
        switch (kind) {
            default: {
                return MultiMakeModelFragment.provideMakeModelViewModelFactory(fragment);
            }
            case 0: {
                return MultiMakeModelFragment.provideSearchFiltersViewModelFactory(fragment);
            }
        }
    }
}
