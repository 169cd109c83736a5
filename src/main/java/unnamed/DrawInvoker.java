/*
 * Adapts a drawing call to a two-argument Kotlin function. invoke casts the first argument to
 * ComposeScope and ignores the second. It passes the captured brush, turbulence and wave length,
 * with flags from RecomposeFlags.update(55), to DrawFunctions.drawContent, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawInvoker implements Function2 {
    public final BrushSpec $brush;
    public final float $turbulence;
    public final long $waveLengthPx;

    public DrawInvoker(BrushSpec brush, float turbulence, long waveLengthPx, int i) {
        this.$brush = brush;
        this.$turbulence = turbulence;
        this.$waveLengthPx = waveLengthPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int flags = RecomposeFlags.update(55);
        DrawFunctions.drawContent(this.$brush, this.$turbulence, this.$waveLengthPx, composeScope, flags);
        return Unit.INSTANCE;
    }
}
