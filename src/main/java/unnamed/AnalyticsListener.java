/*
 * Callback that receives an event name together with a bundle of its parameters.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsListener {

    void onEvent(String event, Bundle params);


}
