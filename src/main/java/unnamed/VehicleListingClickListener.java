/*
 * Click listener that routes clicks to one of three static VehicleListingView handlers chosen by
 * variant, always passing the listing view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.views.VehicleListingView;

public final class VehicleListingClickListener implements View.OnClickListener {
    public final int variant;
    public final VehicleListingView listingView;

    /**
     * variant 0 selects the image handler and 1 the market value handler. Any other value selects
     * the contact button handler.
     */
    public VehicleListingClickListener(VehicleListingView vehicleListingView, int i) {
        this.variant = i;
        this.listingView = vehicleListingView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                VehicleListingView.handleImageClick(this.listingView, view);
                return;
            case 1:
                VehicleListingView.handleMarketValueClick(this.listingView, view);
                return;
            default:
                VehicleListingView.handleContactButtonClick(this.listingView, view);
                return;
        }
    }
}
