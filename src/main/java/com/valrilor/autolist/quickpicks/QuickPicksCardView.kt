package com.valrilor.autolist.quickpicks

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.common.LocationText
import com.valrilor.autolist.databinding.QuickPicksCardBinding
import com.valrilor.autolist.views.ALButton
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * The QuickPicks Card View
 *
 * It displays a vehicle. There are options to:
 * - submit a lead
 * - skip a vehicle
 * - tap on the vehicle image
 * - favorite a vehicle
 *
 */
class QuickPicksCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var photoUrl: String? = null
        set(value) {
            field = value
            // Reads photoUrl after field is assigned, so the new URL is the one loaded.
            Glide
                .with(image)
                .load(photoUrl)
                .into(image)
        }

    var mileageText: String? = null
        set(value) {
            field = value
            mileage.text = value
        }

    var locationText: LocationText? = null
        set(value) {
            field = value
            // A null location leaves the text empty.
            location.text = translateLocationText(value)
        }

    var displayNameText: String? = null
        set(value) {
            field = value
            displayName.text = value
        }

    var priceText: String? = null
        set(value) {
            field = value
            price.text = value
        }

    var isFavorited: Boolean = false
        set(value) {
            field = value
            // Visibility is toggled through alpha only, so the icon keeps its layout space and can
            // be animated in.
            if (value) {
                favoriteIcon.alpha = 1f
            } else {
                favoriteIcon.alpha = 0f
            }
        }

    /**
     * [InteractionListener] for this View.
     *
     * See [InteractionListener] for details.
     */
    var listener: InteractionListener? = null

    private val image: ImageView
    private val displayName: TextView
    private val price: TextView
    private val location: TextView
    private val mileage: TextView
    private val contactButton: ALButton
    private val skipButton: Button
    private val skipIcon: ImageView
    private val favoriteIcon: ImageView
    private val favoriteButton: ImageButton
    private val sendLeadControls: Group
    var postHandler: Handler

    /**
     * The Quick Picks animation config used to set timings for the Quick Picks card animations
     */
    @Inject
    lateinit var quickPicksAnimationConfig: QuickPicksAnimationConfig

    var scaleUpAnimation: Animation

    init {
        scaleUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bouncy_scale_up)
        postHandler = Handler(Looper.getMainLooper())
        // Fills quickPicksAnimationConfig, a lateinit that animateSubmitButton reads. Reading it
        // before injection throws.
        AutoList.getApp().component.inject(this)
        val inflater = LayoutInflater.from(context)
        // Inflates straight into this FrameLayout.
        val binding = QuickPicksCardBinding.inflate(inflater, this, true)
        image = binding.quickPicksImage
        displayName = binding.quickPicksDisplayName
        price = binding.quickPicksPrice
        location = binding.quickPicksLocation
        mileage = binding.quickPicksMileage
        contactButton = binding.quickPicksContactButton
        skipButton = binding.quickPicksSkipButton
        skipIcon = binding.skipIcon
        favoriteIcon = binding.quickPicksFavoriteIcon
        favoriteButton = binding.quickPicksFavoriteButton
        sendLeadControls = binding.sendLeadControls
        // Skip, contact and favorite each disable all controls. They come back through
        // resetCardState or setControlsEnabled(true). Image taps never disable anything.
        skipButton.setOnClickListener {
            onSkipClick(it as Button)
            setControlsEnabled(false)
        }

        contactButton.setOnClickListener {
            onLeadSubmitClick()
            setControlsEnabled(false)
        }

        image.setOnClickListener {
            onImageTap()
        }

        favoriteButton.setOnClickListener {
            onFavoriteTouch()
            setControlsEnabled(false)
        }
        // A tension of 2 makes the scale overshoot its end size before settling.
        scaleUpAnimation.interpolator = OvershootInterpolator(2f)
    }

    private fun onSkipClick(view: Button) {
        // scaleUpAnimation is shared with favorite. Setting a listener replaces the previous one,
        // so only the latest action is notified when it ends.
        scaleUpAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}

                // The listener hears about the skip only after the bounce finishes. The label and
                // icon are then restored for reuse.
                override fun onAnimationEnd(p0: Animation?) {
                    listener?.onSkip()
                    view.text = context.getString(R.string.skip)
                    skipIcon.alpha = 0f
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            },
        )
        // The label is cleared so that only the bouncing icon shows.
        view.text = ""
        skipIcon.alpha = 1f
        skipIcon.startAnimation(scaleUpAnimation)
    }

    private fun onImageTap() {
        listener?.onImageTap()
    }

    private fun onLeadSubmitClick() {
        // submitLead fires at once. onLeadSubmit follows after the progress bar and sent text have
        // played.
        listener?.submitLead()
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        animateSubmitButton()
    }

    private fun animateSubmitButton() {
        contactButton.isEnabled = false
        contactButton.setLoading(true)
        // Runs on the main thread. At 1000 ms the spinner stops and the sent text appears.
        postHandler.postDelayed(
            {
                contactButton.setLoading(false)
                // show the sent text once the progress bar finishes
                contactButton.text = contactButton.context.getString(R.string.request_sent)
            },
            quickPicksAnimationConfig.progressBarDurationMs,
        )

        // For example, 1000 + 700 = 1700 ms after the tap.
        val staggerContactedText =
            quickPicksAnimationConfig.progressBarDurationMs + quickPicksAnimationConfig.contactedTextDurationMs
        // Notify the listener once the sent text has been shown
        postHandler.postDelayed(
            {
                // Only the contact button is re-enabled here. Skip and favorite stay disabled
                // until a reset.
                contactButton.isEnabled = true
                listener?.onLeadSubmit()
            },
            staggerContactedText,
        )
    }

    private fun onFavoriteTouch() {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        scaleUpAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}

                override fun onAnimationEnd(p0: Animation?) {
                    listener?.onFavorite()
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            },
        )
        // The icon is forced visible whatever its state. isFavorited is not changed here.
        favoriteIcon.alpha = 1f
        favoriteIcon.startAnimation(scaleUpAnimation)
    }

    private fun translateLocationText(locationText: LocationText?): String? {
        // As an expression, this when must cover every LocationText case. A new case will not
        // compile until it is added here.
        return when (locationText) {
            null -> null
            LocationText.AvailableNationwide -> context.getString(R.string.available_nationwide)
            LocationText.TransferAvailable -> context.getString(R.string.vehicle_info_carmax_regional_location)
            LocationText.OnlineOnly -> context.getString(R.string.vehicle_info_regional_location)
            is LocationText.CityState -> listOf(locationText.city, locationText.state).joinToString(", ")
        }
    }

    /**
     * Reset the card state
     *
     * The controls are all enabled
     * The submit button is reset to the original text
     */
    fun resetCardState() {
        // Replaces the sent text left over from an earlier submission.
        contactButton.text = context.getString(R.string.lead_cta_request_info)
        setControlsEnabled(true)
    }

    /**
     * Enable or disable the Card controls
     *
     * @param enabled Whether to enable or disable the controls
     */
    fun setControlsEnabled(enabled: Boolean) {
        // The image is not included and stays tappable.
        skipButton.isEnabled = enabled
        contactButton.isEnabled = enabled
        favoriteButton.isEnabled = enabled
    }

    /**
     * Listener for user interactions with the Quick Picks Card
     */
    interface InteractionListener {
        /**
         * Listener for Lead submissions
         */
        fun submitLead()

        /**
         * Listener to a Favorite request
         */
        fun onFavorite()

        /**
         * Listener to a Skip interaction
         */
        fun onSkip()

        /**
         * Listener to an Image tap.
         */
        fun onImageTap()

        /**
         * Listener for when the lead submission completes
         */
        fun onLeadSubmit()
    }
}
