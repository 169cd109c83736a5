package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class Area implements Parcelable {
  /**
   * CONTAINMENT_UNSPECIFIED is declared first, so its ordinal is zero. Keep new values after it.
   */
  public enum Containment {
    /** Unknown or unspecified area relationship. */
    CONTAINMENT_UNSPECIFIED,

    /** Within the area. */
    WITHIN,

    /** In the outer boundary of the area. */
    OUTSKIRTS,

    /** Near the area. */
    NEAR
  }
}
