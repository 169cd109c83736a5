/*
 * Holds either a successful response with its cache entry or a Volley error. Each constructor
 * fills one side and leaves the other fields null.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class NetworkResult
{
    public final Object data;
    public final CacheEntry cacheEntry;
    public final VolleyError error;
    
    public NetworkResult(final Object data, final CacheEntry cacheEntry) {
        this.data = data;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }
    
    public NetworkResult(final VolleyError error) {
        this.data = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
