/*
 * Abstract Parcelable type declaring nothing itself; concrete subclasses must supply parceling.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class GoogleMapsLinks implements Parcelable {}
