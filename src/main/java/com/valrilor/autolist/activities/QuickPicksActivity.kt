/*
 * Shows a swipeable card stack of quick picks that a presenter drives. onCreate parses the
 * intent's data URI into a display request and has the injected factory build the presenter,
 * passing this activity twice. It then starts initialization on a Default-dispatcher coroutine and
 * attaches the adapter and the presenter's layout manager to the card stack view. The presenter
 * calls back through onCardsUpdated, onCardRemoved and onLastCard. onDestroy clears the
 * presenter's links back to the activity.
 */
package com.valrilor.autolist.activities

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar

import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.adapter.presentation.QuickPicksPresentable
import com.valrilor.autolist.clean.adapter.presentation.QuickPicksPresenter
import com.valrilor.autolist.clean.adapter.presentation.initialize
import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksDisplayRequest
import com.valrilor.autolist.clean.adapter.ui.quickpicks.QuickPicksCardStackAdapter
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class QuickPicksActivity : BaseActivity(), QuickPicksPresentable {

    /**
     * Swipe settings for each direction, both with normal duration and an accelerating curve,
     * created on first access to the object.
     */
    object AnimationSettings {
        val swipeLeft = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        val swipeRight = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
    }

    @Inject lateinit var presenterFactory: QuickPicksPresenter.Factory

    /**
     * Stays null if the request cannot be parsed, so every later use goes through a safe call.
     */
    @JvmField var presenter: QuickPicksPresenter? = null
    @JvmField var adapter: QuickPicksCardStackAdapter? = null

    @BindView(R.id.card_stack_view) @JvmField var cardStackView: CardStackView? = null
    @BindView(R.id.progress_bar) @JvmField var progressBar: ProgressBar? = null

    override fun getContentViewId() = R.layout.activity_quick_picks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().getComponent().inject(this)
        // Null when the intent has no data URI, and it is passed to fromUriString as is.
        val uri = intent.data?.toString()

        try {
            val request = QuickPicksDisplayRequest.fromUriString(uri)
            val presenter = presenterFactory.buildWith(
                this,
                this,
                request,
                CoroutineScope(Dispatchers.Default)
            ).also { presenter -> this.presenter = presenter }

            // Runs off the main thread, so onCreate continues straight on to wiring the views
            // while the cards may still be loading.
            presenter.coroutineScope.launch { presenter.initialize() }

            adapter = QuickPicksCardStackAdapter(presenter.cardModels,
                CardViewInteractionListener())

            cardStackView?.run {
                layoutManager = presenter.manager
                // Qualified because inside run a bare adapter would be the view's own property.
                adapter = this@QuickPicksActivity.adapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }

        } catch (e: IllegalArgumentException) {
            // If we can't get any request data, we can't show anything
            Timber.e("unable to instantiate display request from $uri: $e")
            // Without a request there is nothing to show, and presenter and adapter stay null.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drop the presenter's references to this activity
        presenter?.run {
            // The presenter's coroutine scope is not cancelled here, so clearing these keeps later
            // work from holding the destroyed activity.
            presentable = null
            context = null
        }
    }

    @Optional
    @OnClick(R.id.quick_picks_dialog)
    fun onDialogOverlayClick() {
        presenter?.dismiss()
        finish()
    }

    @OnClick(R.id.close_button)
    fun onCloseClick() {
        presenter?.dismiss()
        finish()
    }

    override fun onCardsUpdated() {
        // Callbacks can come from a Default-dispatcher coroutine, and views must be changed on the
        // main thread. This swaps the spinner for the stack once data exists.
        CoroutineScope(Dispatchers.Main).launch {
            cardStackView?.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
            progressBar?.visibility = View.INVISIBLE
        }
    }

    override fun onLastCard() {
        // Stops further swiping once the final card is showing.
        presenter?.manager?.setSwipeableMethod(SwipeableMethod.None)
    }

    override fun onCardRemoved(index: Int) {
        adapter?.notifyItemRemoved(index)
    }

    inner class CardViewInteractionListener : QuickPicksCardStackAdapter.InteractionListener {
        /**
         * Gives the adapter's listener a handle on the enclosing activity.
         */
        val activity = this@QuickPicksActivity
    }
}
