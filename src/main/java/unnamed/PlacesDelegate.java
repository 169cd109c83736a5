/*
 * Subclass that only passes its delegate to the superclass constructor.
 */
package unnamed;

public final class PlacesDelegate extends com.google.android.libraries.places.internal.gd {
    public PlacesDelegate(com.google.android.libraries.places.internal.id delegate) {
        super(delegate);
    }
}
