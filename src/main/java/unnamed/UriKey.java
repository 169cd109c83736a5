/*
 * Key pairing a Uri with a preload flag. Two keys are equal only when their class is exactly
 * UriKey and both the flag and the Uri match.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {
    public final boolean preload;
    public final Uri uri;

    public UriKey(Uri uri, boolean preload) {
        this.uri = uri;
        this.preload = preload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && UriKey.class == obj.getClass()) {
                UriKey uriKey = (UriKey) obj;
                if (this.preload == uriKey.preload && this.uri.equals(uriKey.uri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * uri hash + (preload ? 1 : 0), so keys differing only in the flag get
        // hashes one apart.
        return (this.uri.hashCode() * 31) + (this.preload ? 1 : 0);
    }
}
