/*
 * One listener class serves two buttons: mode is fixed per instance, and each click passes the
 * stored fragment and the clicked view to a static handler.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.fragments.NationwideSearchPromptFragment;

// Forwards clicks to one of two NationwideSearchPromptFragment handlers, chosen by mode.
public final class PromptClickListener implements View.OnClickListener {
    public final int mode;
    public final NationwideSearchPromptFragment fragment;

    public PromptClickListener(NationwideSearchPromptFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                NationwideSearchPromptFragment.onCloseButtonClick(fragment, v);
                break;

            // Every mode except 0, including negative or unexpected values, goes to the
            // set-location handler.
            default:
                NationwideSearchPromptFragment.onSetLocationButtonClick(fragment, v);
        }
    }
}
