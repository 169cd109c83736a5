/*
 * Shows a footer with a primary call-to-action button and a separate call button. Each tap is
 * logged through the injected event emitter and then handed to the host's LeadCtaListener.
 * setupCtaButtons must run first: it stores the action that the primary button's click handler
 * dispatches on, and it sets that button's text, state and fade-in. It shows the call button only
 * when a phone is given and the primary action is not CALL. Taps do nothing while no listener is
 * set.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.CtaAction.CALL
import com.valrilor.autolist.clean.domain.entities.CtaAction.CLICK_OFF
import com.valrilor.autolist.clean.domain.entities.CtaAction.LEAD_SUBMIT
import com.valrilor.autolist.clean.domain.entities.CtaAction.NONE
import com.valrilor.autolist.clean.domain.entities.CtaAction.SUBMITTED
import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter
import com.valrilor.autolist.databinding.LeadCtaViewBinding
import com.valrilor.autolist.utils.AnimationUtils
import javax.inject.Inject

class LeadCtaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Implemented by the host. getLeadSourcePage supplies the value passed to every tap log.
     */
    interface LeadCtaListener {
        fun callPhone(askPermission: Boolean)
        fun submitLead()
        fun clickOff()
        fun getLeadSourcePage(): String
    }

    @Inject
    lateinit var ctaTrayEventEmitter: CtaTrayEventEmitter

    @Inject
    lateinit var animationUtils: AnimationUtils

    private val primaryCta: ALButton
    private val callButton: ALButton

    private var primaryCtaAction: CtaAction = CtaAction.NONE

    var listener: LeadCtaListener? = null

    init {
        // Injection is skipped in the layout editor, so the lateinit fields stay unset there.
        if (!isInEditMode) AutoList.getApp().component.inject(this)
        val binding = LeadCtaViewBinding.inflate(LayoutInflater.from(context), this)

        primaryCta = binding.primaryCtaButton.apply { setOnClickListener { setPrimaryCtaButtonListener() } }
        callButton = binding.callButton.apply { setOnClickListener { setCallButtonListener() } }

        setBackgroundColor(context.getColor(R.color.white))
    }

    /**
     * LEAD_SUBMIT restores visibility and the enabled state, and SUBMITTED disables the button.
     * CLICK_OFF and CALL change only the text and keep whatever state an earlier call left. NONE
     * hides the button and returns before the fade.
     */
    private fun setPrimaryCtaButtonAppearance(action: CtaAction) {
        when (action) {
            LEAD_SUBMIT -> {
                primaryCta.text = context.getString(R.string.lead_cta_request_info)
                primaryCta.visibility = VISIBLE
                primaryCta.isEnabled = true
            }

            CLICK_OFF -> primaryCta.text = context.getString(R.string.click_off_link_text)

            CALL -> primaryCta.text = context.getString(R.string.call_link_text)

            SUBMITTED -> {
                primaryCta.text = context.getString(R.string.request_sent)
                primaryCta.isEnabled = false
            }

            NONE -> {
                primaryCta.visibility = INVISIBLE
                return
            }
        }

        animationUtils.fadeViewIn(primaryCta)
    }

    /**
     * Dispatches on the action stored by setupCtaButtons and logs before calling the listener.
     * SUBMITTED and NONE still give haptic feedback but log nothing and call nothing.
     */
    private fun setPrimaryCtaButtonListener() {
        listener?.let {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            when (primaryCtaAction) {
                LEAD_SUBMIT -> {
                    ctaTrayEventEmitter.logLeadSubmitCtaTap(it.getLeadSourcePage())
                    it.submitLead()
                }

                CLICK_OFF -> {
                    ctaTrayEventEmitter.logWebsiteTap(it.getLeadSourcePage())
                    it.clickOff()
                }

                CALL -> {
                    ctaTrayEventEmitter.logCallTap(it.getLeadSourcePage())
                    it.callPhone(true)
                }

                else -> {}
            }
        }
    }

    private fun setCallButtonListener() {
        listener?.let {
            callButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            ctaTrayEventEmitter.logCallTap(it.getLeadSourcePage())
            it.callPhone(true)
        }
    }

    fun setBackgroundColorByTheme(isDark: Boolean) {
        val colorRes = if (isDark) R.color.pure_black else R.color.white
        setBackgroundColor(context.getColor(colorRes))

        // The border is looked up by id and may be absent, in which case only the background
        // changes.
        findViewById<View?>(R.id.cta_footer_border)?.let { borderView ->
            val borderColorRes = if (isDark) R.color.transparent else R.color.grey3
            borderView.setBackgroundColor(borderView.context.getColor(borderColorRes))
        }
    }

    fun setupCtaButtons(primaryCtaAction: CtaAction, phone: String?) {
        this.primaryCtaAction = primaryCtaAction

        setPrimaryCtaButtonAppearance(primaryCtaAction)

        // Keeps the footer from showing two call buttons. For example, a non-blank phone with
        // LEAD_SUBMIT shows the call button, the same phone with CALL hides it, and a null or
        // blank phone hides it whatever the action.
        val shouldShowCallButton = !phone.isNullOrBlank() && primaryCtaAction != CALL
        callButton.visibility = if (shouldShowCallButton) VISIBLE else GONE

        callButton.text = phone
    }
}
