/*
 * Abstract Parcelable type declaring no members; concrete subclasses must supply parceling.
 */
package com.google.android.libraries.places.widget.model;

import android.os.Parcelable;

public abstract class SearchMediaOptions implements Parcelable {}
