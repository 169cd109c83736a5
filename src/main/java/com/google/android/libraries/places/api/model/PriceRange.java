/*
 * Abstract Parcelable type with an empty body; concrete subclasses implement parceling.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class PriceRange implements Parcelable {
}
