/*
 * Exposes the make/model selection as one value, the first key of the query's makes-models map,
 * and passes labels and values through unchanged.
 */
package com.valrilor.autolist.utils.params;

import com.valrilor.autolist.utils.Query;

import java.util.Map;

public class MakeModelParam extends Param {

    public MakeModelParam(String name, String defaultLabel) {
        super(name, defaultLabel, null);
    }

    @Override
    public String extractValue(Query query) {
        Map<String, ?> makesModels = query.getMakesModels();
        // Which key counts as first follows the map's iteration order; an empty map yields null.
        return makesModels.keySet().stream().findFirst().orElse(null);
    }

    @Override
    public String getLabelFromValue(String value) {
        return value;
    }

    @Override
    public String getValueFromLabel(String label) {
        return label;
    }
}
