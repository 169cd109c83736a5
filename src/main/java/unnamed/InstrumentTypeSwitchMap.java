/*
 * Maps each instrument data type's ordinal to a fixed case number from 1 to 5, for switch
 * statements over that enum. Each slot is set in its own try block, so an enum constant missing at
 * run time throws NoSuchFieldError only for that slot. That slot stays 0 while the others are
 * still filled.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData;

public abstract class InstrumentTypeSwitchMap
{
    public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type;

    static {
        final int[] map = new int[InstrumentData.Type.values().length];
        try {
            map[InstrumentData.Type.Analysis.ordinal()] = 1;
        }
        catch (final NoSuchFieldError ignored) {
        }
        try {
            map[InstrumentData.Type.AnrReport.ordinal()] = 2;
        }
        catch (final NoSuchFieldError ignored) {
        }
        try {
            map[InstrumentData.Type.CrashReport.ordinal()] = 3;
        }
        catch (final NoSuchFieldError ignored) {
        }
        try {
            map[InstrumentData.Type.CrashShield.ordinal()] = 4;
        }
        catch (final NoSuchFieldError ignored) {
        }
        try {
            map[InstrumentData.Type.ThreadCheck.ordinal()] = 5;
        }
        catch (final NoSuchFieldError ignored) {
        }
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type = map;
    }
}
