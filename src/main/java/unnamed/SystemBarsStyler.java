/*
 * Callback that applies two SystemBarStyle values and two flags to a window and its view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface SystemBarsStyler {
  void applyStyle(SystemBarStyle systemBarStyle, SystemBarStyle systemBarStyle2, Window window, View view, boolean z, boolean z2);
}
