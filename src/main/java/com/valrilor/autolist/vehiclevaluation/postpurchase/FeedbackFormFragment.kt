/*
 * Shows a post-purchase feedback form for one vehicle and reports which of four answers the user
 * tapped. The vehicle comes in as a parcelable in the fragment arguments. onViewCreated binds the
 * views, fills in the text and image from that vehicle, then wires the buttons. Each tap publishes
 * a fragment result under RESULT_KEY holding a ButtonSelection and logs an engagement event.
 * Dependencies are injected in onCreate, so they exist before any view callback uses them.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResult

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.PostPurchaseFeedbackFormBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.views.ALButton
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import com.bumptech.glide.request.RequestOptions

@Instrumented
class FeedbackFormFragment : BaseFragment() {
    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Each view field is assigned in bindViews. Reading one before onViewCreated has run it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var makeModelInfoView: TextView
    private lateinit var priceView: TextView
    private lateinit var mileageLocationView: TextView
    private lateinit var vehicleImage: ImageView

    private lateinit var stillLookingButton: ALButton
    private lateinit var otherCarFromSameSellerButton: ALButton
    private lateinit var differentSellerButton: ALButton
    private lateinit var confirmPurchaseButton: ALButton

    private lateinit var dealerName: TextView
    private lateinit var dealerInfoViews: Group
    private lateinit var postPurchaseOptions: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so glideImageLoader and vehicleDisplayUtils are
        // set before later lifecycle callbacks use them.
        AutoList.getApp().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This binding is used only for its root. bindViews creates a second binding from the same
        // view to fill the fields.
        val binding = PostPurchaseFeedbackFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, because populateDialog and setUpClickListeners both read the
        // lateinit view fields.
        bindViews(view)

        // With no arguments, or no vehicle under the key, the views keep their layout defaults and
        // only the buttons are wired.
        arguments?.let {
            val vehicle = it.getParcelable(ARGUMENT_POTENTIAL_VEHICLE) as PotentialPurchaseVehicle?
            vehicle?.let { potentialVehicle ->
                populateDialog(potentialVehicle)
            }
        }

        setUpClickListeners()
    }

    private fun bindViews(view: View) {
        val binding = PostPurchaseFeedbackFormBinding.bind(view)
        makeModelInfoView = binding.yearMakeModelView
        priceView = binding.priceView
        mileageLocationView = binding.mileageCityStateView
        vehicleImage = binding.vehicleImage
        stillLookingButton = binding.stillLookingButton
        otherCarFromSameSellerButton = binding.otherCarFromSameSellerButton
        differentSellerButton = binding.differentSellerButton
        confirmPurchaseButton = binding.confirmPurchaseButton
        dealerName = binding.dealerName
        dealerInfoViews = binding.dealerViews
        postPurchaseOptions = binding.postPurchaseOptions

        // Clips the image drawing to the view's outline, so the loaded photo follows the shape of
        // its background.
        vehicleImage.clipToOutline = true
    }

    private fun populateDialog(vehicle: PotentialPurchaseVehicle) {
        makeModelInfoView.text = vehicle.yearMakeModelString
        priceView.text = vehicle.price

        // Mileage and location are joined with a separator: a mileage string "A" and a location
        // "B" give "A | B".
        mileageLocationView.text = listOf(
            vehicleDisplayUtils.mileageString(vehicle.mileage, false),
            vehicle.location,
        ).joinToString(" | ")

        // A null URL shows the placeholder drawable directly. A present URL shows that same
        // placeholder while loading and no_vehicle_image_full if the load fails.
        vehicle.primaryImageUrl?.let {
            loadStockPhotoImageIntoView(it)
        } ?: loadPlaceholderImageIntoView()

        // A null dealer name and an empty one both hide the whole dealer group rather than show a
        // blank name.
        if (vehicle.dealerName.isNullOrEmpty()) {
            dealerInfoViews.visibility = View.GONE
        } else {
            dealerName.text = vehicle.dealerName
        }
    }

    private fun loadPlaceholderImageIntoView() {
        glideImageLoader.loadDrawableIntoImageView(
            context = requireContext(),
            drawableResourceId = R.drawable.refresh_vehicle_placeholder_image,
            imageView = vehicleImage,
            options = RequestOptions.centerCropTransform(),
        )
    }

    private fun loadStockPhotoImageIntoView(primaryImageUrl: String) {
        glideImageLoader.loadIntoImageView(
            context = requireContext(),
            photoUrl = primaryImageUrl,
            imageView = vehicleImage,
            imageOptions = RequestOptions.centerCropTransform()
                .error(R.drawable.no_vehicle_image_full)
                .placeholder(R.drawable.refresh_vehicle_placeholder_image),
        )
    }

    private fun setUpClickListeners() {
        stillLookingButton.setOnClickListener {
            setButtonSelectionAndSendEvent(ButtonSelection.StillLooking, "still_looking_tap")
        }

        otherCarFromSameSellerButton.setOnClickListener {
            setButtonSelectionAndSendEvent(ButtonSelection.OtherCarSameSeller, "different_car_same_seller_tap")
        }

        differentSellerButton.setOnClickListener {
            setButtonSelectionAndSendEvent(ButtonSelection.OtherCarOtherSeller, "different_car_different_seller_tap")
        }

        confirmPurchaseButton.setOnClickListener {
            setButtonSelectionAndSendEvent(ButtonSelection.ConfirmPurchase, "bought_this_vehicle_tap")
        }
    }

    /**
     * Puts the tapped choice in a bundle, sets it as the fragment result under RESULT_KEY, then
     * logs the engagement with the given type. The fragment does not dismiss itself in this
     * method.
     */
    private fun setButtonSelectionAndSendEvent(buttonSelection: ButtonSelection, engagementType: String) {
        val result = Bundle().apply {
            putParcelable(BUNDLE_KEY_BUTTON_SELECTED, buttonSelection)
        }

        setFragmentResult(RESULT_KEY, result)
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = "post_purchase_feedback_form",
                feature = "feedback_form",
                engagementType = engagementType,
            ),
        )
    }

    /**
     * Sealed and parcelable, so a choice fits in a Bundle and a receiver can match all four cases
     * with an exhaustive when.
     */
    sealed class ButtonSelection : Parcelable {
        @Parcelize
        object ConfirmPurchase : ButtonSelection()

        @Parcelize
        object StillLooking : ButtonSelection()

        @Parcelize
        object OtherCarSameSeller : ButtonSelection()

        @Parcelize
        object OtherCarOtherSeller : ButtonSelection()
    }

    companion object {
        private const val BUNDLE_KEY_BUTTON_SELECTED = "button_selection"

        private const val ARGUMENT_POTENTIAL_VEHICLE = "potential_vehicle"

        /**
         * Public so the receiving side can register a result listener with the same key.
         */
        const val RESULT_KEY = "feedback_form_fragment_result_key"
    }
}
