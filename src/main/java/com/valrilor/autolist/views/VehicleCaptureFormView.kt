/*
 * Presents a two-tab vehicle capture form (license plate and VIN) whose pages sit in a ViewPager2
 * under a TabLayout and share one submit button, error text, skip link and loading indicator. Each
 * tab keeps its own FormViewStates entry and error string, in maps keyed by the tab tag. Child
 * pages report validity through listeners from createTabValidityListener, and the host reports
 * submission progress through the show methods. Each of these writes the tab's entry and then
 * calls updateFormState, which copies it onto the shared controls only when that tab is selected.
 * Clicks reach a FormListener only after initialize has supplied one.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.TabAdapter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.VehicleCaptureFormViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class VehicleCaptureFormView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Receives the user's actions; a submit callback fires only when the selected page returns
     * non-null form values.
     */
    interface FormListener {
        fun onLicensePlateSubmitClick(licensePlateFormValues: LicensePlateCaptureView.LicensePlateFormValues)
        fun onVinSubmitClick(vinFormValues: VinCaptureView.VinFormValues)
        fun onSkipClick()

    }

    interface VocListener {
        fun onSkip()
        fun onVehicleCapture()
    }

    /**
     * Reports the validation result of a single capture tab, which decides
     * the enabled state of the submit button for that tab.
     */
    interface TabValidityListener {
        fun onValidationComplete(valid: Boolean)
    }

    /**
     * Each state sets the shared controls: whether the button is enabled, whether the error text
     * is visible, whether the loading indicator shows, and whether the selected page highlights
     * its fields. Only Loading shows the indicator, and only VehicleNotFound highlights.
     */
    sealed class FormViewStates(
        val buttonEnabled: Boolean,
        val showError: Boolean,
        val loadingIndicatorVisible: Boolean = false,
        val highlightInvalidFields: Boolean = false
    ) {
        object Initialized : FormViewStates(
            buttonEnabled = false,
            showError = false
        )

        object ValidationNotPassed : FormViewStates(
            buttonEnabled = false,
            showError = true
        )

        object OkToSubmit : FormViewStates(
            buttonEnabled = true,
            showError = false
        )

        object Loading : FormViewStates(
            buttonEnabled = false,
            showError = false,
            loadingIndicatorVisible = true
        )

        object SubmissionSuccess : FormViewStates(
            buttonEnabled = true,
            showError = false
        )

        object RetryableError : FormViewStates(
            buttonEnabled = true,
            showError = true
        )

        object VehicleNotFound : FormViewStates(
            buttonEnabled = false,
            showError = true,
            highlightInvalidFields = true
        )
    }

    interface EstimateFormView {
        fun highlightFieldsToChange()
    }

    @Inject lateinit var analytics: Analytics

    private val submitButton: Button
    private val tabs: TabLayout
    private val tabViewPager: ViewPager2
    private val skipTextView: TextView
    private val errorTextView: TextView
    /**
     * Last error message per tab tag, shown whenever that tab's state is applied; a tab's message
     * is cleared only when its fields pass validation.
     */
    private val errorText = mutableMapOf(
        "tag_tab_license_plate" to R.string.empty_string,
        "tag_tab_vin" to R.string.empty_string
    )

    private val loadingIndicator: ProgressBar
    /**
     * Per-tab state, keyed by the same tags that the mediator assigns at positions 0 and 1; a tag
     * missing here falls back to ValidationNotPassed in updateFormState.
     */
    private val formState = mutableMapOf<String, FormViewStates>(
            "tag_tab_license_plate" to FormViewStates.ValidationNotPassed,
            "tag_tab_vin" to FormViewStates.ValidationNotPassed
    )

    var ctaText: Int = R.string.empty_string
    private var formListener: FormListener? = null
    var sourcePage: String = "vehicle_valuation_view"

    /**
     * The show methods read this, so their changes land on whichever tab is selected when they are
     * called.
     */
    private val currentTag: String
        get() = tabs.getTabAt(tabViewPager.currentItem)?.tag.toString()

    private val licensePlateCaptureView: LicensePlateCaptureView

    private val vinCaptureView: VinCaptureView

    init {
        // Injection is skipped in the layout editor, where analytics stays unset.
        if (!isInEditMode) {
            (AutoList.getApp().component as DaggerAutoListComponent).inject(this)
        }

        // Stays false through the first tab selection, so that selection is not sent to analytics;
        // every later selection is.
        var tabClicked = false

        val binding = VehicleCaptureFormViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        submitButton = binding.submitEstimateButton
        tabs = binding.tabLayout
        tabViewPager = binding.viewPager
        skipTextView = binding.skipTextView
        errorTextView = binding.errorTextView
        loadingIndicator = binding.loadingIndicator
        // Each page gets a listener bound to its own tag, so a validity change on a hidden tab
        // only updates that tab's stored state.
        licensePlateCaptureView = LicensePlateCaptureView(
            ctx, validityListener = createTabValidityListener("tag_tab_license_plate")
        )
        vinCaptureView = VinCaptureView(
            ctx, validityListener = createTabValidityListener("tag_tab_vin")
        )
        // Order must match the mediator's positions: license plate at 0, VIN at 1.
        val viewList = listOf<View>(licensePlateCaptureView, vinCaptureView)
        // Swiping is disabled, so pages change only through the tabs.
        tabViewPager.setUserInputEnabled(false)
        tabViewPager.adapter = TabAdapter(viewList)

        // Sends the selected tab's values to the listener; a page returns null while its fields
        // have not passed validation, and then nothing is sent.
        submitButton.setOnClickListener {
            if (tabs.getTabAt(tabViewPager.currentItem)?.tag == "tag_tab_license_plate") {
                licensePlateCaptureView.getLicenseFormValues()?.let {
                    formListener?.onLicensePlateSubmitClick(it)
                }
            } else {
                vinCaptureView.vinFormValues?.let {
                    formListener?.onVinSubmitClick(it)
                }
            }
            clearFocus()
        }

        skipTextView.setOnClickListener {
            formListener?.onSkipClick()
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.tag?.toString()?.let {
                    // Applies the newly selected tab's stored state, since the shared controls
                    // were showing the other tab's state.
                    updateFormState(it)

                    if (tabClicked) {
                        val action = if (it == "tag_tab_license_plate") {
                            "license_plate_tab_tap"
                        } else {
                            "vin_tab_tap"
                        }
                        analytics.trackEvent(
                            EngagementEvent(sourcePage, "vo_trade_in_value", action)
                        )
                    }
                    tabClicked = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Titles and tags each tab by position; these tags are the keys of formState and
        // errorText.
        TabLayoutMediator(tabs, tabViewPager, true, true) { tab, position ->
            when (position) {
                0 -> {
                    setTabTextTag(tab, R.string.welcome_survey_license_plate_title, "tag_tab_license_plate")
                }
                1 -> {
                    setTabTextTag(tab, R.string.vin_label, "tag_tab_vin")
                }
            }
        }.attach()
    }

    /**
     * Example: the VIN page reports valid, so its error text is cleared and its state becomes
     * OkToSubmit; if the VIN tab is selected, the button is enabled. An invalid report keeps any
     * stored message.
     */
    fun createTabValidityListener(tabTag: String) = object : TabValidityListener {
        override fun onValidationComplete(valid: Boolean) {
            val newState = if (valid) {
                errorText[tabTag] = R.string.empty_string
                FormViewStates.OkToSubmit
            } else {
                FormViewStates.ValidationNotPassed
            }
            formState[tabTag] = newState
            updateFormState(tabTag)
        }
    }

    /**
     * The stored ctaText is restored on the button by the show methods after showLoading blanks
     * it; a null skip label hides the skip link.
     */
    fun initialize(
        sourcePage: String,
        ctaText: Int,
        @StringRes skipButtonTextRes: Int?,
        formListener: FormListener?
    ) {
        this.sourcePage = sourcePage
        this.ctaText = ctaText
        submitButton.setText(ctaText)
        if (skipButtonTextRes == null) skipTextView.visibility = View.GONE
        else skipTextView.setText(skipButtonTextRes)
        this.formListener = formListener
    }

    /**
     * Clears both pages and puts both tabs in Initialized, with the button disabled and the error
     * hidden; only the selected tab's state reaches the controls.
     */
    fun initializeForm() {
        licensePlateCaptureView.resetFormValues()
        vinCaptureView.resetFormValues()
        submitButton.setText(ctaText)

        formState.entries.forEach { it.setValue(FormViewStates.Initialized) }
        formState.entries.forEach { updateFormState(it.key) }
    }

    fun setTabTextTag(tab: TabLayout.Tab, stringRes: Int, tag: String) {
        tab.text = context.getString(stringRes)
        tab.tag = tag
    }

    /**
     * RetryableError shows the stored message and keeps the button enabled for another try.
     */
    fun showError(error: Int) {
        submitButton.setText(ctaText)
        errorText[currentTag] = error
        formState[currentTag] = FormViewStates.RetryableError
        updateFormState(currentTag)
    }

    /**
     * Blanks the label and disables the button while the indicator shows; the error text is hidden
     * but stays stored.
     */
    fun showLoading() {
        submitButton.setText(R.string.empty_string)
        formState[currentTag] = FormViewStates.Loading
        updateFormState(currentTag)
    }

    fun showNetworkError() {
        showError(R.string.valuation_connection_error)
    }

    fun showRetryableError() {
        showError(R.string.unable_to_find_value)
    }

    fun showSuccess() {
        submitButton.setText(ctaText)
        formState[currentTag] = FormViewStates.SubmissionSuccess
        updateFormState(currentTag)
    }

    /**
     * VehicleNotFound disables the button and has the selected page highlight its fields.
     */
    fun showVehicleNotFound() {
        submitButton.setText(ctaText)
        errorText[currentTag] = if (currentTag == "tag_tab_vin") {
            R.string.unable_to_locate_vin
        } else {
            R.string.unable_to_locate_license_plate
        }
        formState[currentTag] = FormViewStates.VehicleNotFound
        updateFormState(currentTag)
    }

    /**
     * Returns early unless tagUpdated is the selected tab's tag. The error text uses INVISIBLE
     * rather than GONE, so it keeps its layout space when hidden.
     */
    fun updateFormState(tagUpdated: String) {
        if (tabs.getTabAt(tabViewPager.currentItem)?.tag != tagUpdated) {
            // Only the selected tab's state is reflected in the shared controls
            return
        }

        val state = formState[tagUpdated] ?: FormViewStates.ValidationNotPassed

        submitButton.isEnabled = state.buttonEnabled
        loadingIndicator.visibility = if (state.loadingIndicatorVisible) View.VISIBLE else View.GONE
        errorTextView.visibility = if (state.showError) View.VISIBLE else View.INVISIBLE
        errorText[tagUpdated]?.let { errorTextView.setText(it) }

        // The current page must implement EstimateFormView, or the cast throws.
        if (state.highlightInvalidFields) {
            val tabAdapter = tabViewPager.adapter as TabAdapter
            (tabAdapter.viewList[tabViewPager.currentItem] as EstimateFormView).highlightFieldsToChange()
        }
    }
}
