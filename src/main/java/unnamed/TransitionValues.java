/*
 * Holds a view and a map of named values captured for it. Equality uses view identity and map
 * equality; trackedValues is ignored.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList trackedValues = new ArrayList();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            // Views are compared by reference, so captures of two distinct but equal views are
            // never equal.
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Assumes view is non-null; a null view makes hashCode throw.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The header includes this object's hash in hex, followed by a view line and then one line
        // per map entry.
        String quickStringBuilder = MiscHelpers.stringBuilderOf("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(this.view).append("\n").toString().concat("    values:");
        for (String str : (Set<String>) this.values.keySet()) {
            // Entries appear in HashMap iteration order, so their order in the text is not fixed.
            quickStringBuilder = quickStringBuilder + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return quickStringBuilder;
    }
}
