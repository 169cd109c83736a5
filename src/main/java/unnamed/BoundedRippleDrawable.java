/*
 * RippleDrawable that has a ColorDrawable mask when bounded is true and no mask when it is false.
 * For unbounded ripples, getDirtyBounds sets inProjection while the platform computes the dirty
 * bounds, so isProjected reads true only during that call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;

    public Color2 rippleColor;

    public Integer radius;

    public boolean inProjection;

    public BoundedRippleDrawable(boolean _bounded) {
        super(ColorStateList.valueOf(-16777216), null, _bounded ? new ColorDrawable(-1) :
                null);

        this.bounded = _bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.inProjection = true;
        }

        Rect dirtyBounds = super.getDirtyBounds();
        this.inProjection = false;

        return(dirtyBounds);
    }

    public final boolean isProjected() {
        return(this.inProjection);
    }
}
