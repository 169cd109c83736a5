/*
 * Holds typed references to the child views of the vdp_details layout so callers reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and then
 * calls bind, or hands an already inflated root straight to bind. bind finds each child by id in a
 * fixed order and passes them all to the private constructor, which only stores them in final
 * fields. If any one of the twenty child views is absent, no object is built and bind throws a
 * NullPointerException that names the first missing id. The root itself must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.VehicleDetailsRow;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so a binding always refers to the views under the one root it was bound to.
 */
public final class VdpDetailsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final VehicleDetailsRow vdpDetailsBedRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsBodyStyleRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsCabinRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsConditionRow;
    @NonNull
    public final LinearLayout vdpDetailsContainer;
    @NonNull
    public final VehicleDetailsRow vdpDetailsDoorCountRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsDrivelineRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsEngineTypeRow;
    @NonNull
    public final MaterialButton vdpDetailsExpand;
    @NonNull
    public final VehicleDetailsRow vdpDetailsExteriorColorRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsFuelTypeRow;
    @NonNull
    public final TextView vdpDetailsHeader;
    @NonNull
    public final VehicleDetailsRow vdpDetailsInteriorColorRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsMileageRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsMpgRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsRearWheelRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsRemoteSkuRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsTransmissionRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsTrimRow;
    @NonNull
    public final VehicleDetailsRow vdpDetailsVinRow;

    /**
     * Parameters come in the same alphabetical order as the fields, and bind must pass them in
     * exactly this order; seventeen of them share the VehicleDetailsRow type, so swapping two
     * still compiles but wires a field to the wrong row.
     */
    private VdpDetailsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull VehicleDetailsRow vdpDetailsBedRow,
        @NonNull VehicleDetailsRow vdpDetailsBodyStyleRow,
        @NonNull VehicleDetailsRow vdpDetailsCabinRow,
        @NonNull VehicleDetailsRow vdpDetailsConditionRow,
        @NonNull LinearLayout vdpDetailsContainer,
        @NonNull VehicleDetailsRow vdpDetailsDoorCountRow,
        @NonNull VehicleDetailsRow vdpDetailsDrivelineRow,
        @NonNull VehicleDetailsRow vdpDetailsEngineTypeRow,
        @NonNull MaterialButton vdpDetailsExpand,
        @NonNull VehicleDetailsRow vdpDetailsExteriorColorRow,
        @NonNull VehicleDetailsRow vdpDetailsFuelTypeRow,
        @NonNull TextView vdpDetailsHeader,
        @NonNull VehicleDetailsRow vdpDetailsInteriorColorRow,
        @NonNull VehicleDetailsRow vdpDetailsMileageRow,
        @NonNull VehicleDetailsRow vdpDetailsMpgRow,
        @NonNull VehicleDetailsRow vdpDetailsRearWheelRow,
        @NonNull VehicleDetailsRow vdpDetailsRemoteSkuRow,
        @NonNull VehicleDetailsRow vdpDetailsTransmissionRow,
        @NonNull VehicleDetailsRow vdpDetailsTrimRow,
        @NonNull VehicleDetailsRow vdpDetailsVinRow
    ) {
        // Only stores references and sets no text, listeners or visibility, so callers configure
        // the views after bind returns.
        this.rootView = rootView;
        this.vdpDetailsBedRow = vdpDetailsBedRow;
        this.vdpDetailsBodyStyleRow = vdpDetailsBodyStyleRow;
        this.vdpDetailsCabinRow = vdpDetailsCabinRow;
        this.vdpDetailsConditionRow = vdpDetailsConditionRow;
        this.vdpDetailsContainer = vdpDetailsContainer;
        this.vdpDetailsDoorCountRow = vdpDetailsDoorCountRow;
        this.vdpDetailsDrivelineRow = vdpDetailsDrivelineRow;
        this.vdpDetailsEngineTypeRow = vdpDetailsEngineTypeRow;
        this.vdpDetailsExpand = vdpDetailsExpand;
        this.vdpDetailsExteriorColorRow = vdpDetailsExteriorColorRow;
        this.vdpDetailsFuelTypeRow = vdpDetailsFuelTypeRow;
        this.vdpDetailsHeader = vdpDetailsHeader;
        this.vdpDetailsInteriorColorRow = vdpDetailsInteriorColorRow;
        this.vdpDetailsMileageRow = vdpDetailsMileageRow;
        this.vdpDetailsMpgRow = vdpDetailsMpgRow;
        this.vdpDetailsRearWheelRow = vdpDetailsRearWheelRow;
        this.vdpDetailsRemoteSkuRow = vdpDetailsRemoteSkuRow;
        this.vdpDetailsTransmissionRow = vdpDetailsTransmissionRow;
        this.vdpDetailsTrimRow = vdpDetailsTrimRow;
        this.vdpDetailsVinRow = vdpDetailsVinRow;
    }

    /**
     * Looks up each required child below rootView and returns a fully populated binding, or throws
     * before building anything; no partly filled binding is ever returned.
     */
    @NonNull
    public static VdpDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw below only when a view was not found, with id still holding that
        // view's id. For example, if the bed and body style rows exist but the cabin row does not,
        // id is R.id.vdp_details_cabin_row when the break happens, and the remaining seventeen
        // lookups never run.
        missingId: {
            id = R.id.vdp_details_bed_row;
            // findChildViewById returns null when no view below rootView has this id; if a view
            // with the id exists but is not a VehicleDetailsRow, the cast throws
            // ClassCastException instead.
            VehicleDetailsRow vdpDetailsBedRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsBedRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_body_style_row;
            VehicleDetailsRow vdpDetailsBodyStyleRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsBodyStyleRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_cabin_row;
            VehicleDetailsRow vdpDetailsCabinRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsCabinRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_condition_row;
            VehicleDetailsRow vdpDetailsConditionRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsConditionRow == null) {
                break missingId;
            }

            // Unlike its neighbours, this id is camelCase, so the lookup depends on the layout
            // declaring exactly vdpDetailsContainer.
            id = R.id.vdpDetailsContainer;
            LinearLayout vdpDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsContainer == null) {
                break missingId;
            }

            id = R.id.vdp_details_door_count_row;
            VehicleDetailsRow vdpDetailsDoorCountRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsDoorCountRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_driveline_row;
            VehicleDetailsRow vdpDetailsDrivelineRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsDrivelineRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_engine_type_row;
            VehicleDetailsRow vdpDetailsEngineTypeRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsEngineTypeRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_expand;
            MaterialButton vdpDetailsExpand = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsExpand == null) {
                break missingId;
            }

            id = R.id.vdp_details_exterior_color_row;
            VehicleDetailsRow vdpDetailsExteriorColorRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsExteriorColorRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_fuel_type_row;
            VehicleDetailsRow vdpDetailsFuelTypeRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsFuelTypeRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_header;
            TextView vdpDetailsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsHeader == null) {
                break missingId;
            }

            id = R.id.vdp_details_interior_color_row;
            VehicleDetailsRow vdpDetailsInteriorColorRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsInteriorColorRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_mileage_row;
            VehicleDetailsRow vdpDetailsMileageRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsMileageRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_mpg_row;
            VehicleDetailsRow vdpDetailsMpgRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsMpgRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_rear_wheel_row;
            VehicleDetailsRow vdpDetailsRearWheelRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsRearWheelRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_remote_sku_row;
            VehicleDetailsRow vdpDetailsRemoteSkuRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsRemoteSkuRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_transmission_row;
            VehicleDetailsRow vdpDetailsTransmissionRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsTransmissionRow == null) {
                break missingId;
            }

            id = R.id.vdp_details_trim_row;
            VehicleDetailsRow vdpDetailsTrimRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsTrimRow == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty views were
            // found.
            id = R.id.vdp_details_vin_row;
            VehicleDetailsRow vdpDetailsVinRow = (VehicleDetailsRow) ViewBindings.findChildViewById(rootView, id);
            if (vdpDetailsVinRow == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup has succeeded, so a root that is not
            // a ConstraintLayout fails with ClassCastException even when all children are present.
            return new VdpDetailsBinding((ConstraintLayout) rootView, vdpDetailsBedRow,
                    vdpDetailsBodyStyleRow, vdpDetailsCabinRow, vdpDetailsConditionRow,
                    vdpDetailsContainer, vdpDetailsDoorCountRow, vdpDetailsDrivelineRow,
                    vdpDetailsEngineTypeRow, vdpDetailsExpand, vdpDetailsExteriorColorRow,
                    vdpDetailsFuelTypeRow, vdpDetailsHeader, vdpDetailsInteriorColorRow,
                    vdpDetailsMileageRow, vdpDetailsMpgRow, vdpDetailsRearWheelRow,
                    vdpDetailsRemoteSkuRow, vdpDetailsTransmissionRow, vdpDetailsTrimRow,
                    vdpDetailsVinRow);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view is missing rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never have to check the result of
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.vdp_details and binds it; parent may be null only when attachToParent is
     * false, because addView is called on it when attaching.
     */
    @NonNull
    public static VdpDetailsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false here still lets LayoutInflater use parent to build layout params for root,
        // while attaching is done explicitly below, so root is always the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.vdp_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree; a layout lacking one of the ids fails here, after
        // root may already have been added to parent.
        return bind(root);
    }
}
