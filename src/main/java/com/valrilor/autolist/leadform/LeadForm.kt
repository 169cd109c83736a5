/*
 * Collects a lead's name, email, phone, ZIP and optional message in a LinearLayout widget,
 * validates them and posts a Lead built from them plus vehicle and analytics data. The constructor
 * inflates and wires the views and injects dependencies only outside edit mode. setLeadParams
 * supplies the vin, vehicle and analytics strings that the submitted Lead carries. On submit the
 * lead poster runs in the background and reports back through a ResultReceiver bound to the main
 * looper. Each status is forwarded to leadSubmissionListener and, for the open lead form, swaps
 * the entry views for postLeadView with fades.
 */
package com.valrilor.autolist.leadform

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.WidgetLeadFormBinding
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.models.User
import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.services.leadposting.LeadStatus
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.badges.BadgeManager
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.valrilor.autolist.utils.validations.FullNameFormInputValidator
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator
import com.valrilor.autolist.utils.validations.ZipFormInputValidator
import com.valrilor.autolist.vehiclevaluation.FormInputValidityListener
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FormInputView
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Reusable widget for user entered fields required to post a lead.
 */
class LeadForm : LinearLayout, FormInputValidityListener {
    /**
     * These lateinit fields are assigned only by the inject call in the constructor, so in layout
     * edit mode reading any of them throws.
     */
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var badgeManager: BadgeManager
    @Inject lateinit var leadPosterFactory: LeadPosterFactory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var storage: LocalStorage
    @Inject lateinit var locationUtils: LocationUtils
    @Inject lateinit var animationUtils: AnimationUtils
    private var vin: String? = null
    private var vehicle: Vehicle? = null

    // for analytics
    private var feature: String = "lead_form"
    /**
     * Readable by callers but set only through setSourcePages.
     */
    var sourcePage: String = "lead_form"
        private set

    private val messageTextInputLayout: TextInputLayout
    private val messageField: TextInputEditText
    private val nameField: FormTextInputView
    private val phoneField: FormTextInputView
    private val zipField: FormTextInputView
    private val emailField: FormTextInputView

    private val leadFormContainer: LinearLayout
    private val leadFormTitle: TextView
    private val leadFormEntry: LinearLayout
    private val leadFormSubmitting: View
    private val expandMessageButton: TextView
    private val legalText: TextView

    private val submitButton: ALButton
    private val postLeadView: View

    /**
     * The Handler uses the main looper, so onReceiveResult runs on the UI thread and may touch
     * views. Codes for which LeadStatus.statusForCode returns null are dropped.
     */
    private val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(statusCode: Int, resultData: Bundle) {
            val status = LeadStatus.statusForCode(statusCode)
            status?.let {
                handleLeadPosterStatusCode(it)
            }
        }
    }

    /**
     * Holds the four validated fields in name, email, phone, ZIP order; the free-text message is
     * not part of it.
     */
    private var fieldList: List<FormInputView>

    var leadSubmissionListener: LeadSubmissionListener? = null

    interface LeadSubmissionListener {
        fun onLeadSubmissionAttempt(lead: Lead)
        fun onStatusChanged(status: LeadStatus)
    }

    /**
     * Kotlin requires every val view reference to be assigned here. Validators and listeners are
     * therefore attached only after all assignments, and injection comes last.
     */
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val binding = WidgetLeadFormBinding.inflate(LayoutInflater.from(context), this)
        with (binding) {
            messageTextInputLayout = messageInputLayout
            messageField = leadFormMessage
            nameField = userFormSharedFields.leadFormNameLayout
            nameField.hint = context.getString(R.string.hint_input_name)
            phoneField = userFormSharedFields.leadFormPhoneLayout
            phoneField.hint = context.getString(R.string.hint_phone_number)
            zipField = userFormSharedFields.leadFormZipLayout
            zipField.hint = context.getString(R.string.hint_zip_code)
            emailField = userFormSharedFields.leadFormEmailLayout
            emailField.hint = context.getString(R.string.hint_email_address)
            fieldList = listOf(nameField, emailField, phoneField, zipField)
        }
        leadFormContainer = binding.leadFormContainer
        leadFormTitle = binding.leadFormTitle
        leadFormEntry = binding.leadFormEntry
        leadFormSubmitting = binding.leadFormProgress
        expandMessageButton = binding.leadFormMessageExpand
        legalText = binding.leadFormLegalText
        submitButton = binding.leadSubmissionButton
        postLeadView = binding.postLeadView

        // The email and phone validators receive the sourcePage and feature values current at this
        // point, which are the "lead_form" defaults.
        setFieldValidations()

        expandMessageButton.setOnClickListener {
            toggleMessageFieldVisibility()
        }

        submitButton.setOnClickListener {
            onSubmitClick(it)
        }

        registerMessageFieldListeners()

        // Skipped in the layout editor preview, where the application component is not available.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        // Without a movement method, links in the legal text would render but not respond to taps.
        legalText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object


    private fun collapseMessageField() {
        messageTextInputLayout.visibility = GONE
        expandMessageButton.setText(R.string.lead_form_message_expand_text)
        expandMessageButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_expand, 0, 0, 0)
    }

    /**
     * The message replaces whatever message the contact data held. With no vehicle, price is null,
     * isRegional is false, tracking params are an empty map and badge event data is an empty
     * string.
     */
    private fun createLeadFromData(data: LeadContactData, message: String?): Lead {
        return Lead(this.vin,
            data.copy(message = message),
            this.sourcePage,
            this.feature,
            vehicle?.price,
            vehicle?.isRegional ?: false,
            vehicle?.trackingParams ?: mapOf(),
            vehicle?.partnerType,
            vehicle?.providerId,
            vehicle?.providerGroupId,
            vehicle?.let { badgeManager.eventData(it) } ?: "",
            storage.formattedGuidTimestamp)
    }

    private fun expandMessageField() {
        messageTextInputLayout.visibility = VISIBLE
        expandMessageButton.setText(R.string.lead_form_message_collapse_text)
        expandMessageButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_collapse, 0, 0, 0)
        // The keyboard and the scroll adjustment happen only if the message field actually takes
        // focus.
        if (messageField.requestFocus()) {
            (context as? android.app.Activity)?.window?.let { ViewUtils.showKeyboard(it, messageField) }
            postDelayed({
                // Scrolls only when the widget's grandparent is a ScrollView. The target is
                // scrollView height minus the field's top and top padding. For example, height
                // 1200, top 400 and padding 20 give 780. The view scrolls to 780 from a scrollY of
                // 500 but stays put at 900, so it never scrolls up.
                val parent = this.parent?.parent
                if (parent is ScrollView) {
                    val scrollView = parent as ScrollView?
                    val scrollY = scrollView!!.height - messageField.top - messageField.paddingTop
                    if (scrollY > scrollView.scrollY) {
                        scrollView.smoothScrollTo(0, scrollY)
                    }
                }
            }, 200)
        }
    }

    /**
     * Each read builds a new helper and listener. A geocoded address fills the ZIP field with its
     * postal code, while null addresses and geocode errors leave the field untouched.
     */
    private val geocodeHelper: GeocodeHelper
        get() {
            val geocodeListener = object : GeocodeHelper.GeoListener {
                override fun onGeocodedAddress(address: Address?) {
                    address?.let {
                        zipField.setText(it.postalCode)
                    }
                }

                override fun onGeocodeError(e: GeoException, location: Location?) {}
            }

            return locationUtils.makeGeocodeHelper(geocodeListener)
        }

    /**
     * The fade to the post-lead view applies only when feature is not "lead_form". The plain lead
     * form instead relies on showSubmitting. The listener is notified in both cases.
     */
    private fun handleLeadPosterStatusCode(status: LeadStatus) {
        if (this.feature != "lead_form") {
            animationUtils.fadeViewIn(postLeadView)
            animationUtils.fadeViewOut(leadFormEntry)
            animationUtils.fadeViewOut(submitButton)
        }

        leadSubmissionListener?.onStatusChanged(status)
    }

    /**
     * The tap is tracked before validation, so it is recorded even when the form turns out
     * invalid. Actual submission runs through doActionOnValidationsComplete with this widget as
     * the validity listener.
     */
    private fun onSubmitClick(v: View) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                feature,
                "cta_tap",
                mapOf(
                    "category" to "lead-cta",
                    "action" to "tap",
                    "label" to "cta_tap",
                    "value" to mapOf("vin" to vin),
                    "owner" to "example-mobile"
                )
            )
        )

        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        doActionOnValidationsComplete(this, fieldList) { submitLeadForm() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun registerMessageFieldListeners() {
        // While a finger is on the message field, the parent is told not to intercept touches, so
        // the multi-line field can scroll its own text. Interception is allowed again on
        // ACTION_UP. Returning false leaves normal EditText handling intact.
        messageField.setOnTouchListener { v, event ->
            if (v === messageField) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.actionMasked and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    private fun setFieldValidations() {
        nameField.setTextFormInputValidator(FullNameFormInputValidator())
        emailField.setTextFormInputValidator(EmailFormInputValidator(sourcePage, feature))
        phoneField.setTextFormInputValidator(PhoneFormInputValidator(sourcePage, feature))
        zipField.setTextFormInputValidator(ZipFormInputValidator())
    }

    /**
     * presentingPage "vdp" gives "vdp_open_lead_form" for an open form and "vdp_lead_form"
     * otherwise. null gives "open_lead_form" or "lead_form". A page already containing
     * "lead_form", such as "search_lead_form", is kept unchanged.
     */
    private fun setSourcePages(isOpenLeadForm: Boolean, presentingPage: String?) {
        sourcePage = when {
            presentingPage?.contains("lead_form") == true -> presentingPage
            isOpenLeadForm -> {
                (if (presentingPage != null) presentingPage + "_" else "") +
                    "open_lead_form"
            }
            else -> {
                (if (presentingPage != null) presentingPage + "_" else "") +
                    "lead_form"
            }
        }
    }

    /**
     * Hides the form and button and shows progress only for the plain lead form. The open form
     * waits for a status to fade instead.
     */
    private fun showSubmitting() {
        if (this.feature == "lead_form") {
            leadFormContainer.visibility = View.GONE
            leadFormSubmitting.visibility = View.VISIBLE
            submitButton.visibility = View.GONE
        }
    }

    /**
     * Posts first, then stores the contact data and marks it unreviewed, then notifies the
     * listener, then shows progress. The message is trimmed of whitespace and control characters,
     * passed as null when blank, and not stored in local storage.
     */
    private fun submitLeadForm() {
        val data = LeadContactData(
            nameField.text,
            emailField.text,
            phoneField.text,
            zipField.text,
        )

        ViewUtils.hideKeyboard(this)

        val message = messageField.text.toString().trim { it <= ' ' }

        val lead = createLeadFromData(data, message.ifEmpty { null })

        leadPosterFactory.makeLeadPoster(lead, resultReceiver).postInBackgroundThread()

        storage.putLeadContactData(data)
        storage.markContactDataReviewed(false)
        leadSubmissionListener?.onLeadSubmissionAttempt(lead)
        showSubmitting()
    }

    private fun toggleMessageFieldVisibility() {
        if (messageTextInputLayout.visibility == VISIBLE) {
            collapseMessageField()
        } else {
            expandMessageField()
        }
        // Reapplied on every toggle, so the message field always wraps and is capped at the
        // resource-defined line count.
        messageField.setHorizontallyScrolling(false)
        messageField.maxLines = resources.getInteger(R.integer.lead_message_max_lines)
    }

    /**
     * Sets fields to user data if available
     */
    fun autoFill() {
        if (isInEditMode) {
            return
        }
        val u: User = userManager.user
        nameField.setText(u.fullName)
        emailField.setText(u.email)
        phoneField.setText(u.phone)

        val zip = u.zip
        if (!zip.isNullOrEmpty()) {
            zipField.setText(zip)
            return
        }

        val geocodeHelper = geocodeHelper
        val lastLocation = locationUtils.lastSearchLocation()
        if (lastLocation != null) {
            geocodeHelper.asyncGeocode(lastLocation)
        } else {
            geocodeHelper.asyncGeolocateUser()
        }
    }

    /**
     * Disables the interface's email field from being editable.
     */
    fun disableEmailEdit() {
        emailField.isEnabled = false
    }

    /**
     * Keys must match those written by toBundle. A missing key yields null for that field.
     */
    fun fromBundle(bundle: Bundle) {
        nameField.setText(bundle.getString("nameField"))
        emailField.setText(bundle.getString("emailField"))
        phoneField.setText(bundle.getString("phoneField"))
        zipField.setText(bundle.getString("zipField"))
        messageField.setText(bundle.getString("msgField"))
    }

    /**
     * Ignores its fieldList argument and checks the four fields directly. Phone counts as
     * acceptable when Valid or Neutral, which makes it optional, while name, email and ZIP must be
     * Valid.
     */
    override fun getAllFormsValid(fieldList: List<FormInputView>): Boolean {
        return nameField.validationState.value is ValidationState.Valid &&
            emailField.validationState.value is ValidationState.Valid &&
            (phoneField.validationState.value is ValidationState.Valid ||
            phoneField.validationState.value == ValidationState.Neutral) &&
            zipField.validationState.value is ValidationState.Valid
    }

    /**
     * Sets visibility directly with no animation, unlike handleLeadPosterStatusCode.
     */
    fun initializeLeadFormState(shouldShowSubmittedState: Boolean) {
        if (shouldShowSubmittedState) {
            leadFormEntry.visibility = View.GONE
            submitButton.visibility = View.GONE
            postLeadView.visibility = View.VISIBLE
        } else {
            leadFormEntry.visibility = View.VISIBLE
            submitButton.visibility = View.VISIBLE
            postLeadView.visibility = View.GONE
        }
    }

    /**
     * Clears the listener so later poster results are not delivered to it.
     */
    fun onDestroy() {
        leadSubmissionListener = null
    }

    /**
     * createLeadFromData reads the vin, vehicle, feature and sourcePage set here. Before this
     * call, vin is null and both analytics strings are "lead_form".
     */
    fun setLeadParams(vin: String, vehicle: Vehicle?, presentingPage: String?, isOpenLeadForm: Boolean) {
        this.vin = vin
        this.vehicle = vehicle
        this.feature = if (isOpenLeadForm) "open_lead_form" else "lead_form"
        setSourcePages(isOpenLeadForm, presentingPage)
    }

    /**
     * Lets a caller drive the same view and listener handling that poster results go through.
     */
    fun setSubmissionStatus(statusCode: LeadStatus) {
        handleLeadPosterStatusCode(statusCode)
    }

    /**
     * Captures the four field values and the message under the keys fromBundle reads.
     */
    fun toBundle(): Bundle = Bundle().also {
        it.putString("nameField", nameField.text)
        it.putString("emailField", emailField.text)
        it.putString("phoneField", phoneField.text)
        it.putString("zipField", zipField.text)
        it.putString("msgField", messageField.text.toString())
    }

    /**
     * A focused field only has its focus cleared here. An unfocused field is validated only while
     * still Unvalidated, so fields already judged keep their state. Fields without an editText are
     * skipped.
     */
    override fun validateFields(fieldList: List<FormInputView>) {
        for (field in fieldList) {
            val editText = field.editText
            if (editText != null) {
                if (editText.hasFocus()) {
                    editText.clearFocus()
                } else if (field.validationState.value == ValidationState.Unvalidated) {
                    field.validate()
                }
            }
        }
    }
}
