/*
 * A Param with no value-to-label mapping: both conversions return null, and the title-only
 * constructor uses an empty defaultLabel.
 */
package com.valrilor.autolist.utils.params;

public class SimpleParam extends Param {
    public SimpleParam(String name, Integer titleResId) {
        super(name, "", titleResId);
    }
    public SimpleParam(String name, String defaultLabel) {
        super(name, defaultLabel, null);
    }

    @Override
    public String getLabelFromValue(String value) {
        return null;
    }

    @Override
    public String getValueFromLabel(String label) {
        return null;
    }
}
