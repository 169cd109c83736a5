/*
 * Routes fragment results for a vehicle valuation form view to the matching handler.
 */
package unnamed;

import android.os.Bundle;

import com.valrilor.autolist.vehiclevaluation.MakeModelFormView;
import com.valrilor.autolist.vehiclevaluation.VehicleValuation;

public final class MakeModelResultListener implements AnalyticsListener {
    public final int requestType;
    public final MakeModelFormView view;

    public MakeModelResultListener(MakeModelFormView view, int requestType) {
        this.requestType = requestType;
        this.view = view;
    }

    @Override
    public final void onEvent(String requestKey, Bundle bundle) {
        // Type 0 goes to the make and model handler and every other value goes to the trims
        // handler, each passed the view, request key and bundle unchanged.
        switch (requestType) {
            case 0:
                VehicleValuation.onMakeModelFragmentResult(view, requestKey, bundle);
                return;
            default:
                VehicleValuation.onTrimsFragmentResult(view, requestKey, bundle);
                return;
        }
    }
}
