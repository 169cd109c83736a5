package com.valrilor.autolist.utils.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.utils.Query;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A pair of range limits, minParam and maxParam, which represent lower and upper bounds for a
 * single range filter.
 */
public class RangeParamPair extends RangeParam implements Parcelable {
    public final MinParam minParam;
    public final MaxParam maxParam;

    /**
     * Creates a RangeParamPair from a minParam and maxParam with a default label to display if
     * neither limit has a label.  decimalFormat is a DecimalFormat pattern capturing how the label
     * numbers are formatted.
     * NOTE: if decimalFormat is null, the pattern "#" is used.
     */
    public RangeParamPair(String name, MinParam minParam, MaxParam maxParam, String defaultLabel,
                          String decimalFormat, Iterable<Integer> valuesIterable) {
        super(name, defaultLabel, null, decimalFormat, valuesIterable);
        this.minParam = minParam;
        this.maxParam = maxParam;
    }

    /**
     * Returns the selectable values for one limit, with null standing for no limit. For example,
     * values 1,2,3 and a limit with defaultHigh give [1,2,3,null].
     */
    public ArrayList<Integer> getValues(RangeLimitParam ref) {
        // Identity comparison: only this pair's own limit instances are accepted, not equal
        // copies.
        if (ref != minParam && ref != maxParam) {
            throw new IllegalArgumentException("param must be minParam or maxParam");
        }
        ArrayList<Integer> values = new ArrayList<>();
        // A null entry stands for the unset limit; it goes first unless the limit defaults high.
        if (!ref.defaultHigh) {
            values.add(null);
        }

        for (Integer value : valuesIterable) {
            values.add(value);
        }
        if (ref.defaultHigh) {
            values.add(null);
        }
        return values;
    }

    public String extractMinValue(Query query) {
        return query.getParamValue(minParam);
    }

    public String extractMaxValue(Query query) {
        return query.getParamValue(maxParam);
    }

    /**
     * Both limits are formatted with this pair's own pattern, not with the limits' own
     * conversions.
     */
    public String extractMinLabel(Query query) {
        return getLabelFromValue(extractMinValue(query));
    }

    public String extractMaxLabel(Query query) {
        return getLabelFromValue(extractMaxValue(query));
    }

    /**
     * Both sides null gives the pair's defaultLabel. A single missing side takes that limit's
     * defaultLabel, and equal sides collapse to one label. For example, min null with min default
     * "Any" and max "30000" gives "Any - 30000".
     */
    public String getCombinedLabel(String minLabel, String maxLabel) {
        if (minLabel == null && maxLabel == null) {
            return defaultLabel;
        }
        if (minLabel == null) {
            minLabel = minParam.defaultLabel;
        }
        if (maxLabel == null) {
            maxLabel = maxParam.defaultLabel;
        }
        if (minLabel.equals(maxLabel)) {
            return minLabel;
        }
        return minLabel + " - " + maxLabel;
    }

    /**
     * Extracts a string representing the full range filter from the query.  Returns this.defaultLabel
     * in the case that neither limit has a label.
     */
    @Override
    public String extractDisplayLabel(Query query) {
        String minLabel = extractMinLabel(query);
        String maxLabel = extractMaxLabel(query);
        return getCombinedLabel(minLabel, maxLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel, and the limits travel as Gson JSON.
        // titleResId is always null for a pair, so it is not written.
        Gson gson = new Gson();
        dest.writeString(this.name);
        dest.writeString(gson.toJson(this.minParam));
        dest.writeString(gson.toJson(this.maxParam));
        dest.writeString(this.defaultLabel);
        dest.writeString(this.decimalFormat);
        dest.writeString(valuesIterable.getClass().getName());
    }

    public static final Parcelable.Creator<RangeParamPair> CREATOR = new Parcelable.Creator<RangeParamPair>() {
        @Override
        public RangeParamPair createFromParcel(Parcel source) {
            Gson gson = new Gson();
            String name = source.readString();
            MinParam minParam = gson.fromJson(source.readString(), MinParam.class);
            MaxParam maxParam = gson.fromJson(source.readString(), MaxParam.class);
            String label = source.readString();
            String decimalFormat = source.readString();

            Iterable<Integer> valuesIterable = null;
            try {
                String className = source.readString();
                // The iterable is recreated by reflection from its class name through a
                // no-argument constructor.
                valuesIterable = (Iterable<Integer>) Class.forName(className).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // A pair is still returned when the iterable lookup failed, and its valuesIterable is
            // then null.
            return new RangeParamPair(name, minParam, maxParam, label, decimalFormat, valuesIterable);
        }

        @Override
        public RangeParamPair[] newArray(int size) {
            return new RangeParamPair[size];
        }
    };
}
