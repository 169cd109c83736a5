/*
 * Forwards content capture events for one host view to a ContentCaptureSession, and creates child
 * autofill ids and virtual view structures under that view. Each method does its work only on API
 * level 29 or higher, where the ContentCaptureSession API exists. Below that level the notify
 * methods do nothing and the factory methods return null.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillSessionWrapper implements CaptureSessionApi {

    /**
     * Kept as Object and converted back to ContentCaptureSession inside each version check.
     */
    public final Object session;
    public final View view;

    public AutofillSessionWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final void notifyRootViewDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Checks.toSession(this.session);

            // Notify root view disappeared
            session.notifyViewsDisappeared(this.view.getAutofillId(), new long[]{Long.MIN_VALUE});
        }
    }

    public final AutofillId newAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Checks.toSession(this.session);

            // The child id combines the host view's own autofill id with the caller's virtualId.
            return session.newAutofillId(view.getAutofillId(), virtualId);
        }
        return null;
    }

    public final ViewStructureWrapper newVirtualViewStructure(AutofillId id, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Checks.toSession(this.session);
            ViewStructure viewStructure = session.newVirtualViewStructure(id, virtualId);
            // Returns the structure wrapped with kind 0; callers must handle null on older API
            // levels.
            return new ViewStructureWrapper(viewStructure, 0);
        }
        return null;
    }

    public final void notifyViewAppeared(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Checks.toSession(this.session);
            session.notifyViewAppeared(viewStructure);
        }
    }

    public final void notifyViewDisappeared(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = Checks.toSession(this.session);
            session.notifyViewDisappeared(autofillId);
        }
    }

    public final void notifyViewTextChanged(AutofillId autofillId, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
            contentCaptureSession.notifyViewTextChanged(autofillId, str);
        }
    }
}
