/*
 * Thin subclass that passes the given builder straight to its superclass constructor.
 */
package unnamed;

public final class PlacesRequest extends com.google.android.libraries.places.internal.gd {
    public PlacesRequest(com.google.android.libraries.places.internal.id builder) {
        super(builder);
    }
}
