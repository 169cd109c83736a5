/*
 * Abstract Parcelable type whose only member is the seven-value SpatialRelationship enum; concrete
 * subclasses implement parceling.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class Landmark implements Parcelable {
  public enum SpatialRelationship {
    NEAR,
    WITHIN,
    BESIDE,
    ACROSS_THE_ROAD,
    DOWN_THE_ROAD,
    AROUND_THE_CORNER,
    BEHIND
  }
}
