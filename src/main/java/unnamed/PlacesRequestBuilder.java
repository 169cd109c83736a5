/*
 * Setters that each call the inherited h() first and then pass their value (params, query text or
 * limit) to the matching method on the inherited field b, cast to i6.
 */
package unnamed;

public final class PlacesRequestBuilder extends com.google.android.libraries.places.internal.gd {
    public final void setRequestParams(com.google.android.libraries.places.internal.z6 params) {
        h();
        ((com.google.android.libraries.places.internal.i6) this.b).q(params);
    }

    public final void setQuery(String query) {
        h();
        ((com.google.android.libraries.places.internal.i6) this.b).x(query);
    }

    public final void setLimit(int limit) {
        h();
        ((com.google.android.libraries.places.internal.i6) this.b).B(limit);
    }

    public PlacesRequestBuilder(com.google.android.libraries.places.internal.id source) {
        super(source);
    }
}
