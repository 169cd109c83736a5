/*
 * Shows the seller section of the vehicle detail screen, driven by the activity-scoped
 * VdpViewModel's vehicle load state. When a vehicle or search vehicle arrives, the section becomes
 * visible and the name, badge, map tile, address and the call, website and description buttons are
 * filled in; any other state hides the whole section. Dependencies are injected in onCreate, which
 * has to happen before the view model is first read because its factory is lateinit. The location
 * button opens a confirmation dialog whose answer comes back as a fragment result under
 * "seller_directions_request_key"; a positive answer builds a geo URI and launches a map app. Each
 * user action also sends an engagement event carrying the vehicle's VIN and tracking params.
 */
package com.valrilor.autolist.vdp

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSellerInfoBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.SnackbarUtils
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpViewModel.VehicleFetchState
import com.valrilor.autolist.vdp.views.SellerDescriptionDialog
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.snackbar.Snackbar
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
/**
 * Implements VdpCtaClickListener so the button handlers can call onPhoneCtaClick and onClickOff on
 * this fragment with the "seller_snapshot" source string.
 */
class SellerInfoFragment :
    Fragment(),
    VdpCtaClickListener {

    /**
     * Set by inject in onCreate; the lazy view model delegate reads it on first access, so
     * viewModel must not be touched before onCreate.
     */
    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory

    /**
     * Scoped to the host activity, so this fragment shares one VdpViewModel instance and its load
     * state with other fragments of that activity.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var snackbarUtils: SnackbarUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated, so every lateinit field is set by the time
        // the observer first fires.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is not kept; handleVehicleFetchState rebinds to the root view on each
        // emission.
        val binding = FragmentSellerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView in the handler has a view to return.
        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner, ::handleVehicleFetchState)
    }

    /**
     * Builds a geo URI, e.g. with no address, lat 37.5, lon -122.1 and dealer name "Acme" it
     * becomes "geo:0,0?q=37.5,-122.1(Acme)"; the parenthesised name is the label for the queried
     * point.
     */
    private fun getDirections(vehicle: Vehicle, view: ConstraintLayout) {
        // Returns early when detached, since startActivity needs a host.
        if (!isAdded) return

        var locationOrLatLonString = "geo:0,0?q=" + getLocationOrLatLonString(vehicle)

        if (!vehicle.dealerName.isNullOrBlank()) {
            locationOrLatLonString += "(" + vehicle.dealerName + ")"
        }

        val intent = Intent(Intent.ACTION_VIEW)

        try {
            val locationUri = Uri.parse(locationOrLatLonString)
            intent.data = locationUri
            // If no installed app handles the geo URI, startActivity throws; the catch shows a
            // short red snackbar on the passed root view instead.
            startActivity(intent)
        } catch (e: Exception) {
            snackbarUtils.renderRedSnackbar(view, R.string.get_directions_error_text, Snackbar.LENGTH_SHORT)
        }
    }

    /**
     * Uses raw coordinates only when the address is null or blank and both lat and lon exist;
     * otherwise URL-encodes the full address as UTF-8, falling back to the unencoded address if
     * the charset is reported unsupported.
     */
    private fun getLocationOrLatLonString(vehicle: Vehicle): String {
        val addressOrLatLon: String
        if (vehicle.address.isNullOrBlank() && vehicle.lat != null && vehicle.lon != null) {
            addressOrLatLon = String.format("%s,%s", vehicle.lat, vehicle.lon)
        } else {
            try {
                addressOrLatLon = URLEncoder.encode(vehicleDisplayUtils.fullAddress(vehicle), "UTF-8")
            } catch (ex: UnsupportedEncodingException) {
                return vehicleDisplayUtils.fullAddress(vehicle)
            }
        }
        return addressOrLatLon
    }

    /**
     * Only VehicleLoaded and SearchVehicleLoaded yield a vehicle; every other state maps to null
     * and hides the section.
     */
    private fun handleVehicleFetchState(vehicleFetchState: VehicleFetchState) {
        val vehicle =
            when (vehicleFetchState) {
                is VehicleFetchState.VehicleLoaded -> vehicleFetchState.vehicle
                is VehicleFetchState.SearchVehicleLoaded -> vehicleFetchState.searchVehicle
                else -> null
            }
        // bind attaches to the views already inflated in onCreateView rather than inflating new
        // ones.
        val binding = FragmentSellerInfoBinding.bind(requireView())
        if (vehicle == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.apply {
                root.visibility = View.VISIBLE
                sellerName.text = vehicle.dealerDisplayName
                // The badge shows when either the partner type equals "dealer_direct" or the
                // isDealerDirect flag is set.
                premierDealerBadge.visibility =
                    if (vehicle.partnerType == "dealer_direct" || vehicle.isDealerDirect) View.VISIBLE else View.GONE

                // Posted so it runs after layout, when sellerAddressMap has a measured width;
                // earlier, measuredWidth would be 0 and the map URL would be built for zero width.
                sellerAddressMap.post {
                    setUpMapUI(binding, vehicle)
                }
                // Called on every load-state emission; registering a new listener for the same
                // request key replaces the earlier one, so directions use the latest vehicle.
                handleMapClick(binding, vehicle, root)
                setUpCallDealerButton(binding, vehicle)
                setUpWebsiteButton(binding, vehicle)
                setUpViewDealerInfo(binding, vehicle)
            }
        }
    }

    private fun handleMapClick(binding: FragmentSellerInfoBinding, vehicle: Vehicle, view: ConstraintLayout) {
        parentFragmentManager.setFragmentResultListener(
            "seller_directions_request_key",
            viewLifecycleOwner,
        ) { _: String, bundle: Bundle? ->
            when (bundle?.let { AutolistAlertDialog.getSelectedButton(it) }) {
                SelectedAlertButton.Positive -> {
                    getDirections(vehicle, view)
                    sendEngagementEvent("directions_confirm", vehicle)
                }
                else -> sendEngagementEvent("directions_cancel", vehicle)
            }
        }
        binding.sellerLocationButton.setOnClickListener {
            viewModel.onMapClicked("vdp")
            sendEngagementEvent("directions_tap", vehicle)
            // The tap is logged and reported to the view model even when detached; only the dialog
            // is skipped.
            if (isAdded) {
                AutolistAlertDialog.Builder()
                    .setTitle(R.string.get_directions)
                    .setBody(R.string.dealer_directions_dialog_message)
                    .setPositiveButtonText(R.string.get_directions)
                    .setNegativeButtonText(R.string.no_thanks)
                    .setRequestKey("seller_directions_request_key")
                    .build().show(parentFragmentManager, "dialog")
            }
        }
    }

    /**
     * The first two event arguments are fixed at "vdp" and "seller_snapshot"; only the engagement
     * type varies between callers.
     */
    private fun sendEngagementEvent(engagementType: String, vehicle: Vehicle) {
        val vin = vehicle.vin
        val trackingParams = vehicle.trackingParams
        val map = mapOf(
            "vin" to vin,
            "tracking_params" to trackingParams,
        )
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                "seller_snapshot",
                engagementType,
                map,
            ),
        )
    }

    private fun setUpCallDealerButton(binding: FragmentSellerInfoBinding, vehicle: Vehicle) {
        binding.callButton.apply {
            // A null phone hides the button; any non-null phone, even an empty one, shows it with
            // the number as its label.
            if (vehicle.phone != null) {
                visibility = View.VISIBLE
                text = vehicle.phone
                setOnClickListener {
                    this@SellerInfoFragment.onPhoneCtaClick("seller_snapshot")
                    sendEngagementEvent("call_tap", vehicle)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Chooses one of three layouts: an online-seller tile, a no-address placeholder, or the
     * address with a loaded map image.
     */
    private fun setUpMapUI(binding: FragmentSellerInfoBinding, vehicle: Vehicle) {
        if (!isAdded || context == null) return

        // Use image width to determine image size for map snapshot.
        val mapWidthDips = binding.sellerAddressMap.measuredWidth / ViewUtils.screenDensity
        // For example, a measured width of 1080 px at density 3.0 gives 360 dips, truncated by
        // toInt before building the URL.
        val mapUrl = vehicleDisplayUtils.getMapUrl(vehicle, mapWidthDips.toInt())

        // When any of these three flags is set, a fixed online-seller icon on a padded grey
        // background replaces the map, and the location button is disabled so the directions
        // dialog cannot open.
        if (vehicle.isVroom || vehicle.isCarvana || vehicle.isCarmax) {
            val vehicleMapPadding = ViewUtils.dipsToPixels(SELLER_MAP_CARMAX_TILE_PADDING).toInt()
            binding.sellerAddressMap.apply {
                backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.grey4))
                setImageResource(R.drawable.ic_map_online_seller)
                setPadding(
                    vehicleMapPadding,
                    vehicleMapPadding,
                    vehicleMapPadding,
                    vehicleMapPadding,
                )
            }
            binding.sellerAddress.text =
                binding.sellerAddress.context.getString(R.string.trusted_online_seller, vehicle.dealerName)
            binding.sellerAddress.setTextColor(binding.sellerAddress.context.getColor(R.color.black))
            binding.openMapButton.visibility = View.GONE
            binding.sellerLocationButton.isEnabled = false

            binding.sellerLocationButton.apply {
                background = context.getDrawable(R.drawable.rounded_16dp_corner_rect_border)
                isEnabled = false
                elevation = 0f
            }
        } else {
            binding.sellerAddressMap.apply {
                // Only a null address takes this branch; a blank address falls through to the
                // full-address branch below.
                if (vehicle.address == null) {
                    backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
                    setImageResource(R.drawable.mapplaceholder)
                    setPadding(0, 0, 0, 0)
                    binding.sellerAddress.text = context.getString(R.string.no_address)
                    binding.sellerAddress.setTextColor(context.getColor(R.color.grey2))
                    binding.openMapButton.visibility = View.GONE
                    binding.sellerLocationButton.apply {
                        background = context.getDrawable(R.drawable.rounded_16dp_corner_rect_border_grey)
                        isEnabled = false
                        elevation = 0f
                    }
                } else {
                    backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
                    setImageResource(R.drawable.mapplaceholder)
                    setPadding(0, 0, 0, 0)
                    binding.sellerAddress.text = vehicleDisplayUtils.fullAddress(vehicle)
                    binding.sellerAddress.setTextColor(context.getColor(R.color.black))
                    binding.openMapButton.visibility = View.VISIBLE
                    binding.sellerLocationButton.apply {
                        background = context.getDrawable(R.drawable.rounded_16dp_corner_rect_border)
                        isEnabled = true
                        elevation = ViewUtils.dipsToPixels(DEFAULT_ELEVATION).toFloat()
                    }
                    // RGB_565 stores two bytes per pixel instead of four, with no alpha channel.
                    val decodeFormat = DecodeFormat.PREFER_RGB_565
                    // Center-crop runs first, then 8 dp rounded corners, so the rounding applies
                    // to the cropped image.
                    val transformed = RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(ViewUtils.dipsToPixels(8f))))
                    val options = transformed.format(decodeFormat)
                    // With a null map URL the placeholder image set above stays in place.
                    if (mapUrl != null) {
                        val transitionOptions = DrawableTransitionOptions()
                        // Cross-fade from the placeholder to the loaded image lasts 11
                        // milliseconds.
                        transitionOptions.crossFade(DrawableCrossFadeFactory.Builder(11).build())
                        glideImageLoader.loadIntoImageView(
                            requireContext(),
                            mapUrl,
                            binding.sellerAddressMap,
                            options,
                            transitionOptions,
                        )
                    }
                }
            }
        }
    }

    private fun setUpWebsiteButton(binding: FragmentSellerInfoBinding, vehicle: Vehicle) {
        binding.websiteButton.apply {
            // The button shows only when the vehicle accepts click-off; each tap calls onClickOff,
            // logs website_tap and informs the view model with "vdp".
            if (vehicle.acceptsClickOff) {
                setOnClickListener {
                    this@SellerInfoFragment.onClickOff("seller_snapshot")
                    sendEngagementEvent("website_tap", vehicle)
                    viewModel.onWebsiteClicked("vdp")
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setUpViewDealerInfo(binding: FragmentSellerInfoBinding, vehicle: Vehicle) {
        binding.viewSellerDescriptionButton.apply {
            // The click listener is attached either way; only visibility depends on the
            // description being null or empty.
            visibility = if (vehicle.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                SellerDescriptionDialog.newInstance(vehicle).show(
                    parentFragmentManager,
                    "seller_info_dialog_tag",
                )
                sendEngagementEvent("show_tap", vehicle)
            }
        }
    }

    companion object {
        /**
         * Both values are in dips and are converted to pixels through ViewUtils.dipsToPixels where
         * used.
         */
        private const val SELLER_MAP_CARMAX_TILE_PADDING = 14f
        private const val DEFAULT_ELEVATION = 3f
    }
}
