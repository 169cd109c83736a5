package com.valrilor.autolist.utils.params;

/**
 * One end of a range. Value and label are the same string, so both conversions return their input
 * unchanged.
 */
public class RangeLimitParam extends Param {
    /**
     * Whether an unset limit stands for the highest possible value rather than the lowest.
     */
    public final boolean defaultHigh;

    public RangeLimitParam(String name, String defaultLabel, boolean defaultHigh) {
        super(name, defaultLabel, null);
        this.defaultHigh = defaultHigh;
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
