/*
 * Finishes one side of a change animation when its animator ends. The handler restores the view's
 * alpha and translation and tells the owner the holder has finished. It then removes the holder
 * from the owner's running collection and lets the owner check whether all work is done. Kind 0
 * handles the old holder and any other kind handles the new one. onAnimationStart does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ChangePair item;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final ChangeAnimator owner;

    public ViewAnimEndListener(ChangeAnimator owner, ChangePair item, ViewPropertyAnimator animator, View view, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }

    private final void onFirstKindStart(Animator animator) {}

    private final void onOtherKindStart(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        ChangePair item = this.item;
        ChangeAnimator owner = this.owner;
        View view = this.view;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch(kind) {
            case 0: {
                // Clears the listener first, so a later animation on the same animator does not
                // run this handler again.
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                owner.dispatchFinished(item.oldHolder);
                owner.running.remove(item.oldHolder);
                // Runs last, after the removal, so the owner checks a running collection that no
                // longer holds this holder.
                owner.finishIfDone();
                return;
            }
            default: {
                viewPropertyAnimator.setListener(null);
                view.setAlpha(1f);
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                owner.dispatchFinished(item.newHolder);
                owner.running.remove(item.newHolder);
                owner.finishIfDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch(this.kind) {
        }
    }
}
