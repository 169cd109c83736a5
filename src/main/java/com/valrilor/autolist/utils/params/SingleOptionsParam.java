/*
 * Option param that holds one value and takes its default label from the label at defaultIndex.
 */
package com.valrilor.autolist.utils.params;

public class SingleOptionsParam extends OptionsParam {
    private int defaultIndex;

    public SingleOptionsParam(String name, int defaultIndex, Integer titleResId, String[] values, String[] labels) {
        super(name, labels[defaultIndex], titleResId, values, labels);
        this.defaultIndex = defaultIndex;
    }

    public String getValueOrDefault(String value) {
        // Only null falls back to the default value; an empty string is returned as it is.
        if (value == null) {
            return this.values[this.defaultIndex];
        }
        return value;
    }
}
