/*
 * Time interpolator that eases out along the quintic curve (x - 1)^5 + 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    /**
     * Stored but not used in the calculation; every value takes the same formula.
     */
    public final int type;

    public QuinticEaseOutInterpolator(int type) {
        this.type = type;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float x) {
        switch (this.type) {
            default:
                float x2 = x - 1.0f;
                // Example: x = 0.5 gives -0.03125 + 1 = 0.96875, while 0 maps to 0 and 1 maps to
                // 1, so the curve starts fast and slows near the end.
                return (x2 * x2 * x2 * x2 * x2) + 1.0f;
        }
    }
}
