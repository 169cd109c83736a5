/*
 * Multi-option param for the trims of one model: its value and display label are the query's trims
 * for modelName, joined with commas. The option arrays play no part in the display.
 */
package com.valrilor.autolist.utils.params;

import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Query;

public class TrimParam extends MultiOptionsParam {
    public final String modelName;

    public TrimParam(String name, String defaultLabel) {
       // Starts with no options and no model, so extractValue returns null.
       this(name, defaultLabel, new String[]{}, new String[]{});
    }

    public TrimParam(String name, String defaultLabel, String[] values, String[] labels) {
        this(name, defaultLabel, values, labels, null);
    }

    public TrimParam(String name, String defaultLabel, String[] values, String[] labels, String modelName) {
        super(name, defaultLabel, R.string.trim_label, values, labels);
        this.modelName = modelName;
    }

    @Override
    public String getLabelFromValue(String value) {
        return value;
    }

    @Override
    public String extractDisplayLabel(Query query) {
        return this.extractValue(query);
    }

    @Override
    public String extractValue(Query query) {
        if (modelName == null) {
            return null;
        }
        String trims = String.join(", ", query.getTrimsForModel(modelName));
        int next;
        // Steps through the string by code point and returns the joined string as soon as any
        // non-whitespace character appears, so an empty or all-blank join gives null.
        for (int i = 0; i < trims.length(); i += Character.charCount(next)) {
            next = trims.codePointAt(i);
            if (!Character.isWhitespace(next)) {
                return trims;
            }
        }
        return null;
    }
}
