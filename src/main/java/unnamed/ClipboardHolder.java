/*
 * Keeps a context and a clipboard manager slot. The constructor sets only the context, so
 * clipboard stays null until something assigns it.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHolder implements ClipboardAccess
{
    public final Context context;
    public ClipboardManager clipboard;
    
    public ClipboardHolder(final Context context) {
        this.context = context;
    }
}
