/*
 * Holds a color's name, its color resource id and a shiny flag, which stays false unless the
 * three-argument constructor sets it.
 */
package com.valrilor.autolist.views.colorselector;

import com.valrilor.autolist.api.SearchParams;

public class ColorSpec {
  int colorResourceId;
  String name;
  boolean isShiny;

  public ColorSpec(String name, int res) {
    colorResourceId = res;
    this.name = name;
    this.isShiny = false;
  }

  public ColorSpec(String name, int res, boolean isShiny) {
    this.colorResourceId = res;
    this.name = name;
    this.isShiny = isShiny;
  }

  public String getLabel() {
    // Looks up the label by name in the exterior color mapping.
    return SearchParams.INSTANCE.getEXTERIOR_COLOR().getLabelFromValue(name);
  }
}
