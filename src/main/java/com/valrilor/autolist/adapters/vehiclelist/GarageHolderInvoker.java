/*
 * Adapts a one-argument Kotlin function to the add-vehicle tap: invoke casts its argument to View
 * and forwards it, with the captured adapter and holder, to MyGarageViewHolder.onAddVehicleTap,
 * returning that call's result.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GarageHolderInvoker implements Function1 {
    public final SrpAdapter adapter;
    public final SrpAdapter.MyGarageViewHolder holder;

    public GarageHolderInvoker(SrpAdapter srpAdapter, SrpAdapter.MyGarageViewHolder myGarageViewHolder) {
        this.adapter = srpAdapter;
        this.holder = myGarageViewHolder;
    }

    /**
     * An argument that is not a View makes the cast throw ClassCastException.
     */
    public final Object invoke(Object obj) {
        return SrpAdapter.MyGarageViewHolder.onAddVehicleTap(this.adapter, this.holder, (View) obj);
    }
}
