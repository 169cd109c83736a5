/*
 * Builds a vertical grid of tappable color swatches, three per row, from one of two fixed color
 * lists chosen by a layout attribute, and keeps the names of the tapped swatches in a set. init
 * picks the list and creates each Swatch through createSwatch, whose click listener toggles both
 * the swatch's selected state and its name in selectedColors. setSelectedColors swaps in a new set
 * and restyles every existing swatch to match it.
 */
package com.valrilor.autolist.views.widgets.colorselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrilor.autolist.R;

import java.util.ArrayList;
import java.util.HashSet;

public class ColorSelector extends LinearLayout {
    /**
     * Static lists shared by every instance and filled once by the static block below; list order
     * is the order swatches appear, left to right then top to bottom.
     */
    private static final ArrayList<ColorSpec> INTERIOR_COLOR_SPECS = new ArrayList();
    private static final ArrayList<ColorSpec> EXTERIOR_COLOR_SPECS = new ArrayList<>();

    /**
     * Holds color names, not resource ids; the getter returns this same object, so a caller
     * holding it sees later clicks reflected in it.
     */
    private HashSet<String> selectedColors = new HashSet<>();
    private ArrayList<Swatch> swatches = new ArrayList<>();

    /**
     * Each id is the integer the layout attribute carries for that set.
     */
    enum ColorSet {
        EXTERIOR(0),
        INTERIOR(1);
        int id;

        ColorSet(int i) {
            this.id = i;
        }

        /**
         * Any id other than 0 or 1 throws, so an unexpected attribute value makes the view fail to
         * construct.
         */
        static ColorSet fromId(int id) {
            for (ColorSet c : ColorSet.values()) {
                if (c.id == id) return c;
            }
            throw new IllegalArgumentException();
        }
    }

    static {
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("red", R.color.swatch_red));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("orange", R.color.swatch_orange));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("yellow", R.color.swatch_yellow));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("green", R.color.swatch_green));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("blue", R.color.swatch_blue));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("purple", R.color.swatch_purple));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("white", R.color.swatch_white));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("gray", R.color.swatch_gray));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("black", R.color.swatch_black));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("gold", R.color.swatch_gold, true));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("silver", R.color.swatch_silver, true));
        EXTERIOR_COLOR_SPECS.add(new ColorSpec("brown", R.color.swatch_brown));

        INTERIOR_COLOR_SPECS.add(new ColorSpec("black", R.color.swatch_black));
        INTERIOR_COLOR_SPECS.add(new ColorSpec("gray", R.color.swatch_gray));
        INTERIOR_COLOR_SPECS.add(new ColorSpec("white", R.color.swatch_white));
        INTERIOR_COLOR_SPECS.add(new ColorSpec("brown", R.color.swatch_brown));
        INTERIOR_COLOR_SPECS.add(new ColorSpec("red", R.color.swatch_red));
        INTERIOR_COLOR_SPECS.add(new ColorSpec("blue", R.color.swatch_blue));
    }

    public ColorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HashSet<String> getSelectedColors() {
        return selectedColors;
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorSelector);
        // Reads index 0 of the ColorSelector styleable; when the attribute is absent, the default
        // 0 selects the exterior list.
        int colorSetId = a.getInt(0, ColorSet.EXTERIOR.id);
        // The TypedArray is recycled as soon as the one value is read; nothing after this line
        // uses it.
        a.recycle();

        ArrayList<ColorSpec> colorSpecs = EXTERIOR_COLOR_SPECS;
        if (ColorSet.fromId(colorSetId) == ColorSet.INTERIOR) {
            colorSpecs = INTERIOR_COLOR_SPECS;
        }

        int itemsInRow = 0;
        LinearLayout currentRow = null;
        ArrayList<LinearLayout> rows = new ArrayList<>();

        // itemsInRow runs 0, 1, 2 and wraps to 0 after each third swatch, which opens a new row,
        // so the 12 exterior colors give 4 full rows and the 6 interior colors give 2. currentRow
        // is never null when used, because the first pass always starts with itemsInRow at 0.
        for (ColorSpec colorSpec: colorSpecs) {
            if (itemsInRow == 0) {
                currentRow = new LinearLayout(context);
                rows.add(currentRow);
                currentRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            Swatch swatch = createSwatch(context, colorSpec);
            swatches.add(swatch);
            currentRow.addView(swatch);
            itemsInRow += 1;
            itemsInRow = itemsInRow % 3;
        }

        for (LinearLayout row: rows) {
            addView(row);
        }
    }

    private Swatch createSwatch(Context context, ColorSpec colorSpec) {
        final Swatch swatch = new Swatch(context, colorSpec);

        // Zero width with weight 1 splits a row evenly, so in a full row each swatch gets a third;
        // a row with fewer swatches would give each a larger share.
        swatch.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        final ColorSelector self = this;
        // The listener reads self.selectedColors at click time, so after setSelectedColors it
        // updates the new set. Toggling is keyed by name, so adding a name already present or
        // removing an absent one leaves the set unchanged.
        swatch.setOnClickListener((View swatchView) -> {
            if (swatch.isSelected()) {
                swatch.setSelected(false);
                self.selectedColors.remove(colorSpec.name);
            } else {
                swatch.setSelected(true);
                self.selectedColors.add(colorSpec.name);
            }
        });

        return swatch;
    }

    /**
     * Keeps the passed set itself rather than a copy, so later clicks change the caller's set.
     * Swatches whose names are absent are deselected; names in the set with no matching swatch
     * stay in it but show nothing.
     */
    public void setSelectedColors(HashSet<String> selectedColors) {
        this.selectedColors = selectedColors;

        for (Swatch swatch: swatches) {
            swatch.setSelected(this.selectedColors.contains(swatch.name));
        }
    }
}
