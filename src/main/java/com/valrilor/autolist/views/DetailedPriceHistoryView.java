/*
 * Shows a vertical list of price-change rows for a vehicle's price history. setData discards any
 * rows from a previous call. For each change in list order, it inflates a row showing a
 * reformatted date, the price, and a delta whose text
 * BuyerIntelligence.PriceHistory.setPriceChangeText sets. Prices in rows other than the final
 * entry's are struck through.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.models.BuyerIntelligence;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DetailedPriceHistoryView extends LinearLayout {

    public DetailedPriceHistoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void addPriceHistoryRow(final BuyerIntelligence.PriceHistory.PriceChange priceChange, boolean isLastRow) {
        // A change without a date is skipped entirely: no row, price or delta is shown for it.
        if (priceChange.date == null) {
            return;
        }

        LinearLayout historyRow = (LinearLayout) View.inflate(getContext(), R.layout.vdp_price_history_detail_row, null);
        TextView dateField = historyRow.findViewById(R.id.vdp_listimate_row_date);
        TextView priceField = historyRow.findViewById(R.id.vdp_listimate_row_price);
        TextView deltaField = historyRow.findViewById(R.id.vdp_listimate_row_delta);

        String date = priceChange.date;

        try {
            // Converts yyyy-MM-dd to M/dd/yy, which drops the month's leading zero but keeps the
            // day's, so month 04 and day 05 become 4/05; Locale.US keeps the parsing and digits
            // independent of the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date parsed = dateFormat.parse(priceChange.date);

            SimpleDateFormat newDateFormat = new SimpleDateFormat("M/dd/yy", Locale.US);
            date = newDateFormat.format(parsed);
        } catch (ParseException e) {
            // keep the raw date string when it cannot be parsed
        }

        dateField.setText(date);

        if (priceChange.price == null) {
            // A missing price shows as $0 and is never struck through.
            priceField.setText("$0");
        } else {
            // The $ is a literal prefix in this pattern and no decimals are kept, so 12500 prints
            // as $12,500.
            DecimalFormat df = new DecimalFormat("$#,###");
            String price = df.format(priceChange.price);
            priceField.setText(price);

            // Marks every non-final entry's price, leaving only the final entry's price plain.
            if (!isLastRow) {
                priceField.setPaintFlags(priceField.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        BuyerIntelligence.PriceHistory.setPriceChangeText(deltaField, priceChange.delta);

        addView(historyRow);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(@NonNull ArrayList<BuyerIntelligence.PriceHistory.PriceChange> priceChanges) {
        // Clears rows from an earlier call, so repeated setData calls replace the list instead of
        // appending to it.
        removeAllViews();

        for(int i = 0; i < priceChanges.size(); ++i) {
            BuyerIntelligence.PriceHistory.PriceChange priceChange = priceChanges.get(i);
            // isLastRow is true only at index size - 1; an empty list adds no rows.
            addPriceHistoryRow(priceChange, i == priceChanges.size() - 1);
        }
    }
}
