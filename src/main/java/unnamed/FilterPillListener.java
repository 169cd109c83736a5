/*
 * Forwards events to one of two static handlers on the fragment it holds: kind 0 goes to
 * handleResult and every other kind to handleAlternateResult, each receiving the fragment, string
 * and bundle unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.valrilor.autolist.utils.filters.FilterPillFragment;

public final class FilterPillListener implements AnalyticsListener {
    public final int kind;
    public final FilterPillFragment fragment;

    public FilterPillListener(FilterPillFragment filterPillFragment, int i) {
        this.kind = i;
        this.fragment = filterPillFragment;
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                FilterPillFragment.handleResult(this.fragment, str, bundle);
                break;
            default:
                FilterPillFragment.handleAlternateResult(this.fragment, str, bundle);
                break;
        }
    }
}
