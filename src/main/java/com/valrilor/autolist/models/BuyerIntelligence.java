/*
 * Holds the buyer pricing data for a listing: a price history of dated changes and an estimated
 * price range. Parceling writes the whole object as one JSON string and reads it back with Gson.
 * The getters return null, zero or an empty list when a nested section is absent. A price drop
 * counts as recent only if the last change in the current cycle is negative and dated within two
 * calendar days.
 */
package com.valrilor.autolist.models;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.DateTimeUtils;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Instrumented
public class BuyerIntelligence extends BasicGsonObject implements Parcelable {
    public PriceHistory price_history;
    public Listimate listimate;

    public static class Listimate {
        public Float target_price;
        public Float price_limit_low;
        public Float price_limit_high;
        public Float fair_price_low; // This is as close to what we think is the low estimate
        public Float fair_price_high; // As above, but for the highest estimated price
        public Integer vehicle_count;
    }

    public static class PriceHistory {
        public Integer current_cycle_delta;
        public ArrayList<PriceChange> current_cycle_changes;
        public ArrayList<PriceChange> price_changes;

        public static class PriceChange {
            public Integer delta;
            public Integer price;
            public String date;

            @Nullable
            public Date getDate() {
                // Returns null when the date is missing or cannot be parsed, so callers need only
                // one null check.
                if (date == null) {
                    return null;
                }

                // Locale.US keeps the digits readable whatever the device locale is. A new
                // formatter is made on each call because SimpleDateFormat instances are not safe
                // to share across threads.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    return df.parse(date);
                } catch (ParseException e) {
                }
                // This is reached only when parsing fails.
                return null;
            }

            public boolean isPriceDrop() {
                // A zero or null delta is not a drop.
                return delta != null && delta < 0;
            }

            public boolean isRecent() {
                Date date = getDate();
                // A gap of 0 or 1 calendar days passes. A gap of 2 or more fails.
                return date != null &&
                        DateTimeUtils.getCalendarDaysBetween(date, DateTimeUtils.today()) < 2;
            }
        }

        /**
         * Null shows the placeholder in black, and zero shows the zero-dollar string in black. A
         * positive amount such as 1250 becomes "+$1,250" in red. A negative amount such as -500
         * becomes "−$500" in green, using a typographic minus before the absolute value.
         */
        public static void setPriceChangeText(TextView v, @Nullable Integer amount) {
            Resources r = AutoList.getApp().getResources();
            DecimalFormat df = new DecimalFormat("$#,###");
            String text = r.getString(R.string.zero_dollars);
            int color = R.color.black;

            if (amount == null) {
                text = r.getString(R.string.placeholder);
            } else if (amount.equals(0)) {
                // no change
            } else if (amount > 0) {
                text = "+" + df.format(amount);
                color = R.color.ALRED1;
            } else {
                text = "−" + df.format(amount * -1);
                color = R.color.ALGREEN1;
            }

            v.setText(text);
            v.setTextColor(r.getColor(color));
        }

        /**
         * Only the final entry of current_cycle_changes is checked. An earlier drop followed by a
         * rise does not count.
         */
        public boolean isRecentPriceDrop() {
            if (current_cycle_changes != null && current_cycle_changes.size() > 0) {
                PriceChange last = current_cycle_changes.get(current_cycle_changes.size() - 1);
                if (last != null) {
                    return last.isPriceDrop() && last.isRecent();
                }
            }

            return false;
        }
    }

    /**
     * Reads back the single JSON string written by writeToParcel. The two must stay in step.
     */
    public static final Parcelable.Creator<BuyerIntelligence> CREATOR =
            new Parcelable.Creator<BuyerIntelligence>() {
                @Override
                public BuyerIntelligence createFromParcel(Parcel in) {
                    return GsonInstrumentation.fromJson(new Gson(), in.readString(), BuyerIntelligence.class);
                }

                @Override
                public BuyerIntelligence[] newArray(int size) {
                    return new BuyerIntelligence[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(GsonInstrumentation.toJson(new Gson(), this));
    }

    @NonNull
    public ArrayList<PriceHistory.PriceChange> getPriceChanges() {
        // Returns the stored list itself, so changes made by the caller show up in this object. An
        // empty list is returned when there is no data.
        return price_history != null && price_history.current_cycle_changes != null
                ? price_history.current_cycle_changes
                : new ArrayList<>();
    }

    public Integer getTotalPriceChange() {
        // This is 0 only when price_history is absent. If price_history exists without a delta,
        // the result is null.
        return price_history == null ? 0 : price_history.current_cycle_delta;
    }

    public Float getFairPriceLow() {
        // Null when no listimate was supplied.
        return listimate == null ? null : listimate.fair_price_low;
    }

    public Float getTargetPrice() {
        return listimate == null ? null : listimate.target_price;
    }

    public boolean isRecentPriceDrop() {
        return price_history != null && price_history.isRecentPriceDrop();
    }
}
