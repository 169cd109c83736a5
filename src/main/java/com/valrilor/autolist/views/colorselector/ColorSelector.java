/*
 * Builds a grid of tappable color swatches, three per row, from one of two fixed color lists
 * chosen by a layout attribute, and tracks which color names the user has selected. The list is
 * picked and all rows are built once during construction. After that, clicks and setSelectedColors
 * keep each swatch's selected state and the selectedColors set in step. Both lists are static and
 * shared by every instance, while the swatch list and the selection set belong to each view.
 */
package com.valrilor.autolist.views.colorselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrilor.autolist.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Vertical grid of color swatches, three per row, for picking either
 * exterior or interior colors.
 */
public class ColorSelector extends LinearLayout {

  /**
   * Twelve entries, which make four full rows of three in the order listed.
   */
  private static final ArrayList<ColorSpec> EXTERIOR_COLOR_SPECS = new ArrayList();
  /**
   * Six entries, which make two full rows.
   */
  private static final ArrayList<ColorSpec> INTERIOR_COLOR_SPECS = new ArrayList();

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
    // Gold and silver are the only entries built with the shiny flag set.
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

  private HashSet<String> selectedColors = new HashSet<>();
  private ArrayList<Swatch> swatches = new ArrayList<>();

  public ColorSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    setOrientation(VERTICAL);

    TypedArray a =
      context.obtainStyledAttributes(attrs, R.styleable.ColorSelector);
    // Reads the first attribute of the styleable by index, and falls back to the exterior set when
    // the layout gives none.
    int colorSetId = a.getInt(0, ColorSet.EXTERIOR.id);
    a.recycle();

    ArrayList<ColorSpec> specs = EXTERIOR_COLOR_SPECS;
    // An id matching neither set makes fromId throw, and that exception escapes the constructor
    // instead of falling back to a default.
    if (ColorSet.fromId(colorSetId) == ColorSet.INTERIOR) {
      specs = INTERIOR_COLOR_SPECS;
    }

    int numPerRow = 3;
    ArrayList<LinearLayout> rows = new ArrayList<>();
    int i = 0;
    LinearLayout row = null;
    for (ColorSpec spec : specs) {
      // i is the position within the current row and cycles 0, 1, 2, and a new row starts each
      // time it returns to 0. Because i is 0 for the first spec, row is set before any addView.
      // With 12 exterior specs, rows start at the 1st, 4th, 7th and 10th swatch.
      if (i == 0) {
        row = new LinearLayout(context);
        rows.add(row);
        row.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ));
      }
      Swatch swatch = createSwatch(context, spec);
      swatches.add(swatch);

      row.addView(swatch);

      i = (i + 1) % numPerRow;
    }

    for (LinearLayout rowToAdd : rows) {
      this.addView(rowToAdd);
    }
  }

  private Swatch createSwatch(Context context, ColorSpec spec) {
    Swatch swatch = new Swatch(context, spec);
    // A zero width with weight 1 splits each row evenly among its swatches, so three swatches each
    // get a third of the width.
    LayoutParams params = new LayoutParams(
      0, LayoutParams.WRAP_CONTENT, 1f
    );
    swatch.setLayoutParams(params);

    swatch.setOnClickListener(
      v -> ColorSelector.this.toggleSelection(swatch, spec, v));

    return swatch;
  }

  private void toggleSelection(Swatch swatch, ColorSpec spec, View v) {
    if (swatch.isSelected()) {
      swatch.setSelected(false);
      selectedColors.remove(spec.name);
    } else {
      swatch.setSelected(true);
      selectedColors.add(spec.name);
    }
  }

  public void setSelectedColors(HashSet<String> selectedColors) {
    // Keeps the caller's set itself rather than a copy, so later taps change that same set; it
    // must not be null, because contains is called on it below.
    this.selectedColors = selectedColors;
    for (Swatch swatch: this.swatches) {
      boolean selected = this.selectedColors.contains(swatch.name);
      swatch.setSelected(selected);
    }
  }

  public HashSet<String> getSelectedColors() {
    // Returns the live set, which later taps keep changing.
    return this.selectedColors;
  }

  public enum ColorSet {
    EXTERIOR(0), INTERIOR(1);
    int id;
    ColorSet(int id) { this.id = id; }
    public static ColorSet fromId(int id) {
      for (ColorSet set: values()) {
        if (set.id == id) return set;
      }
      // Reached only for ids other than 0 and 1.
      throw new IllegalArgumentException();
    }
  }

}
