/*
 * Abstract Parcelable type with no members; concrete subclasses must implement parceling.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class AddressDescriptor implements Parcelable {}
