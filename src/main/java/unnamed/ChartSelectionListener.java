/*
 * Callbacks for chart selection: an entry with its highlight, or nothing selected.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface ChartSelectionListener {
    void onValueSelected(Entry entry, ChartHighlight highlight);

    void onNothingSelected();
}
