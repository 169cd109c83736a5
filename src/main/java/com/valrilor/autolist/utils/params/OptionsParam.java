/*
 * Base for params whose choices come from parallel arrays, where values[i] is shown as labels[i].
 * Lookups scan the arrays linearly in either direction. Inputs that match nothing are reported to
 * Crashlytics, tagged with the param's name.
 */
package com.valrilor.autolist.utils.params;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.LogDispatcher;
import unnamed.LoggerHolder;
import com.google.common.base.Strings;

public abstract class OptionsParam extends Param {

    public final int valueLength;
    public final String[] labels;
    public final String[] values;

    public OptionsParam(String name, String defaultLabel, Integer titleResId, String[] values, String[] labels) {
        super(name, defaultLabel, titleResId);

        // Index i pairs the two arrays, so their lengths must match; both arrays are kept by
        // reference.
        if (values.length != labels.length) {
            throw new IllegalArgumentException("values and labels must have same valueLength");
        }
        this.values = values;
        this.labels = labels;
        this.valueLength = values.length;
    }

    private void logIllegalLabelOrValue(String messagePrefix) {
        Objects.requireNonNull(LoggerHolder.instance);
        LogDispatcher.dispatch(new Object[0]);
        FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(messagePrefix + name));
    }

    public String getLabelFromValue(String value, boolean useDefault) {
        // Null or empty means unset: with useDefault it maps to defaultLabel, otherwise to null,
        // and nothing is logged.
        if (Strings.isNullOrEmpty(value)) {
            if (useDefault) {
                return defaultLabel;
            }
            return null;
        }

        for (int i = 0; i < valueLength; i++) {
            if (values[i] != null && values[i].equals(value)) {
                return labels[i];
            }
        }
        // Only the call that uses the default logs a miss, so lookups with useDefault false stay
        // quiet.
        if (useDefault) {
            logIllegalLabelOrValue("invalid value " + value + " for param ");
        }
        return null;
    }

    @Override
    public String getLabelFromValue(String value) {
        return getLabelFromValue(value, true);
    }

    @Override
    public String getValueFromLabel(String label) {
        for (int i = 0; i < valueLength; i++) {
            // A null label matches a null entry and returns null rather than that entry's value; a
            // label that matches nothing is logged below.
            if (labels[i] == null && label == null) {
                return null;
            } else if (labels[i].equals(label)) {
                return values[i];
            }
        }
        logIllegalLabelOrValue("invalid label " + label + " for param ");
        return null;
    }
}
