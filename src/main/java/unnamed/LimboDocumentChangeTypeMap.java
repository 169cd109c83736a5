/*
 * Maps LimboDocumentChange.Type ordinals to switch case numbers: ADDED to 1, REMOVED to 2, and all
 * other slots stay 0. Each assignment catches NoSuchFieldError, so a missing constant leaves its
 * slot at 0 and class initialization still succeeds.
 */
package unnamed;

import com.google.firebase.firestore.core.LimboDocumentChange;

public abstract class LimboDocumentChangeTypeMap {
    public static final int[] $SwitchMap$com$google$firebase$firestore$core$LimboDocumentChange$Type = new int[LimboDocumentChange.Type.values().length];

    static {
        try {
            $SwitchMap$com$google$firebase$firestore$core$LimboDocumentChange$Type[LimboDocumentChange.Type.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$core$LimboDocumentChange$Type[LimboDocumentChange.Type.REMOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
