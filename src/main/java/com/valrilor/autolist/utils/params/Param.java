/*
 * Root of the filter parameter hierarchy: a Param names one query field and converts between its
 * stored value and a user-facing label. extractValue reads the raw value from a Query, subclasses
 * supply the two conversions, and the display-label methods add default suppression and an
 * optional localized title on top. Parcelling writes the concrete class name followed by a Gson
 * JSON dump, and CREATOR reverses this by reflection.
 */
package com.valrilor.autolist.utils.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.utils.Query;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.common.base.Strings;

public abstract class Param implements Parcelable {

    public final String name;
    public final String defaultLabel;
    public final Integer titleResId;

    public Param(String name, String defaultLabel, Integer titleResId) {
        this.name = name;
        this.defaultLabel = defaultLabel;
        this.titleResId = titleResId;
    }

    public String extractLabel(Query query) {
        return getLabelFromValue(extractValue(query));
    }

    public String extractValue(Query query) {
        return query.getParamValue(this);
    }

    /**
     * @return The value representing this Param's default.
     */
    public String getDefaultValue() {
        // Derived by mapping defaultLabel back through getValueFromLabel, so a subclass that
        // cannot reverse labels gives null here.
        return getValueFromLabel(defaultLabel);
    }

    /**
     * @return True if the extracted value corresponds to the default value
     */
    public boolean isDefault(Query query) {
        String defaultValue = getDefaultValue();
        // With no default value, an unset query value (null or empty) counts as the default.
        if (defaultValue == null) {
            return Strings.isNullOrEmpty(extractValue(query));
        }
        return defaultValue.equals(extractValue(query));
    }

    public String extractDisplayLabel(Query query) {
        return extractLabel(query);
    }

    public String extractDisplayLabel(Query query, boolean includeDefault) {
        String label = extractDisplayLabel(query);
        // With includeDefault false, a label equal to defaultLabel is hidden; defaultLabel is the
        // receiver here, so it must not be null.
        if (!includeDefault && defaultLabel.equals(label)) {
            return null;
        }
        return label;
    }


    public String extractDisplayLabelWithTitle(Query query, boolean includeDefault, boolean titleAsSuffix) {
        String value = extractDisplayLabel(query);
        if (value == null || (!includeDefault && defaultLabel.equals(value))) {
            return null;
        }
        if (titleResId == null) {
            return value;
        }
        // Example: value "10" with a title string "Miles" gives "Miles 10", or "10 Miles" when
        // titleAsSuffix is true.
        String title = AutoList.getApp().getString(this.titleResId);
        if (titleAsSuffix) {
            return value + " " + title;
        }
        return title + " " + value;
    }

    public String extractDisplayLabelWithTitleBefore(Query query, boolean includeDefault) {
        return extractDisplayLabelWithTitle(query, includeDefault, false);
    }

    public String extractDisplayLabelWithTitleAfter(Query query, boolean includeDefault) {
        return extractDisplayLabelWithTitle(query, includeDefault, true);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public abstract String getLabelFromValue(String value);

    public abstract String getValueFromLabel(String label);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name is written first so createFromParcel knows which subclass Gson must
        // build.
        dest.writeString(getClass().getName());
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel source) {
            String className = source.readString();
            // A missing class name, a class that is not a Param, or malformed JSON each yield null
            // instead of throwing.
            if (className != null) {
                try {
                    Class<? extends Param> clazz = Class.forName(className).asSubclass(Param.class);
                    return new Gson().fromJson(source.readString(), clazz);
                } catch (ClassCastException | ClassNotFoundException | JsonSyntaxException ex) {
                    return null;
                }
            }
            return null;
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };
}
