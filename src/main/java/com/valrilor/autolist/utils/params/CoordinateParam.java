/*
 * An untitled Param whose conversions both return null, so extractLabel always gives null and
 * isDefault only checks for an empty value.
 */
package com.valrilor.autolist.utils.params;

public class CoordinateParam extends Param {
    public CoordinateParam(String name, String defaultLabel) {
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
