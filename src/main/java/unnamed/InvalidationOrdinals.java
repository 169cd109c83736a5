/*
 * Maps Compose Invalidation ordinals to switch case numbers 1 to 4, so code can switch on these
 * values through a plain int table. Each assignment has its own try, so a constant missing at run
 * time leaves only its own slot at 0.
 */
package unnamed;

import androidx.compose.ui.node.Invalidation;

public abstract class InvalidationOrdinals {
    public static final int[] $SwitchMap$androidx$compose$ui$node$Invalidation;

    static {
        // Sized to the full enum; any constant that is not listed keeps 0, which matches no case.
        int[] ordinals = new int[Invalidation.values().length];
        try {
            ordinals[Invalidation.LookaheadMeasurement.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Invalidation.LookaheadPlacement.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Invalidation.Measurement.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Invalidation.Placement.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$Invalidation = ordinals;
    }
}
