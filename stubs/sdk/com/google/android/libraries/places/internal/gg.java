// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves): the SDK's inner error hook that the app's code calls by this name; it reports nowhere.
package com.google.android.libraries.places.internal;

public final class gg {
    public static void b(Throwable t) {
    }
}
