/*
 * Supplies a view-model factory for the guest-login fragment it holds, choosing by kind when
 * invoked: 0 returns the vehicles search factory and any other value the survey factory. Each
 * invocation calls the fragment's static provider again, so nothing is cached here.
 */
package unnamed;

import com.valrilor.autolist.searchresults.SearchResultsSaveGuestLoginFragment;

import kotlin.jvm.functions.Function0;

public final class GuestLoginAction implements Function0 {
    public final int kind;
    public final SearchResultsSaveGuestLoginFragment fragment;

    public GuestLoginAction(SearchResultsSaveGuestLoginFragment searchResultsSaveGuestLoginFragment, int i) {
        this.kind = i;
        this.fragment = searchResultsSaveGuestLoginFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchResultsSaveGuestLoginFragment.provideVehiclesSearchViewModelFactory(this.fragment);
            default:
                return SearchResultsSaveGuestLoginFragment.provideSurveyViewModelFactory(this.fragment);
        }
    }
}
