/*
 * Holds one swatch's color name, color resource id and shiny flag; ColorSelector builds these and
 * Swatch reads the fields to draw and label itself.
 */
package com.valrilor.autolist.views.widgets.colorselector;

import com.valrilor.autolist.api.SearchParams;

public class ColorSpec {
    int colorResourceId;
    boolean isShiny;
    String name;

    public ColorSpec(String name, int colorResourceId) {
        this.colorResourceId = colorResourceId;
        this.name = name;
        isShiny = false;
    }

    public ColorSpec(String name, int colorResourceId, boolean isShiny) {
        this.colorResourceId = colorResourceId;
        this.name = name;
        this.isShiny = isShiny;
    }

    /**
     * Looks up the display text for name through the EXTERIOR_COLOR search parameter.
     */
    public String getLabel() {
        return SearchParams.EXTERIOR_COLOR.getLabelFromValue(name);
    }
}
