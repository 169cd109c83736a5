/*
 * Returns the string resource with the given id through the given Context, keeping any styling
 * that the resource holds.
 */
package unnamed

import android.content.Context

/** A string resource as styled text. */
object ResourceTexts {
    fun getText(context: Context, id: Int): CharSequence = context.getText(id)
}
