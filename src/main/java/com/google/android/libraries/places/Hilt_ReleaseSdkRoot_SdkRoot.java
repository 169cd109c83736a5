/*
 * Creates a new HiltComponentBuilderImpl on each call and returns it as a HiltComponentBuilder.
 */
package com.google.android.libraries.places;

import unnamed.HiltComponentBuilder;
import unnamed.HiltComponentBuilderImpl;

class Hilt_ReleaseSdkRoot_SdkRoot {
    public static HiltComponentBuilder builder() {
        return new HiltComponentBuilderImpl();
    }
}
