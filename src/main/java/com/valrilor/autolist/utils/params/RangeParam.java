/*
 * A numeric range param: valuesIterable supplies the selectable integers, and decimalFormat, a
 * DecimalFormat pattern, turns them into labels. Values parsed from a query are reformatted the
 * same way, while labels map back to values unchanged. It has its own Parcel layout, which records
 * the iterable only by class name and rebuilds it through a no-argument constructor.
 */
package com.valrilor.autolist.utils.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.common.base.Strings;

public class RangeParam extends Param implements Parcelable {
    protected final String decimalFormat;
    protected final Iterable<Integer> valuesIterable;

    public RangeParam(String name, String defaultLabel, Integer titleResId, String decimalFormat, Iterable<Integer> valuesIterable) {
        super(name, defaultLabel, titleResId);
        this.decimalFormat = decimalFormat;
        this.valuesIterable = valuesIterable;
    }

    public DecimalFormat getDecimalFormatter() {
        // A null pattern falls back to "#", which prints whole numbers without grouping.
        if (decimalFormat != null) {
            return new DecimalFormat(decimalFormat);
        }
        return new DecimalFormat("#");
    }

    public ArrayList<Integer> getValues() {
        ArrayList<Integer> values = new ArrayList<>();
        // Iterates the source afresh on each call, so an iterable that generates its values runs
        // again every time.
        for (Integer value : valuesIterable) {
            values.add(value);
        }
        return values;
    }
    public ArrayList<String> getLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (Integer value : getValues()) {
            if (value == null) {
                continue;
            }
            // Null entries are skipped, so the labels can be fewer than the values; the pattern
            // "$#,###" turns 15000 into "$15,000".
            labels.add(getDecimalFormatter().format(value));
        }
        return labels;
    }



    @Override
    public String getLabelFromValue(String value) {
        if (Strings.isNullOrEmpty(value)) {
            return null;
        }
        try {
            // Parses with the default locale's NumberFormat and truncates to int, so "12,500.7"
            // becomes 12500 in an English locale; text that cannot be parsed gives null.
            int val = NumberFormat.getInstance().parse(value).intValue();
            return getDecimalFormatter().format(val);
        } catch (ParseException pe) {
            return null;
        }
    }

    @Override
    public String getValueFromLabel(String label) {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.defaultLabel);
        // Zero encodes a null title id, and createFromParcel reads zero back as null; the read
        // order must match this write order.
        dest.writeInt(this.titleResId == null ? 0 : this.titleResId);
        dest.writeString(this.decimalFormat);
        dest.writeString(valuesIterable.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RangeParam> CREATOR = new Parcelable.Creator<RangeParam>() {
        @Override
        public RangeParam createFromParcel(Parcel source) {
            String name = source.readString();
            String defaultLabel = source.readString();
            int rawTitleResId = source.readInt();
            Integer titleResId = rawTitleResId == 0 ? null : rawTitleResId;
            String decimalFormat = source.readString();
            Iterable<Integer> valuesIterable = null;
            try {
                String className = source.readString();
                // The class needs an accessible no-argument constructor; on failure the error is
                // recorded and the param is rebuilt with a null iterable.
                valuesIterable = (Iterable<Integer>) Class.forName(className).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return new RangeParam(name, defaultLabel, titleResId, decimalFormat, valuesIterable);
        }

        @Override
        public RangeParam[] newArray(int size) {
            return new RangeParam[size];
        }
    };
}
