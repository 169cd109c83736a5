/*
 * Custom LinearLayout that gathers a buyer's contact details for a vehicle lead, prefills them,
 * and shows the progress of posting the lead. init inflates and binds the views, then wires the
 * email listeners and pulls dependencies from the app component. autoFill prefills the fields, and
 * submitLeadForm builds a Lead and hands it to a poster from leadPosterFactory. The poster reports
 * status codes through leadPostResultReceiver into handleLeadPosterStatusCode. That method
 * switches between the entry, submitting and retrying views and informs leadSubmissionListener.
 */
package com.valrilor.autolist.views

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.models.LeadPostResult
import com.valrilor.autolist.services.leadposting.LeadStatus
import com.valrilor.autolist.utils.SnackbarUtils
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.exception.GeoException
import com.valrilor.autolist.utils.validations.ValidationEventListener

import java.util.UUID

import org.json.JSONObject

import com.google.common.base.Strings

class LeadForm : BaseLinearLayout {

    /**
     * Invoked when the email field's change action is tapped, just before the analytics event for
     * that tap is tracked.
     */
    var emailChangeClickListener: EmailFieldWithSuggestionLayout.OnChangeClickListener? = null
    private var vehicle: Vehicle? = null
    private var vin: String? = null
    /**
     * Assigning null is ignored, so the value stays the last non-null source, starting at
     * "android".
     */
    var leadSource: String? = "android"
        set(value) {
            if (value != null) {
                field = value
            }
        }
    /**
     * Receives the attempt, success, error and retry callbacks, and also a status-change callback
     * for every status handled.
     */
    var leadSubmissionListener: LeadSubmissionListener? = null
    /**
     * These managers are assigned in init only outside edit mode, so reading any of them in a
     * layout preview throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    lateinit var userManager: com.valrilor.autolist.utils.UserManager
    lateinit var favorites: com.valrilor.autolist.utils.FavoritesManager
    lateinit var badgeManager: com.valrilor.autolist.utils.badges.BadgeManager
    lateinit var locationUtils: com.valrilor.autolist.utils.location.LocationUtils
    lateinit var leadPosterFactory: com.valrilor.autolist.services.leadposting.LeadPosterFactory
    lateinit var storage: com.valrilor.autolist.utils.LocalStorage
    @BindView(R.id.lead_form_legal_text)
    lateinit var legalText: TextView
    @BindView(R.id.lead_form_email)
    lateinit var emailField: EmailFieldWithSuggestionLayout
    @BindView(R.id.lead_form_zip)
    lateinit var zipField: ZipFieldLayout
    @BindView(R.id.lead_form_name)
    lateinit var nameField: FullNameFieldLayout
    @BindView(R.id.lead_form_phone)
    lateinit var phoneField: PhoneFieldLayout
    @BindView(R.id.lead_form_message)
    lateinit var messageField: EditText
    /**
     * The four validating fields are bound as one array, in the order their ids are listed.
     */
    @BindViews(R.id.lead_contact_form_name, R.id.lead_contact_form_email, R.id.lead_contact_form_phone, R.id.lead_contact_form_zip)
    internal lateinit var leadFormFields: Array<ValidatingField>
    @BindView(R.id.lead_contact_form_submitting)
    lateinit var leadFormSubmitting: View
    @BindView(R.id.lead_contact_form_entry)
    lateinit var leadFormEntry: View
    @BindView(R.id.lead_contact_form_retrying)
    lateinit var leadFormRetrying: View
    /**
     * Created once in init and passed to every poster, so all posting results arrive at
     * handleLeadPosterStatusCode.
     */
    private lateinit var leadPostResultReceiver: ResultReceiver
    @BindView(R.id.lead_form_expand_message)
    lateinit var expandMessageButton: TextView
    /**
     * Cleared by LeadFormValidationResetRunnable.
     */
    internal var validationsInFlight = false

    /**
     * Every constructor ends in init, so views and dependencies are ready once construction
     * finishes.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defaultStyle: Int) : super(context, attrs, defaultStyle) {
        init(context)
    }

    interface LeadSubmissionSuccessListener {
        fun onLeadSubmissionSuccess(lead: LeadPostResult?)
    }

    interface LeadSubmissionListener : LeadSubmissionSuccessListener {
        fun onLeadSubmissionAttempt(lead: Lead)
        fun onLeadSubmissionError(error: String?)
        fun onLeadSubmissionRetry()
        fun onStatusChanged(statusCode: LeadStatus)
    }

    /**
     * The layout must be inflated and bound before the email listeners are attached. analytics is
     * read only when the callbacks fire, so it may be assigned later in this method.
     */
    fun init(context: Context) {
        View.inflate(context, R.layout.widget_lead_form, this)
        ButterKnife.bind(this, this)
        emailField.setChangeClickListener(object : EmailFieldWithSuggestionLayout.OnChangeClickListener {
            override fun onClick() {
                emailChangeClickListener?.onClick()
                analytics.trackEvent("login", "email_change_lead_form_click", null, null)
            }
        })
        emailField.setSuggestionClickListener(object : EmailFieldWithSuggestionLayout.OnSuggestionClickListener {
            override fun onClick(isValid: Boolean) {
                analytics.trackEvent("login", "email_suggestion_tap", null, null)
            }
        })
        emailField.setValidationEventListener(object : ValidationEventListener {
            override fun onAttempt(requestId: UUID) {
                EventsLogger.logEmailValidationAttempt(vin, "lead_form", requestId)
            }

            override fun onFailure(requestId: UUID, error: Client.ApiError) {
                val errorMsg = error.message
                EventsLogger.logEmailValidationFailure(vin, "lead_form", requestId, errorMsg)
            }

            override fun onSuccess(requestId: UUID, response: JSONObject?) {
                EventsLogger.logEmailValidationSuccess(vin, "lead_form", requestId, response)
            }
        })
        if (!isInEditMode) {
            // Both casts assume the concrete application and component types; any other type
            // throws ClassCastException.
            val app = AutoList.context as AutoList
            val component = app.component as DaggerAutoListComponent
            analytics = component.analyticsProvider.get()
            userManager = component.provideUserManagerProvider.get()
            favorites = component.provideFavoritesManagerProvider.get()
            locationUtils = component.provideLocationUtilsProvider.get()
            leadPosterFactory = component.leadPosterFactoryProvider.get()
            storage = component.localStorageProvider.get()
            badgeManager = component.getBadgeManager()
        }
        // Without a movement method, links inside the legal text would not respond to taps.
        legalText.setMovementMethod(LinkMovementMethod.getInstance())
        leadPostResultReceiver = getResultReceiver()
    }

    private fun getResultReceiver(): ResultReceiver {
        // A Handler built with no arguments uses the calling thread's Looper, so results are
        // delivered on the thread that constructed the form.
        return object : ResultReceiver(Handler()) {
            public override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                // Result codes that match no LeadStatus are dropped without any UI change or
                // callback.
                val status = LeadStatus.values().find { it.code == resultCode }

                status?.let { handleLeadPosterStatusCode(it, resultData) }
            }
        }
    }

    /**
     * Fills the zip only when an address comes back; on errors the zip field is left as it was.
     */
    private fun getGeocodeHelper(): GeocodeHelper {
        return GeocodeHelper(object : GeocodeHelper.GeoListener {
            override fun onGeocodedAddress(address: Address?) {
                if (address != null) zipField.setText(address.postalCode)
            }

            override fun onGeocodeError(e: GeoException, location: Location?) {
                // Do nothing.
            }
        })
    }

    fun autoFill() {
        if (isInEditMode) {
            return
        }

        val user = userManager.user
        // Anonymous users get the device email instead of a profile email.
        val email = if (user.isAnonymous) userManager.deviceEmail else user.email
        val phone: String?

        if (!Strings.isNullOrEmpty(user.phone)) {
            phone = user.phone
        } else if ((AutoList.context as AutoList).checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            phone = ((AutoList.context as AutoList).getSystemService("phone") as TelephonyManager?)
                ?.line1Number
        } else {
            phone = null
        }

        nameField.setText(user.fullName)
        emailField.setText(email)
        phoneField.setText(phone)

        // Zip precedence is the profile zip, then a geocode of the last search location, then a
        // lookup of the user's own location; the last two fill the field later and asynchronously.
        val zip = user.zip
        if (!Strings.isNullOrEmpty(zip)) {
            zipField.setText(zip)
        } else {
            val gh = getGeocodeHelper()
            val location = locationUtils.lastSearchLocation(false)
            if (location != null) {
                gh.asyncGeocode(location)
            } else {
                gh.asyncGeolocateUser()
            }
        }
    }

    /**
     * Lets outside code drive the same view transitions. With no bundle, success passes null data
     * and failure uses the fallback message.
     */
    fun setSubmissionStatus(statusCode: LeadStatus) {
        handleLeadPosterStatusCode(statusCode, null)
    }

    internal fun submitLeadForm(leadContactData: LeadContactData) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        // Trimming every char up to a space removes control characters as well as blanks.
        val text = messageField.text.toString().trim { it <= ' ' }

        // A blank message becomes null, and the add_message event is tracked only when text was
        // entered.
        val message = if (text.isNotEmpty()) {
            analytics.trackEvent("lead_form", "add_message", null, null)
            text
        } else null

        // Without a vehicle, the lead gets false, an empty map, null ids and empty event data.
        val isRegional = vehicle?.isRegional ?: false
        val trackingParams = vehicle?.trackingParams ?: mapOf()
        val partnerType = vehicle?.partnerType
        val providerId = vehicle?.providerId
        val providerGroupId = vehicle?.providerGroupId
        // Event data also falls back to an empty string when the badge manager returns null for
        // the vehicle.
        val eventData = if (vehicle == null) "" else badgeManager.eventData(vehicle!!) ?: ""

        // The arguments are positional, so their order must match the Lead constructor's
        // parameters.
        val lead = Lead(
            vin,
            leadContactData.name,
            leadContactData.email,
            leadContactData.phone,
            leadContactData.zip,
            message,
            leadSource,
            isRegional,
            trackingParams,
            partnerType,
            providerId,
            providerGroupId,
            eventData
        )

        // The poster reports its progress to leadPostResultReceiver, which routes it back to
        // handleLeadPosterStatusCode.
        val leadPoster = leadPosterFactory.makeLeadPoster(lead, leadPostResultReceiver)
        leadPoster.postInBackgroundThread()

        // Contact data is stored as soon as posting starts, whatever the outcome.
        storage.putLeadContactData(leadContactData)

        // The listener hears of the attempt before the form switches to its submitting view.
        leadSubmissionListener?.onLeadSubmissionAttempt(lead)

        showSubmitting()

        // The favorite is recorded from the vehicle's own vin, not from the vin field, and only
        // when a vehicle is set.
        val vinVal = vehicle?.vin
        vinVal?.let {
            favorites.storage.addStringToSet("FavoritedVins", it)
        }
    }

    /**
     * Leaves the retrying view's visibility untouched, so the caller decides whether it shows.
     */
    fun showSubmitting() {
        leadFormEntry.visibility = View.GONE
        leadFormSubmitting.visibility = View.VISIBLE
    }

    /**
     * Success hides both entry and submitting and leaves retrying as it was. Retry keeps
     * submitting visible and adds retrying. Failure restores the entry and hides the other two.
     */
    fun handleLeadPosterStatusCode(status: LeadStatus, bundle: Bundle?) {
        // Statuses are matched by ordinal: 0 succeeded, 3 is retrying, 1, 2 and 4 failed.
        when (status.ordinal) {
            0 -> {
                val data = bundle?.getParcelable<LeadPostResult>("leadPostResult")
                leadFormEntry.visibility = View.GONE
                leadFormSubmitting.visibility = View.GONE

                leadSubmissionListener?.onLeadSubmissionSuccess(data)
            }
            3 -> {
                showSubmitting()
                leadFormRetrying.visibility = View.VISIBLE

                leadSubmissionListener?.onLeadSubmissionRetry()
            }
            1, 2, 4 -> {
                // A bundle without an errorMessage key yields null, while no bundle at all yields
                // the fallback text.
                val errorMsg = if (bundle != null) bundle.getString("errorMessage") else "Unknown Lead Submission Failure"
                // The snackbar always shows the fixed resource text; errorMsg reaches only the
                // listener.
                SnackbarUtils().renderSnackbar(this, R.string.lead_form_error_text, 0, R.color.autolist_gray)
                leadFormEntry.visibility = View.VISIBLE
                leadFormSubmitting.visibility = View.GONE
                leadFormRetrying.visibility = View.GONE

                leadSubmissionListener?.onLeadSubmissionError(errorMsg)
            }
            else -> {
            }
        }
        // Runs for every status after the branch's own callback, including ordinals that match no
        // branch.
        leadSubmissionListener?.onStatusChanged(status)
    }
}
