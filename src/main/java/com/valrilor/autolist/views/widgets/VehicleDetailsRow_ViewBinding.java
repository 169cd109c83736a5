/*
 * Binds a VehicleDetailsRow's label and value views by id, and nulls them again on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class VehicleDetailsRow_ViewBinding implements Unbinder
{
    private VehicleDetailsRow target;

    public VehicleDetailsRow_ViewBinding(VehicleDetailsRow target, View view)
    {
        this.target = target;

        target.labelView = (TextView) view.findViewById(R.id.vehicle_details_label);
        target.valueView = (TextView) view.findViewById(R.id.vehicle_details_value);
    }

    @Override
    public void unbind()
    {
        VehicleDetailsRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
        // After this, getValue on the row returns null because valueView is null.
        target.valueView = null;
    }
}
