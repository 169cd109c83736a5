/*
 * Passes its source to the superclass constructor unchanged and adds no behaviour of its own.
 */
package unnamed;

public final class PlacesRequestWrapper extends com.google.android.libraries.places.internal.gd {
    public PlacesRequestWrapper(com.google.android.libraries.places.internal.id source) {
        super(source);
    }
}
