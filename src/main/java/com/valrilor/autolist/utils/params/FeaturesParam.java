/*
 * A multi-option param whose selections combine conjunctively and are joined with a comma, and
 * whose display label collapses to a count once more than three features are chosen.
 */
package com.valrilor.autolist.utils.params;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Query;

import java.util.ArrayList;

public class FeaturesParam extends MultiOptionsParam {
    private static final String SEPARATOR = ", ";

    public FeaturesParam(String name, String defaultLabel, String[] values, String[] labels) {
        super(name, defaultLabel, null, values, labels);
    }

    @Override
    public String multiLabelSeparator() {
        return SEPARATOR;
    }

    @Override
    public boolean isDisjunctive() {
        return false;
    }

    @Override
    public String extractDisplayLabel(Query query) {
        ArrayList<String> afs = extractLabels(query);

        // Example: four matched labels give the n_features_selected string formatted with 4, while
        // three or fewer are joined, as in "A, B, C".
        if (afs.size() > 3) {
            return AutoList.getApp().getString(R.string.n_features_selected, afs.size());
        }
        return getMultiLabel(afs);
    }
}
