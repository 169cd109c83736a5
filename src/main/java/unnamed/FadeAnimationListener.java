/*
 * Finishes a swap between two caption text views that an animator drives. At start the incoming
 * view becomes visible but fully transparent. At end the controller records the new state and
 * drops its animator reference, the outgoing view is hidden, and the incoming view is reset to
 * full opacity with no vertical offset. Either view may be null, and each step is skipped for a
 * missing view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class FadeAnimationListener extends AnimatorListenerAdapter
{
    public final CaptionController owner;
    public final int state;
    public final TextView hiddenView;
    public final int mode;
    public final TextView shownView;
    
    public FadeAnimationListener(final CaptionController owner, final int state, final TextView hiddenView, final int mode, final TextView shownView) {
        this.owner = owner;
        this.state = state;
        this.hiddenView = hiddenView;
        this.mode = mode;
        this.shownView = shownView;
    }
    
    public final void onAnimationEnd(final Animator animator) {
        final int state = this.state;
        final CaptionController owner = this.owner;
        owner.displayedState = state;
        owner.captionAnimator = null;
        final TextView hiddenView = this.hiddenView;
        if (hiddenView != null) {
            // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
            hiddenView.setVisibility(4);
            // Mode 1 also clears the controller's error text once the outgoing view is hidden.
            if (this.mode == 1) {
                final TextView errorView = owner.errorView;
                if (errorView != null) {
                    errorView.setText((CharSequence)null);
                }
            }
        }
        final TextView shownView = this.shownView;
        if (shownView != null) {
            shownView.setTranslationY(0.0f);
            shownView.setAlpha(1.0f);
        }
    }
    
    public final void onAnimationStart(final Animator animator) {
        final TextView shownView = this.shownView;
        if (shownView != null) {
            // 0 is View.VISIBLE. Alpha starts at 0, and onAnimationEnd sets it to 1 whatever the
            // animator left.
            shownView.setVisibility(0);
            shownView.setAlpha(0.0f);
        }
    }
}
