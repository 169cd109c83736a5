/*
 * Forwards each frame of a value animation to a crossfade transition, together with the two views
 * it fades between.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CrossfadeTransition transition;
    public final View fromView;
    public final View toView;

    public CrossfadeUpdateListener(CrossfadeTransition transition, View fromView, View toView) {
        this.transition = transition;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated fraction, rather than the raw animated value, is passed, so update receives
        // progress through the animation after the animator's interpolator has been applied.
        this.transition.update(this.fromView, this.toView, valueAnimator.getAnimatedFraction());
    }
}
