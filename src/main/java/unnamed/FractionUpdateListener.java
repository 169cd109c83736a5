/*
 * On each animation frame, passes the animator's current value and the fixed fraction to
 * host.update. The animated value must be a Float, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedHost host;
    public final float fraction;

    public FractionUpdateListener(AnimatedHost host, float fraction) {
        this.host = host;
        this.fraction = fraction;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        host.update(((Float) animator.getAnimatedValue()).floatValue(), fraction);
    }
}
