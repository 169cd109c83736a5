/*
 * Fills the seller section of a vehicle detail screen from one Vehicle: the dealer name and phone,
 * an address line and map panel picked from seller flags, a collapsible description, a dealer
 * disclaimer and a static map image loaded through Glide. Callers pass a vehicle to setVehicle or
 * setupUI, which store it in the lateinit field that every private populate method reads, so none
 * of them may run before that. The description's expanded state lives in a field that resets for
 * each new vehicle and flips on each button tap, which also notifies the link listener and logs
 * analytics.
 */
package com.valrilor.autolist.vdp

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.VdpSellerInfoBinding
import com.valrilor.autolist.fragments.VdpFragment
import com.valrilor.autolist.fragments.VdpMarketComparisonClickListener
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.VehicleContactView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions

class SellerInfoViewHolder(
    private val itemView: View,
    private val mainContent: ScrollView?,
    private val linkInteractionListener: LinkInteractionListener,
    private val sellerInfoListener: SellerInfoListener,
    private val glideImageLoader: GlideImageLoader
) {
    /**
     * Bound once to itemView; every view lookup in this class goes through it.
     */
    private var binding = VdpSellerInfoBinding.bind(itemView)

    private lateinit var vehicle: Vehicle
    /**
     * Reset by setupUI so each new vehicle starts collapsed; only toggleDescription changes it
     * afterwards.
     */
    private var descriptionExpanded = false

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Field injection runs during construction, so analytics and vehicleDisplayUtils are set
     * before any setup method reads them.
     */
    init {
        AutoList.app.component.inject(this)
    }

    fun clearContactViewListener() {
        binding.vdpSellerInfoContactView.setListener(null)
    }

    fun setContactViewListener(vehicleContactListener: VehicleContactView.VehicleContactListener) {
        binding.vdpSellerInfoContactView.setListener(vehicleContactListener)
    }

    /**
     * The sections are filled before the contact view gets the vehicle; hasBeenSubmitted is only
     * forwarded to the contact view.
     */
    fun setVehicle(vehicle: Vehicle, hasBeenSubmitted: Boolean) {
        setupUI(vehicle)
        binding.vdpSellerInfoContactView.setVehicle(vehicle, hasBeenSubmitted)
    }

    /**
     * The vehicle is stored first because every helper below reads the field; the click listeners
     * are set again on each call, replacing earlier ones.
     */
    fun setupUI(vehicle: Vehicle) {
        this.vehicle = vehicle

        descriptionExpanded = false

        setDealerNameAndPhone()
        setDealerMapWrapperAndAddress()
        populateDescription(descriptionExpanded)
        populateDealerDisclaimer()

        binding.vdpDescriptionExpand.setOnClickListener(::onDescriptionClick)
        binding.vdpMapImage.setOnClickListener(::onMapImageClick)
    }

    /**
     * A null disclaimer, or one that trims to empty such as "  \n", hides both header and content;
     * otherwise both are shown with the trimmed text.
     */
    private fun populateDealerDisclaimer() {
        // Trims every character up to and including the space character
        if (vehicle.dealerDisclaimer?.trim { it <= ' ' }.isNullOrEmpty()) {
            binding.vdpDealerDisclaimerHeader.visibility = View.GONE
            binding.vdpDealerDisclaimerContent.visibility = View.GONE
        } else {
            binding.vdpDealerDisclaimerHeader.visibility = View.VISIBLE
            binding.vdpDealerDisclaimerContent.visibility = View.VISIBLE

            binding.vdpDealerDisclaimerContent.text = vehicle.dealerDisclaimer?.trim { it <= ' ' }
        }
    }

    /**
     * The parameter shadows the field so toggleDescription can pass the new state directly. With
     * no description, only the missing label shows; otherwise the text is always set, and the
     * wrapper and button label follow the flag.
     */
    private fun populateDescription(descriptionExpanded: Boolean) {
        if (vehicle.description?.trim { it <= ' ' }.isNullOrEmpty()) {
            binding.vdpDescriptionMissing.visibility = View.VISIBLE
            binding.vdpDescriptionExpand.visibility = View.GONE
            binding.vdpDescriptionWrapper.visibility = View.GONE
        } else {
            binding.vdpDescriptionMissing.visibility = View.GONE
            binding.vdpDescriptionExpand.visibility = View.VISIBLE

            binding.vdpDescriptionContent.text = vehicle.description?.trim { it <= ' ' }
            if (descriptionExpanded) {
                binding.vdpDescriptionWrapper.visibility = View.VISIBLE
                binding.vdpDescriptionExpand.text =
                    itemView.context.getString(R.string.vdp_description_expand_text_opened)
            } else {
                binding.vdpDescriptionWrapper.visibility = View.GONE
                binding.vdpDescriptionExpand.text =
                    itemView.context.getString(R.string.vdp_description_expand_text_closed)
            }
        }
    }

    /**
     * For the map panels, the first seller flag shows its panel whether or not the vehicle is
     * regional, while the other two need regional as well. The generic regional panel needs
     * regional and none of the three flags. The trusted badge shows when the vehicle is regional
     * or available nationwide.
     */
    private fun setDealerMapWrapperAndAddress() {
        val availableNationwide = vehicle.isAvailableNationwide
        val carvana = vehicle.isCarvana
        val vroom = vehicle.isVroom
        val carmax = vehicle.isCarmax
        val regional = vehicleDisplayUtils.isRegional(vehicle, null)

        binding.carvanaMap.vdpCarvanaMapWrapper.visibility = if (carvana) View.VISIBLE else View.GONE
        binding.vroomMap.vdpVroomMapWrapper.visibility = if (regional && vroom) View.VISIBLE else View.GONE
        binding.carmaxMap.vdpCarmaxMapWrapper.visibility = if (regional && carmax) View.VISIBLE else View.GONE
        binding.regionalMap.vdpRegionalMapWrapper.visibility = if (regional && !carvana && !vroom && !carmax) View.VISIBLE else View.GONE
        binding.vdpSellerInfoTrustedBadge.visibility = if (regional || availableNationwide) View.VISIBLE else View.GONE
        // Only the regional and nationwide cases hide the main map here; in the other cases,
        // setUpMap is the only place that sets its visibility.
        if (availableNationwide || regional) binding.vdpMapWrapper.visibility = View.GONE

        binding.vdpSellerInfoAddress.apply {
            // Nationwide wins for the address text, so a nationwide vehicle never queues a map
            // load.
            if (availableNationwide) {
                setText(R.string.available_nationwide)
            }  else {
                // The first matching branch wins. For example, a regional vehicle with the first
                // flag gets that flag's location text, not the regional text.
                when {
                    carvana -> {
                        setText(R.string.vdp_seller_info_carvana_location)
                    }
                    regional && vroom -> {
                        setText(R.string.vdp_seller_info_vroom_location)
                    }
                    regional && carmax -> {
                        setText(R.string.vdp_seller_info_carmax_location)
                    }
                    regional -> {
                        setText(R.string.vehicle_info_regional_location)
                        // The regional panel's title and text are filled only on this branch, both
                        // formatted with the dealer name.
                        binding.regionalMap.vdpRegionalMapTitle.text = itemView.context.getString(R.string.regional_map_title, vehicle.dealerDisplayName)
                        binding.regionalMap.vdpRegionalMapText.text = itemView.context.getString(R.string.regional_map_text, vehicle.dealerDisplayName)
                    }
                    vehicle.address.isNullOrEmpty() -> {
                        setText(R.string.approximate_location)
                        // The load is queued on the scroll view so it normally runs after the map
                        // image is measured; with a null mainContent no map is loaded.
                        mainContent?.post { setUpMap() }
                    }
                    else -> {
                        setText(vehicleDisplayUtils.fullAddress(vehicle))
                        mainContent?.post { setUpMap() }
                    }
                }
            }
        }
    }

    /**
     * The name hides when it is null or empty, but the phone hides only when it is null, so an
     * empty phone string stays visible with blank text.
     */
    private fun setDealerNameAndPhone() {
        binding.vdpSellerInfoDealerName.apply {
            if (vehicle.dealerDisplayName.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = vehicle.dealerDisplayName
                visibility = View.VISIBLE
            }
        }

        binding.vdpSellerInfoPhone.apply {
            vehicle.phone?.let {
                text = it
                setVisibility(View.VISIBLE)
            } ?: setVisibility(View.GONE)
        }
    }

    private fun setUpMap() {
        // Converts pixels to density-independent units, e.g. 1080 px at density 3.0 gives 360;
        // toInt drops any fraction.
        val width = (binding.vdpMapImage.measuredWidth / ViewUtils.screenDensity).toInt()
        val mapUrl = vehicleDisplayUtils.getMapUrl(vehicle, width)
        // With no URL the whole map wrapper is hidden and nothing is requested.
        if (mapUrl == null) {
            binding.vdpMapWrapper.visibility = View.GONE
            return
        }

        binding.vdpMapWrapper.visibility = View.VISIBLE
        // RGB_565 is applied to both the bitmap and the GIF decode options.
        val format = DecodeFormat.PREFER_RGB_565
        val requestOptions = RequestOptions().f()
        Preconditions.checkNotNull(format)
        val glideOptions = requestOptions.set(Downsampler.DECODE_FORMAT, format).set(com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT, format).t()
        // Only load while the hosting activity is still alive
        val activity = itemView.context as? Activity
        // A context that is not an Activity also skips the load, though the wrapper was already
        // made visible above.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val transitionOptions = DrawableTransitionOptions()
        transitionOptions.transition(s7.h())
        glideImageLoader.loadIntoImageView(
            itemView.context,
            mapUrl,
            binding.vdpMapImage,
            glideOptions,
            transitionOptions
        )
    }

    /**
     * The field is flipped before repopulating, so a later call sees the new state. Expanding
     * passes the content view and the tapped view to the listener, while collapsing passes only
     * the tapped view. Each direction logs its own analytics action.
     */
    private fun toggleDescription(view: View) {
        if (descriptionExpanded) {
            descriptionExpanded = false
            populateDescription(false)
            linkInteractionListener.onCollapse(view)
            analytics.trackEvent("vdp_interaction", "description", "collapse", null)
        } else {
            descriptionExpanded = true
            populateDescription(true)
            linkInteractionListener.onExpand(binding.vdpDescriptionContent, view)
            analytics.trackEvent("vdp_interaction", "description", "expand", null)
        }
    }

    private fun showSellerDirections() {
        // Requires sellerInfoListener to be a VdpMarketComparisonClickListener; any other type
        // throws ClassCastException when the map is tapped.
        VdpFragment.showSellerDirectionsDialog((sellerInfoListener as VdpMarketComparisonClickListener).vdpFragment)
    }

    /**
     * Passed as a method reference from setupUI; the tapped expand button is forwarded so the
     * listener receives it.
     */
    private fun onDescriptionClick(view: View) {
        toggleDescription(view)
    }

    private fun onMapImageClick(view: View) {
        showSellerDirections()
    }
}
