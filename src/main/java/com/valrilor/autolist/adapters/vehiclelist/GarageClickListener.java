/*
 * Routes a click to one of two static handlers on SrpAdapter.MyGarageViewHolder, chosen by the
 * action code fixed at construction, and passes along the stored GarageHolderInvoker and the
 * clicked view.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import android.view.View;

public final class GarageClickListener implements View.OnClickListener {
    public final int action;
    public final GarageHolderInvoker invoker;

    public GarageClickListener(GarageHolderInvoker garageHolderInvoker, int i) {
        this.action = i;
        this.invoker = garageHolderInvoker;
    }

    public final void onClick(View view) {
        int action = this.action;
        GarageHolderInvoker garageHolderInvoker = this.invoker;
        // Only 0 selects the call-to-action handler; every other value, negative ones included,
        // goes to the item handler.
        switch (action) {
            case 0:
                SrpAdapter.MyGarageViewHolder.onCtaTap(garageHolderInvoker, view);
                return;
            default:
                SrpAdapter.MyGarageViewHolder.onItemTap(garageHolderInvoker, view);
                return;
        }
    }
}
