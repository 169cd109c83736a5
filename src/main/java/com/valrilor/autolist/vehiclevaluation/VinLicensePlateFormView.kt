/*
 * Hosts a vehicle capture form with a license plate page and a VIN page in a ViewPager2 driven by
 * a TabLayout, or only the VIN page when the isVinOnly attribute is set. Each page reports its
 * validity through a TabValidityListener, which stores a FormViewStates entry in formState under
 * that page's tab tag. updateFormState applies an entry's flags to the shared submit button and
 * error text only when its tag matches the page now shown. initialize supplies the listener,
 * button texts and analytics labels, and the show* methods move the current tab through loading,
 * success and error states after a submit.
 */
package com.valrilor.autolist.vehiclevaluation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.TabAdapter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.VinLicensePlateFormViewBinding
import com.valrilor.autolist.mygarage.UpdateVehicleInfo
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FormInputView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class VinLicensePlateFormView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), VehicleCaptureFormView {

    /**
     * Set by the injection call in init, except in edit mode, where it stays unset and any
     * tracking call would throw UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    lateinit var glideImageLoader: GlideImageLoader

    private val tabs: TabLayout
    private val tabViewPager: ViewPager2
    private val errorTextView: TextView
    private val submitButton: ALButton
    private val skipTextView: Button
    private val licensePlateCaptureView: LicensePlateCaptureView
    private val vinCaptureView: VinCaptureView
    private val licenseMileageView: FormInputView
    private val vinMileageView: FormInputView

    /**
     * Stays null until initialize. Submit and skip still track analytics then, but notify no one.
     */
    private var formListener: VehicleCaptureFormView.FormListener? = null
    var sourcePage: String = "vehicle_valuation_view"
    var feature: String = ""
    /**
     * initialize replaces this, falling back to the same default when given null.
     */
    private var submitButtonEngagementType: String = "request_vehicle_value_tap"
    /**
     * String resource id that is written back onto the submit button after loading, errors,
     * success and reset.
     */
    var ctaText: Int = R.string.empty_string

    /**
     * One entry per tab tag. Both start as ValidationNotPassed, so the button starts disabled and
     * the error view starts visible, showing the empty string from errorText.
     */
    private val formState = mutableMapOf<String, FormViewStates>(
        TAB_LICENSE_PLATE to FormViewStates.ValidationNotPassed,
        TAB_VIN to FormViewStates.ValidationNotPassed,
    )

    /**
     * Error message resource per tab tag. It is cleared back to empty_string whenever that tab's
     * page reports it is valid.
     */
    private val errorText = mutableMapOf(
        TAB_LICENSE_PLATE to R.string.empty_string,
        TAB_VIN to R.string.empty_string,
    )

    init {
        // In the layout editor there is no app component, so injection is skipped.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        var isVinOnly = false
        // The TypedArray is recycled right after the flag is read so it can be reused.
        ctx.obtainStyledAttributes(attrs, R.styleable.VinLicensePlateFormView).apply {
            isVinOnly = getBoolean(R.styleable.VinLicensePlateFormView_isVinOnly, false)
            recycle()
        }

        val binding = VinLicensePlateFormViewBinding.inflate(LayoutInflater.from(context), this)
        tabs = binding.tabLayout
        tabViewPager = binding.viewPager
        errorTextView = binding.errorTextView
        val footerInner = binding.vehicleCaptureFooter

        submitButton = footerInner.submitEstimateButton
        skipTextView = footerInner.skipTextView

        // Pages are built in code with no attributes. Each gets a listener bound to its own tag,
        // so its validity callbacks update only its own formState entry.
        licensePlateCaptureView = LicensePlateCaptureView(
            ctx,
            null,
            0,
            createTabValidityListener(TAB_LICENSE_PLATE),
        )
        vinCaptureView = VinCaptureView(
            ctx,
            null,
            0,
            createTabValidityListener(TAB_VIN),
        )

        // Both mileage inputs are kept so that hideAndSetMileage can fill each page's field.
        licenseMileageView = licensePlateCaptureView.findViewById(R.id.mileageInputLayout)
        vinMileageView = vinCaptureView.findViewById(R.id.mileageVinInputLayout)

        // Swiping is disabled, so pages change only through tab selection relayed by the mediator.
        tabViewPager.isUserInputEnabled = false
        var tabAdapter: TabAdapter

        // In VIN-only mode the adapter holds just the VIN page, so position 0 is the VIN form. The
        // license plate page is still built but never shown.
        if (isVinOnly) {
            binding.tabDividerLine.visibility = View.GONE
            tabs.visibility = View.GONE
            tabAdapter = TabAdapter(listOf(vinCaptureView))
        } else {
            tabAdapter = TabAdapter(listOf(licensePlateCaptureView, vinCaptureView))
        }

        tabViewPager.adapter = tabAdapter

        tabViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // measure the vin form on a later pass and size the pager to its height
                vinCaptureView.post {
                    syncPagerHeight(this@VinLicensePlateFormView)
                }
            }
        })

        submitButton.setOnClickListener {
            onSubmitClick()
        }

        skipTextView.setOnClickListener {
            onKeepShoppingClick()
        }

        // Starts true and is set to false after the first onTabSelected with a tag, so only later
        // selections are tracked.
        var initialTab = true
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.tag?.toString()?.let {
                    // Re-applies the stored state for the selected tab. updateFormState acts only
                    // when this tag matches the pager's current page.
                    updateFormState(it)

                    // Avoid tracking initial tab selected
                    if (!initialTab) {
                        // Track trade in value engagement for changing selected tab
                        val elementName = when (it) {
                            TAB_LICENSE_PLATE -> "license_plate_tab_tap"
                            TAB_VIN -> "vin_tab_tap"
                            else -> "vin_tab_tap"
                        }
                        analytics.trackEvent(
                            EngagementEvent(
                                sourcePage = sourcePage,
                                feature = "vo_trade_in_value",
                                engagementType = elementName,
                            ),
                        )
                    }

                    initialTab = false
                }
            }
        }
        tabs.addOnTabSelectedListener(tabSelectedListener)

        // The mediator creates one tab per adapter page. The tag it sets on each tab is what
        // currentTabTag, getValuesFromCurrentForm and updateFormState compare against.
        TabLayoutMediator(
            tabs,
            tabViewPager,
        ) { tab, position ->
            if (isVinOnly) {
                setTabTextTag(tab, R.string.vin_label, TAB_VIN)
            } else {
                when (position) {
                    0 -> {
                        setTabTextTag(tab, R.string.welcome_survey_license_plate_title, TAB_LICENSE_PLATE)
                    }
                    1 -> {
                        setTabTextTag(tab, R.string.vin_label, TAB_VIN)
                    }
                }
            }
        }.attach()
    }

    private fun onSubmitClick() {
        // Reads the page at the pager's current position along with its submission method,
        // "license_plate" or "vin".
        val (vehicleCaptureFormValues, submissionMethod) = getValuesFromCurrentForm()
        // A null result from the page means nothing is tracked and the listener is not called.
        vehicleCaptureFormValues?.let {
            val properties = submissionMethod.let {
                mapOf(
                    "vehicle_submission_method" to it,
                )
            }
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = sourcePage,
                    feature = feature,
                    engagementType = submitButtonEngagementType,
                    eventContext = properties,
                ),
            )
            formListener?.onSubmit(it)
        }
        // Runs on both paths, so focus leaves the inputs even when nothing was submitted.
        clearFocus()
    }

    private fun onKeepShoppingClick() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = feature,
                engagementType = "keep_shopping_tap",
            ),
        )
        formListener?.onSkipClick()
    }

    /**
     * Measures the VIN page at its current width with an unspecified height, which yields its
     * natural content height. For example, if it measures 640 px while the pager is 480 px, the
     * pager's height becomes 640.
     */
    private fun syncPagerHeight(formView: VinLicensePlateFormView) {
        formView.vinCaptureView.measure(
            MeasureSpec.makeMeasureSpec(vinCaptureView.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        // Reassigning layoutParams requests a new layout, so it is done only when the height
        // actually changes.
        if (formView.tabViewPager.layoutParams.height != vinCaptureView.measuredHeight) {
            formView.tabViewPager.layoutParams =
                formView.tabViewPager.layoutParams.apply {
                    height = vinCaptureView.measuredHeight
                }
        }
    }

    /**
     * updateFormState casts the current page to this type when a state with highlightInvalidFields
     * is applied.
     */
    interface EstimateFormView {
        fun highlightFieldsToChange()
    }

    interface TabValidityListener {
        fun onValidationComplete(isValid: Boolean)
    }

    /**
     * updateFormState reads these flags in order: button enabled, error visible, loading
     * indicator, highlight fields. For example, RetryableError leaves the button enabled so the
     * user can resubmit, while NonRetryableError disables it and highlights the fields.
     */
    sealed class FormViewStates(
        val buttonEnabled: Boolean,
        val showError: Boolean,
        val loadingIndicatorVisible: Boolean,
        val highlightInvalidFields: Boolean,
    ) {
        object Initialized : FormViewStates(false, false, false, false)
        object ValidationNotPassed : FormViewStates(false, true, false, false)
        object OkToSubmit : FormViewStates(true, false, false, false)
        object Loading : FormViewStates(false, false, true, false)
        object RetryableError : FormViewStates(true, true, false, false)
        object NonRetryableError : FormViewStates(false, true, false, true)
        object SubmissionSuccess : FormViewStates(true, false, false, false)
    }

    override fun initialize(
        sourcePage: String,
        feature: String,
        ctaSourceText: Int,
        skipText: Int?,
        formListener: VehicleCaptureFormView.FormListener?,
        updateVehicleInfo: UpdateVehicleInfo?,
        submitButtonEngagementType: String?,
    ) {
        this.sourcePage = sourcePage
        this.feature = feature
        this.ctaText = ctaSourceText
        this.submitButtonEngagementType = submitButtonEngagementType ?: "request_vehicle_value_tap"
        submitButton.text = context.getString(ctaText)
        // A null skipText hides the skip button entirely.
        if (skipText == null) {
            skipTextView.visibility = View.GONE
        } else {
            skipTextView.text = skipTextView.context.getString(skipText)
        }
        this.formListener = formListener
        updateVehicleInfo?.let { vehicleInfo ->
            if (vehicleInfo.hideMileage) {
                // Both mileage fields are hidden and prefilled with the existing mileage, or 0
                // when none is given.
                hideAndSetMileage(vehicleInfo.existingMileageValue ?: 0)
            }
        }
    }

    override val currentFormValues: VehicleCaptureFormValues?
        get() {
            // Drops the submission method and keeps only the page's values.
            return getValuesFromCurrentForm().first
        }

    /**
     * Error messages stay in errorText, but Initialized hides the error view, so they are not
     * shown.
     */
    override fun resetForm() {
        licensePlateCaptureView.resetFormValues()
        vinCaptureView.resetFormValues()
        submitButton.text = context.getString(ctaText)
        formState.entries.forEach {
            it.setValue(FormViewStates.Initialized)
            // Every entry is set, but only the current tab's entry changes the views.
            updateFormState(it.key)
        }
    }

    /**
     * Non-retryable: the button is disabled and the current page highlights its fields.
     */
    override fun showDuplicateVehicle() {
        showError(
            tabTag = currentTabTag(),
            errorMessage = R.string.duplicate_vehicle,
            submitButtonText = ctaText,
            nonRetryableError = true,
        )
    }

    override fun showLoading() {
        // The label is blanked while the Loading state disables the button and turns on its
        // loading indicator.
        submitButton.text = context.getString(R.string.empty_string)
        formState[currentTabTag()] = FormViewStates.Loading
        updateFormState(currentTabTag())
    }

    /**
     * Retryable: the button stays enabled and the message is shown.
     */
    override fun showNetworkError() {
        showError(R.string.valuation_connection_error)
    }

    override fun showRetryableError() {
        showError(R.string.unable_to_find_value)
    }

    override fun showSuccess() {
        submitButton.text = context.getString(ctaText)
        // SubmissionSuccess re-enables the button and hides the error view.
        formState[currentTabTag()] = FormViewStates.SubmissionSuccess
        updateFormState(currentTabTag())
    }

    override fun showVehicleNotFound() {
        // The message depends on which tab submitted.
        val errorMessage = if (currentTabTag() == TAB_VIN) R.string.unable_to_locate_vin else R.string.unable_to_locate_license_plate
        showError(
            tabTag = currentTabTag(),
            errorMessage = errorMessage,
            submitButtonText = ctaText,
            nonRetryableError = true,
        )
    }

    override fun showVinDecodingCollision() {
        // Enters RetryableError with the empty message, so the error view is visible but blank and
        // the button stays enabled.
        showError(R.string.empty_string)
    }

    /**
     * Stores the validity reported by the tab's form and refreshes the form state for that tab.
     */
    private fun createTabValidityListener(tabTag: String) =
        object : TabValidityListener {
            override fun onValidationComplete(isValid: Boolean) {
                formState[tabTag] = if (isValid) {
                    errorText[tabTag] = R.string.empty_string
                    FormViewStates.OkToSubmit
                } else {
                    FormViewStates.ValidationNotPassed
                }
                updateFormState(tabTag)
            }
        }

    /**
     * Gives the string "null" when the pager position has no tab.
     */
    private fun currentTabTag(): String = tabs.getTabAt(tabViewPager.currentItem)?.tag.toString()

    private fun getValuesFromCurrentForm(): Pair<VehicleCaptureFormValues?, String> {
        // Any tag other than the license plate tag, including a missing tab, reads the VIN page.
        return when (tabs.getTabAt(tabViewPager.currentItem)?.tag) {
            TAB_LICENSE_PLATE -> {
                licensePlateCaptureView.getLicenseFormValues() to LICENSE_PLATE_SUBMISSION
            }
            else -> {
                vinCaptureView.getVinFormValues() to VIN_SUBMISSION
            }
        }
    }

    /**
     * Shorthand for a retryable error on the current tab, with the button label restored to
     * ctaText.
     */
    private fun showError(
        errorMessage: Int,
    ) {
        showError(currentTabTag(), errorMessage, ctaText, false)
    }

    private fun showError(
        tabTag: String,
        errorMessage: Int,
        submitButtonText: Int,
        nonRetryableError: Boolean = false,
    ) {
        submitButton.text = context.getString(submitButtonText)
        // Message and state are stored before updateFormState is called. For a tab that is not
        // shown, they are stored and appear once that tab is applied.
        errorText[tabTag] = errorMessage
        formState[tabTag] = if (nonRetryableError) FormViewStates.NonRetryableError else FormViewStates.RetryableError
        updateFormState(tabTag)
    }

    private fun updateFormState(
        tabTag: String,
    ) {
        // State changes for a hidden tab are only stored, which keeps a background page from
        // changing the shared button or error text.
        if (tabs.getTabAt(tabViewPager.currentItem)?.tag == tabTag) {
            // A tag with no entry, such as "null", is treated as not yet valid.
            val formViewState = formState[tabTag] ?: FormViewStates.ValidationNotPassed
            submitButton.setEnabled(formViewState.buttonEnabled)
            submitButton.setLoading(formViewState.loadingIndicatorVisible)
            // INVISIBLE rather than GONE keeps the error view's space, so the layout does not
            // shift when errors come and go.
            errorTextView.visibility = if (formViewState.showError) View.VISIBLE else View.INVISIBLE
            // The text is set even when the view is hidden, so it is already in place when it next
            // becomes visible.
            errorText[tabTag]?.let { errorTextView.setText(it) }
            if (formViewState.highlightInvalidFields) {
                val tabAdapter = tabViewPager.adapter as TabAdapter
                // viewList is indexed by pager position, the same index used for the tab lookup
                // above.
                val currentFormView = tabAdapter.viewList[tabViewPager.currentItem] as EstimateFormView
                currentFormView.highlightFieldsToChange()
            }
        }
    }

    /**
     * Both pages get the value because either one may be the page that is submitted.
     */
    private fun hideAndSetMileage(existingMileage: Int) {
        licenseMileageView.visibility = View.GONE
        licenseMileageView.setText(existingMileage.toString())
        vinMileageView.visibility = View.GONE
        vinMileageView.setText(existingMileage.toString())
    }

    /**
     * The tag set here is the key used for formState and errorText.
     */
    private fun setTabTextTag(tab: TabLayout.Tab, text: Int, tag: String) {
        val labelText = context.getString(text)
        tab.text = labelText
        tab.tag = tag
    }

    companion object {
        /**
         * These values are sent as vehicle_submission_method in the submit analytics event.
         */
        const val LICENSE_PLATE_SUBMISSION = "license_plate"
        const val VIN_SUBMISSION = "vin"
        /**
         * Tab tags that key formState and errorText and are matched against each tab's tag.
         */
        const val TAB_LICENSE_PLATE = "tag_tab_license_plate"
        const val TAB_VIN = "tag_tab_vin"
    }
}
