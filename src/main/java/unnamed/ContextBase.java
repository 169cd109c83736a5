/*
 * Concrete ContextComponent that only hands its context to the superclass.
 */
package unnamed;

import android.content.Context;

public final class ContextBase extends ContextComponent
{
    public ContextBase(final Context context) {
        super(context);
    }
}
