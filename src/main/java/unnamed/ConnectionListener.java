/*
 * Callbacks for a connection established with a bundle, or suspended with a cause code.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnectionSuspended(int cause);
    void onConnected(Bundle bundle);
}
