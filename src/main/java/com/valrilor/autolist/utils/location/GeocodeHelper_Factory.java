package com.valrilor.autolist.utils.location;

import ak.b_2;

public abstract class GeocodeHelper_Factory implements b_2 {
  /**
   * Every call builds a fresh GeocodeHelper; nothing is shared or cached.
   */
  public static GeocodeHelper newInstance() {
    return new GeocodeHelper();
  }
}
