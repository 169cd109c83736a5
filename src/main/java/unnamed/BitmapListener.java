/*
 * Callback contract for an image target that either receives a loaded bitmap or has its load
 * cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onLoadCleared();

    void onResourceReady(ImageTarget imageTarget, Bitmap bitmap);
}
