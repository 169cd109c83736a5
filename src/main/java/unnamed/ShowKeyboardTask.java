/*
 * Holds an edit text weakly. When postRun fires, the task posts itself to that view's handler, and
 * run then updates the view through EditTextUpdater with mode 1. If the view was collected or has
 * no handler, nothing is posted.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends InitCallback implements Runnable
{
    public final WeakReference editTextRef;
    
    public ShowKeyboardTask(final EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }
    
    @Override
    public final void postRun() {
        final EditText editText = (EditText)this.editTextRef.get();
        if (editText != null) {
            final Handler handler = editText.getHandler();
            if (handler != null) {
                handler.post((Runnable)this);
            }
        }
    }
    
    @Override
    public final void run() {
        EditTextUpdater.update((EditText)this.editTextRef.get(), 1);
    }
}
