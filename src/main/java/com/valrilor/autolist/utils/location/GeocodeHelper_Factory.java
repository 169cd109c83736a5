/*
 * Builds a new GeocodeHelper on each call through its no-argument constructor.
 */
package com.valrilor.autolist.utils.location;

import javax.inject.Provider;

public abstract class GeocodeHelper_Factory implements Provider {
  public static GeocodeHelper newInstance() {
    return new GeocodeHelper();
  }
}
