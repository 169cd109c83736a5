/*
 * Binder interface with two string-and-map calls; both can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface EventBridge extends IInterface {
    /**
     * Returns a String result, where dispatch returns nothing.
     */
    String request(String str, Map map) throws RemoteException;
    void dispatch(String str, Map map) throws RemoteException;
}
