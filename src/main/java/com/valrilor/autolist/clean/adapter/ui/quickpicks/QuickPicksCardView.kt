/*
 * Renders one vehicle card in the quick-picks stack and turns the favorite, contact and skip
 * gestures into card swipes. Each property setter pushes its value straight into a bound view, so
 * a vehicle is shown just by assigning them. Every action casts listener to
 * QuickPicksActivity.CardViewInteractionListener and drives that activity's presenter and
 * cardStackView. Favorite and contact end in a right swipe, and skip ends in a left one. Favorite
 * and skip share scaleUpAnimation, and each replaces its listener, so the latest action decides
 * what runs at its end.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTouch

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.activities.QuickPicksActivity
import com.valrilor.autolist.clean.domain.common.LocationText
import com.valrilor.autolist.quickpicks.QuickPicksAnimationConfig
import com.valrilor.autolist.utils.AnimationUtils
import com.bumptech.glide.Glide

class QuickPicksCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : FrameLayout(context, attrs, defStyleAttrs) {
    @BindView(R.id.quick_picks_card_image) lateinit var image: ImageView
    @BindView(R.id.quick_picks_card_image_subtext) lateinit var displayName: TextView
    @BindView(R.id.quick_picks_card_price) lateinit var price: TextView
    @BindView(R.id.quick_picks_card_mileage) lateinit var mileage: TextView
    @BindView(R.id.quick_picks_card_location) lateinit var location: TextView
    @BindView(R.id.quick_picks_submit_button) lateinit var contactButton: Button
    @BindView(R.id.quick_picks_submit_text) lateinit var contactTextView: TextView
    @BindView(R.id.quick_picks_submit_progressbar) lateinit var contactProgressBar: ProgressBar
    @BindView(R.id.quick_picks_skip_button) lateinit var skipButton: Button
    @BindView(R.id.quick_picks_skip_text) lateinit var skipIcon: ImageView
    @BindView(R.id.vehicle_detail_favorite_icon) lateinit var favoriteIcon: ImageView

    lateinit var scaleUpAnimation: Animation
    /**
     * contactText is restored by resetContactText, contactedText appears after a lead submit, and
     * skipText refills the skip button after its animation.
     */
    lateinit var contactText: String
    lateinit var contactedText: String
    lateinit var skipText: String

    lateinit var animationUtils: AnimationUtils
    lateinit var quickPicksAnimationConfig: QuickPicksAnimationConfig

    /**
     * Applied with SRC_IN when isFavorited is true; it stays 0 unless assigned from outside this
     * class.
     */
    @JvmField var redColor: Int = 0

    /**
     * A Handler built this way binds to the constructing thread's looper, so the delayed
     * lead-submit steps run on that thread.
     */
    @JvmField val postHandler = Handler()

    /**
     * Every action casts this to QuickPicksActivity.CardViewInteractionListener, so any other
     * implementation throws ClassCastException; when it is null, the actions only animate locally.
     */
    var listener: InteractionListener? = null

    var photoUrl: String? = null
        set(value) {
            field = value
            // Glide loads asynchronously, so image changes after the setter returns.
            Glide.with(image).load(field).into(image)
        }

    var priceText: String? = null
        set(value) {
            field = value
            price.text = field
        }

    var mileageText: String? = null
        set(value) {
            field = value
            mileage.text = field
        }

    var displayNameText: String? = null
        set(value) {
            field = value
            displayName.text = field
        }

    var locationText: LocationText? = null
        set(value) {
            field = value
            // CityState joins only its non-null parts: city "Austin" with a null state gives
            // "Austin", and both set gives "Austin, TX". A null locationText empties the view.
            location.text = when (field) {
                LocationText.OnlineOnly -> context.getString(R.string.vehicle_info_regional_location)
                LocationText.TransferAvailable -> context.getString(R.string.vehicle_info_carmax_regional_location)
                LocationText.AvailableNationwide -> context.getString(R.string.available_nationwide)
                is LocationText.CityState -> listOfNotNull(
                        (field as LocationText.CityState).city,
                        (field as LocationText.CityState).state).joinToString(", ")
                null -> null
            }
        }

    var isFavorited: Boolean = false
        set(value) {
            field = value
            // SRC_IN paints every opaque pixel solid redColor; false removes the filter and
            // restores the original artwork.
            favoriteIcon.drawable.colorFilter = if (field) PorterDuffColorFilter(this.redColor, PorterDuff.Mode.SRC_IN) else null
        }

    init {
        // Runs before inflation, so it must set scaleUpAnimation and the other lateinit fields
        // that are read below.
        val injector = AutoList.getApp().component as DaggerAutoListComponent
        injector.inject(this)

        View.inflate(context, R.layout.quick_picks_card, this)
        // Until this binds the views, the setters above throw on their lateinit views.
        ButterKnife.bind(this, this)
        scaleUpAnimation.interpolator = OvershootInterpolator(2f)
        // mutate gives this card its own drawable state, so the filter set by isFavorited stays
        // off other icons loaded from the same resource.
        favoriteIcon.drawable.mutate()
    }

    @OnTouch(R.id.vehicle_detail_favorite_icon)
    fun onFavoriteTouch(event: MotionEvent) {
        // Only a release acts, and it only ever sets isFavorited to true, never back to false.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                isFavorited = true
                // When the pop finishes, the card swipes right just as a lead submit does.
                scaleUpAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        listener?.let {
                            val listener = it as QuickPicksActivity.CardViewInteractionListener
                            listener.activity.presenter?.manager?.run {
                                this.setSwipeAnimationSetting(QuickPicksActivity.AnimationSettings.swipeRight)
                            }
                            listener.activity.cardStackView?.swipe()
                        }
                    }
                })
                favoriteIcon.startAnimation(scaleUpAnimation)
            }
        }
    }

    @OnClick(R.id.quick_picks_submit_button)
    fun onLeadSubmitClick() {
        listener?.let {
            val listener = it as QuickPicksActivity.CardViewInteractionListener
            listener.activity.presenter?.let {
                val topPosition = it.manager.topPosition
                it.quickPicksSubmitLead.execute(it.cardModels[topPosition].vehicle,
                        it.initiatingLead)

                // Remove later vehicles from the same dealer group, skipping the next few cards
                val sourceDealerGroupUUID = it.cardModels[topPosition].vehicle.dealerGroupUUID
                // Inside apply, it is still the presenter; a null dealer group skips the pruning.
                sourceDealerGroupUUID?.apply {
                    // Cards at topPosition+1 and +2 are kept even when they share the dealer
                    // group.
                    val aheadPosition = topPosition + 3
                    // Walks from the end, so a removal never shifts an index still to be visited.
                    // With topPosition 2 and 10 cards, it visits 9 down to 5. With 4 cards, 3
                    // downTo 5 is empty and nothing is removed.
                    for (i in (it.cardModels.size - 1) downTo aheadPosition) {
                        if (it.cardModels[i].vehicle.dealerGroupUUID == sourceDealerGroupUUID) {
                            it.cardModels.removeAt(i)
                            it.presentable?.onCardRemoved(i)
                        }
                        if (i == aheadPosition) {
                            break
                        }
                    }
                }
            }
        }

        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Stays disabled until resetContactText runs, which blocks repeat submissions.
        contactButton.isEnabled = false
        animationUtils.fadeViewOut(contactTextView)
        animationUtils.fadeViewIn(contactProgressBar)

        // Show the contacted state once the progress indicator has run
        postHandler.postDelayed({
            // The contacted label appears at 1000 ms and the swipe fires at 1700 ms, which leaves
            // 700 ms to read it.
            animationUtils.fadeViewOut(contactProgressBar)
            contactTextView.text = contactedText
            animationUtils.fadeViewIn(contactTextView)
        }, 1000L)
        // Move on to the next card
        postHandler.postDelayed({
            listener?.let {
                val listener = it as QuickPicksActivity.CardViewInteractionListener
                listener.activity.presenter?.manager?.run {
                    this.setSwipeAnimationSetting(QuickPicksActivity.AnimationSettings.swipeRight)
                }
                listener.activity.cardStackView?.swipe()
            }
        }, 1700L)
    }

    @OnClick(R.id.quick_picks_skip_button)
    fun onSkipClick() {
        // Replaces any listener a favorite touch left on the shared animation.
        scaleUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                listener?.let {
                    val listener = it as QuickPicksActivity.CardViewInteractionListener
                    listener.activity.presenter?.manager?.run {
                        this.setSwipeAnimationSetting(QuickPicksActivity.AnimationSettings.swipeLeft)
                    }
                    listener.activity.cardStackView?.swipe()
                }
                skipButton.text = skipText
                skipIcon.alpha = 0f
            }
        })

        // The label is blanked so that only the animating icon shows; onAnimationEnd puts both
        // back.
        skipButton.text = ""
        skipIcon.alpha = 1f
        skipIcon.startAnimation(scaleUpAnimation)
    }

    /**
     * Undoes the contacted state left by onLeadSubmitClick.
     */
    fun resetContactText() {
        contactTextView.text = contactText
        contactButton.isEnabled = true
    }

    /**
     * Has no members; the actions rely on the concrete activity listener instead.
     */
    interface InteractionListener
}
