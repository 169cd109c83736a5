/*
 * Routes a dialog's show event to one of three fragment-specific static handlers. The choice rests
 * on an integer fixed at construction, and the stored fragment is cast to the type that handler
 * expects.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrilor.autolist.vdp.views.KeyFeaturesDialog;
import com.valrilor.autolist.vdp.views.VehicleOverviewDialog;
import com.valrilor.autolist.vehiclevaluation.SingleSelectionTrimFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * 0 selects the key-features handler, 1 the trim-selection handler, and any other value the
     * vehicle-overview handler.
     */
    public final int type;

    public final androidx.fragment.app.i fragment;

    public DialogShowListener(androidx.fragment.app.i fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.type;
        androidx.fragment.app.i fragment = this.fragment;
        // The fragment must match the type implied by the selector; a mismatch throws
        // ClassCastException at the cast.
        switch (i) {
            case 0:
                KeyFeaturesDialog.onShowSetWindow((KeyFeaturesDialog) fragment, dialogInterface);
                return;
            case 1:
                SingleSelectionTrimFragment.onDialogShown((SingleSelectionTrimFragment)
                        fragment, dialogInterface);
                return;
            default:
                VehicleOverviewDialog.onShow((VehicleOverviewDialog) fragment, dialogInterface);
                return;
        }
    }
}
