/*
 * A placement callback for a box layout: invoked with a PlacementReceiver, it places one measured
 * child inside a box of the stored width and height through BoxPlacement.placeInBox. It uses the
 * policy's alignment and the scope's layout direction, and both are read on each invocation rather
 * than captured at construction. It always returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayoutLambda implements Function1 {
    public final PlaceableItem placeable;
    public final MeasurableItem measurable;
    public final androidx.compose.ui.node.h scope;
    public final int boxWidth;
    public final int boxHeight;
    public final BoxLayoutPolicy policy;

    public DrawLayoutLambda(PlaceableItem placeable, MeasurableItem measurable, androidx.compose.ui.node.h scope, int boxWidth, int boxHeight, BoxLayoutPolicy policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.policy = policy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlacementReceiver receiver = (PlacementReceiver) obj;
        LayoutDirection layoutDirection = this.scope.getLayoutDirection();
        ContentAlignment alignment = this.policy.alignment;
        BoxPlacement.placeInBox(receiver, this.placeable, this.measurable, layoutDirection, this.boxWidth, this.boxHeight, alignment);
        return Unit.INSTANCE;
    }
}
