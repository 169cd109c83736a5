/*
 * Renders a list of price changes as a vertical stack of rows, each showing a reformatted date, a
 * formatted price and a delta text. setData removes any earlier rows, then adds one row per change
 * in list order. Changes without a date are skipped. Only the last list entry counts as most
 * recent, and every other row with a price has that price struck through.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.models.BuyerIntelligence;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DetailedPriceHistoryView extends LinearLayout {

    public DetailedPriceHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setData(ArrayList<BuyerIntelligence.PriceHistory.PriceChange> priceHistory) {
        removeAllViews();

        // Most recent is judged by list position, so the latest change is expected last. If that
        // last entry has no date, no row is left unstruck.
        for (int i = 0; i < priceHistory.size(); i++)
        {
            addPriceHistoryRow(priceHistory.get(i), i == priceHistory.size() - 1);
        }
    }

    private void addPriceHistoryRow(BuyerIntelligence.PriceHistory.PriceChange change, boolean mostRecent)
    {
        if (change.date == null) {
            return;
        }

        LinearLayout row = (LinearLayout) inflate(getContext(), R.layout.price_history_row, null);
        TextView dateView = (TextView) row.findViewById(R.id.price_history_date);
        TextView priceView = (TextView) row.findViewById(R.id.price_history_price);
        TextView deltaView = (TextView) row.findViewById(R.id.price_history_delta);

        String parsedDate = change.date;

        try {
            // Converts a year-month-day string to month/day/two-digit-year, with the month
            // unpadded and the day zero-padded. The US locale keeps the output independent of
            // device settings.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = input.parse(change.date);
            SimpleDateFormat output = new SimpleDateFormat("M/dd/yy", Locale.US);
            parsedDate = output.format(date);
        }
        catch (ParseException e) {
            // unparseable dates are shown as received
        }

        dateView.setText(parsedDate);

        // A missing price is shown as $0 and is never struck through.
        if (change.price == null)
        {
            priceView.setText("$0");
        }
        else {
            // Groups thousands with commas and shows no decimals, so 12500 becomes $12,500 and
            // 999.6 rounds to $1,000.
            NumberFormat formatter = new DecimalFormat("$#,###");
            priceView.setText(formatter.format(change.price));

            if (!mostRecent) {
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // The delta text is set by a shared helper whether or not a price is present.
        BuyerIntelligence.PriceHistory.setPriceChangeText(deltaView, change.delta);

        addView(row);
    }
}
