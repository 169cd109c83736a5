/*
 * A custom ConstraintLayout that renders a vehicle lead-request form in two modes: a full form
 * with validated name, email, phone and zip inputs plus a text, call or email toggle, and a return
 * form that shows the stored user's contact details read-only with only the message editable. The
 * host sets a FormListener, then calls displayLeadForm or displayReturnForm to fill fields and
 * wire handlers, and may call initializeState to choose between the success view and the form. In
 * the full form, validation changes from the four inputs feed one observer that enables contact
 * buttons and submit and, when editing, writes values to LocalStorage and syncs the user.
 * Submitting builds a LeadFormData for the listener, copies the consent choice onto the user,
 * swaps to the success view and tracks an engagement event. toBundle and createLeadDataFromBundle
 * round-trip the inputs through a Bundle using the same keys.
 */
package com.valrilor.autolist.leadform

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ViewNewLeadFormBinding
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException
import com.valrilor.autolist.utils.noWhitespaceFilter
import com.valrilor.autolist.utils.numbers.NumberUtils
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState.Loading
import com.valrilor.autolist.utils.validations.FullNameFormInputValidator
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator
import com.valrilor.autolist.utils.validations.ZipFormInputValidator
import com.valrilor.autolist.vehiclevaluation.FormInputValidityListener
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.button.MaterialButton

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.lifecycle.Observer

/**
 * Construction only inflates the layout and wires the close button, message scrolling and legal
 * links; validators, prefill and the submit handler exist only after displayLeadForm or
 * displayReturnForm runs.
 */
class NewLeadForm
  /**
   * Generates the one-, two- and three-argument constructors, so XML inflation through (Context,
   * AttributeSet) can create this view.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
  ) : ConstraintLayout(context, attrs, defStyle), FormInputValidityListener {
    // Value passed to onSubmitForm; on return forms name, email, phone and zip come from the
    // stored user rather than the inputs, so any of them can be an empty string.
    data class LeadFormData(
      val vin: String,
      val name: String,
      val email: String,
      val phone: String,
      val zip: String,
      val hasPhoneNumber: Boolean,
      val preferredContactMethod: String,
      val message: String,
      val isDefaultMessage: Boolean,
      val isOptInAlerts: Boolean
    )

    // The host's callbacks: onEditClicked comes from the return form's contact card and
    // onCloseClicked from the close button, which formatForInlineViews hides.
    interface FormListener {
      /**
       * Triggered when the form is submitted.
       */
      fun onSubmitForm(
        leadFormData: LeadFormData,
        vehicle: Vehicle
      )

      fun onEditClicked()

      fun onCloseClicked()
    }

    // Nullable, and every callback goes through a safe call, so events before setFormListener or
    // after clearing it are dropped.
    private var formListener: FormListener? = null

    fun setFormListener(listener: FormListener?) {
        formListener = listener
    }

    // These lateinit fields are filled by the app component in init; in the layout editor
    // injection is skipped, so reading any of them there throws
    // UninitializedPropertyAccessException.
    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var analytics: Analytics
    // Runs the user sync after edits, so that sync is not cancelled with this view's lifecycle,
    // unlike the zip geolocation lookup.
    @Inject lateinit var appScope: CoroutineScope
    @Inject lateinit var locationUtils: LocationUtils
    @Inject lateinit var geocodeHelper: GeocodeHelper
    @Inject lateinit var storage: LocalStorage

    // Inflating with this as the parent attaches the layout's views directly as children of this
    // ConstraintLayout at construction time.
    private val binding = ViewNewLeadFormBinding.inflate(LayoutInflater.from(context), this)
    // Each button's tag string is its contact-method value; those tags are what
    // setPreferredContactMethod compares and what preferredContactMethod reports.
    private val contactMethodButtons = listOf(binding.textButton, binding.callButton, binding.emailButton)
    // Public and reassignable; it is started on the success image each time the form is submitted.
    var scaleUpAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.bouncy_scale_up)

    init {
      if (!isInEditMode) {
        AutoList.getApp()
          .component
          .inject(this)
      }
      // Let the message field scroll inside scrolling parents
      binding.leadFormMessage.setOnTouchListener { view, event ->
        if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
          // While the message box can still scroll either way, the parent is told not to
          // intercept, so vertical drags scroll the text instead of the outer scroll view.
          view.parent.requestDisallowInterceptTouchEvent(true)
          if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // Released on ACTION_UP so the parent can intercept again on the next gesture.
            view.parent.requestDisallowInterceptTouchEvent(false)
          }
        }
        // Returning false leaves the event to the text field's own handling, so typing, selection
        // and its own scrolling still work.
        false
      }
      binding.closeButton.setOnClickListener { formListener?.onCloseClicked() }
      // Makes link spans in the legal text respond to taps.
      binding.leadFormLegalText.movementMethod = LinkMovementMethod.getInstance()
    }

    // Phone is optional: an empty phone input passes whatever its state, while name, email and zip
    // must be Valid. For example, Valid name, email and zip with an empty phone gives true; a
    // partly typed Invalid phone gives false.
    private val allFieldsValid: Boolean
      get() =
        binding.run {
          nameInput.validationState.value is FormInputValidator.ValidationState.Valid &&
            emailInput.validationState.value is FormInputValidator.ValidationState.Valid &&
            (phoneInput.validationState.value is FormInputValidator.ValidationState.Valid || phoneInput.text.isEmpty()) &&
            zipInput.validationState.value is FormInputValidator.ValidationState.Valid
        }

    private val preferredContactMethod: String
      get() {
        // Returns the tag of the first checked button; when none is checked, for instance after
        // all are unchecked, it falls back to "email".
        return contactMethodButtons.find { it.isChecked }?.tag?.toString() ?: "email"
      }

    private fun getPreferredContactMethodIcon(preferredContactMethod: String) =
      when (preferredContactMethod) {
        "text" -> R.drawable.lead_form_text_icon
        "call" -> R.drawable.lead_form_call_icon
        else -> R.drawable.lead_form_email_icon
      }

    private fun setPreferredContactMethod(preferredContactMethod: String) {
      return contactMethodButtons
        .forEach {
          // Leaves exactly the matching button checked; a value matching no tag unchecks all
          // three, so preferredContactMethod then reports "email".
          it.isChecked = it.tag.toString() == preferredContactMethod
        }
    }

    // Saves the current input text with the given method; message and isDefaultMessage come from
    // the passed data, not the message box, so with null data the default template and true are
    // stored.
    private fun storePreferredContactMethod(
      leadContactData: LeadContactData?,
      vehicle: Vehicle,
      preferredContactMethod: String
    ) {
      storage.putLeadContactData(
        LeadContactData(
          name = binding.nameInput.text,
          email = binding.emailInput.text,
          phone = binding.phoneInput.text,
          zip = binding.zipInput.text,
          message = leadContactData?.message ?: getDefaultLeadFormMessage(vehicle),
          preferredContactMethod = preferredContactMethod,
          isDefaultMessage = leadContactData?.isDefaultMessage ?: true,
          isOptInAlerts = binding.consentCheckbox.isChecked
        )
      )
    }

    // isInlineView defaults to true, so hosts that want the close button and the centred header
    // must pass false explicitly.
    fun initializeState(
      isSubmitted: Boolean,
      isInlineView: Boolean = true
    ) {
      binding.run {
        if (isSubmitted) {
          successView.root.visibility = VISIBLE
          scrollView.visibility = GONE
        } else {
          successView.root.visibility = GONE
          scrollView.visibility = VISIBLE
        }
        // The inline changes are not reversed by a later call that passes false.
        if (isInlineView) formatForInlineViews()
      }
    }

    // Adjusts the header, success view and scroll view for forms shown inline
    private fun formatForInlineViews() {
      binding.run {
        closeButton.visibility = GONE
        headerDivider.visibility = GONE
        headerTitle.run {
          gravity = Gravity.START
          text =
            context
              .getString(R.string.lead_cta_request_info)
              .uppercase()
          textSize = 18f
          setPadding(ViewUtils.dipsToPixels(16f), 0, 0, 0)
        }
        // Moves the guideline to 100% of the parent along its axis.
        halfGuideline.setGuidelinePercent(1f)
        successView.root.run {
          strokeWidth = ViewUtils.dipsToPixels(1f)
          strokeColor = context.getColor(R.color.grey3)
        }
        // Dropping the bottom constraint and using WRAP_CONTENT lets the scroll view size to its
        // content instead of stretching to the bottom of this layout.
        scrollView.run {
          layoutParams =
            (layoutParams as ConstraintLayout.LayoutParams).apply {
              height = ViewGroup.LayoutParams.WRAP_CONTENT
              bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
      }
    }

    // The listener captures the display-time arguments, but reads inputs, the checkbox and the
    // user at tap time, so later edits are included.
    private fun getSubmitButtonClickListener(
      vehicle: Vehicle,
      leadContactData: LeadContactData?,
      isReturnForm: Boolean,
      sourcePage: String,
      feature: String,
    ): View.OnClickListener =
      View.OnClickListener {
        binding.run {
          // Stored contact data counts only on return forms; on the full form the method always
          // comes from the currently checked button.
          val lastKnownLeadContactData = leadContactData?.takeIf { isReturnForm }
          val preferredContactMethod =
            lastKnownLeadContactData?.preferredContactMethod ?: preferredContactMethod
          val message = leadFormMessage.text.toString()

          // Return forms take the phone number from the stored user, other forms from the phone input
          val hasPhoneNumber =
            if (isReturnForm) {
              !userManager.user.phone.isNullOrBlank()
            } else {
              phoneInput.text.isNotEmpty()
            }
          // Compared with a freshly built template, so a message that was edited and then restored
          // word for word still counts as the default.
          val isDefaultMessage = leadFormMessage.text.toString() == getDefaultLeadFormMessage(vehicle)
          val isOptInAlerts = consentCheckbox.isChecked

          // Array destructuring uses component1 to component4, so the entries must stay in name,
          // email, phone, zip order in both branches.
          val (name, email, phone, zip) =
            if (isReturnForm) {
              arrayOf(
                userManager.user.fullName.orEmpty(),
                userManager.user.email.orEmpty(),
                userManager.user.phone.orEmpty(),
                userManager.user.zip.orEmpty()
              )
            } else {
              arrayOf(
                nameInput.text,
                emailInput.text,
                phoneInput.text,
                zipInput.text
              )
            }
          // The callback runs before the view switches, and with no listener set the success view
          // and analytics still happen.
          formListener?.onSubmitForm(
            leadFormData =
              LeadFormData(
                vehicle.vin,
                name,
                email,
                phone,
                zip,
                hasPhoneNumber,
                preferredContactMethod,
                message,
                isDefaultMessage,
                isOptInAlerts
              ),
            vehicle = vehicle
          )

          // One checkbox sets all three email preferences; displayLeadForm pre-checks the box only
          // when all three read back as true.
          userManager.user.run {
            acceptsSearchEmails = isOptInAlerts
            acceptsPriceEmails = isOptInAlerts
            acceptsMarketingEmails = isOptInAlerts
          }

          // Hides both full-form and return-form pieces so either mode ends on the success view
          // alone.
          headerTitle.visibility = GONE
          headerDivider.visibility = GONE
          returnTitleView.visibility = GONE
          scrollView.visibility = GONE
          returnContactInfo.visibility = GONE
          messageLabel.visibility = GONE
          messageInputLayout.visibility = GONE
          submitButton.visibility = GONE

          successView.root.visibility = VISIBLE
          successView.successImage
            .startAnimation(scaleUpAnimation)
          // The payload repeats the LeadFormData flags, method and message text, but not the name,
          // email, phone or zip.
          analytics.trackEvent(
            EngagementEvent(
              sourcePage,
              feature,
              "cta_tap",
              mapOf(
                "category" to "lead-cta",
                "action" to "tap",
                "label" to "cta_tap",
                "value" to
                  mapOf(
                    "vin" to vehicle.vin,
                    "has_phone_number" to hasPhoneNumber,
                    "preferred_contact_method" to preferredContactMethod,
                    "message" to message,
                    "is_default_message" to isDefaultMessage,
                    "opt_in_alerts" to isOptInAlerts
                  ),
                "owner" to "acme-app"
              )
            )
          )
        }
      }

    /**
     * For return users, set all the fields based on user data (except the message)
     */
    private fun setReturnFormFieldsFromUserData() {
      binding.run {
        // Blank or missing values show "---" so each row keeps a visible value.
        nameField.text = userManager.user.fullName.orEmpty().ifBlank { "---" }
        emailField.text = userManager.user.email.orEmpty().ifBlank { "---" }
        phoneField.text =
          NumberUtils.formatPhoneNumber(userManager.user.phone)
            .ifBlank { "---" }
        zipField.text = userManager.user.zip.orEmpty().ifBlank { "---" }
      }
    }

    /**
     * For return users, set the preferred contact method. Use the user's previous selection when available,
     * and otherwise default to email.
     */
    private fun setReturnFormPreferredContactMethod(leadContactData: LeadContactData?) {
      binding.run {
        // Falls back to the email button's tag, so a missing stored preference shows the email
        // label and icon.
        val preferredContactMethod =
          leadContactData?.preferredContactMethod ?: emailButton.tag.toString()
        // Capitalize first letter
        val capitalizedPreferredContactMethod =
          preferredContactMethod.replaceFirstChar {
            // Turns only a lowercase first character into title case, so "text" is shown as "Text"
            // and an already capitalised value is unchanged.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
          }
        preferredContactField.text = capitalizedPreferredContactMethod
        preferredContactField.setCompoundDrawablesWithIntrinsicBounds(
          context.getDrawable(getPreferredContactMethodIcon(preferredContactMethod)),
          null,
          null,
          null
        )
      }
    }

    // Keys must match createLeadDataFromBundle; the consent checkbox is not saved, so it is
    // rebuilt from the user's preferences on restore.
    fun toBundle(): Bundle =
      Bundle().apply {
        putString("nameInput", binding.nameInput.text)
        putString("emailInput", binding.emailInput.text)
        putString("phoneInput", binding.phoneInput.text)
        putString("zipInput", binding.zipInput.text)
        putString("preferredContact", preferredContactMethod)
        putString("messageInput", binding.leadFormMessage.text.toString())
      }

    // Repaints the read-only contact rows and method from current user data, leaving the message
    // as typed.
    fun refreshReturnLeadForm(leadContactData: LeadContactData?) {
      setReturnFormFieldsFromUserData()
      setReturnFormPreferredContactMethod(leadContactData)
    }

    // Resets visibility to full-form mode, installs validators, fills fields from the saved state
    // or the user, then wires the validity observer, contact buttons, disabled-phone mask and
    // submit.
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun displayLeadForm(
      vehicle: Vehicle,
      sourcePage: String,
      feature: String,
      leadContactData: LeadContactData? = null,
      isFromSavedInstanceState: Boolean = false,
      isEdit: Boolean = false,
    ) {
      binding.run {
        headerTitle.visibility = VISIBLE
        headerDivider.visibility = VISIBLE
        formViewGroup.visibility = VISIBLE
        returnTitleView.visibility = GONE
        returnContactInfo.visibility = GONE
        messageLabel.visibility = GONE
        submitSpacer.visibility = GONE
        // Email starts checked; a stored preference or the validity observer may change this
        // below.
        emailButton.isChecked = true
        // Lets the email input show its validation icon and validate silently when the address
        // came from the user profile.
        val emailPrefilledFromUser = !userManager.user.email.isNullOrBlank()
        // validateOnTextChange = true means prefilled or untouched fields are not flagged as errors
        // before the user edits them.
        nameInput.setTextFormInputValidator(FullNameFormInputValidator(), validateOnTextChange = true)
        emailInput.setTextFormInputValidator(
          EmailFormInputValidator(
            sourcePage = sourcePage,
            feature = feature,
            vin = vehicle.vin
          ),
          validateOnTextChange = true,
          showValidationIcon = emailPrefilledFromUser
        )
        // Strips whitespace as it is typed, so pasted addresses lose stray spaces.
        emailInput.addInputFilter(noWhitespaceFilter)
        phoneInput.setTextFormInputValidator(
          PhoneFormInputValidator(
            sourcePage = sourcePage,
            feature = feature
          ),
          validateOnTextChange = true
        )
        zipInput.setTextFormInputValidator(ZipFormInputValidator(), validateOnTextChange = true)

        // Pre-populate consent checkbox with the user's previous preferences (if any)
        leadFormMessage.setText(getDefaultLeadFormMessage(vehicle))
        // Checked only when all three preferences are exactly true; null counts as not accepted.
        consentCheckbox.isChecked =
          userManager.user.acceptsSearchEmails == true &&
          userManager.user.acceptsPriceEmails == true &&
          userManager.user.acceptsMarketingEmails == true

        // Populate the form with previously-used data, if any exists
        if (isFromSavedInstanceState) {
          // With null saved data this returns at once, leaving the inputs as they were and the
          // message as the template.
          populateFromLeadContactData(leadContactData, emailPrefilledFromUser)
        } else {
          populateFromUserData(emailPrefilledFromUser)
        }

        // Pre-select the contact method to leadContactData preferred contact method (if there is one) and store the preference for edits
        leadContactData?.let {
          // A null preference falls back to the email button's tag.
          setPreferredContactMethod(it.preferredContactMethod ?: emailButton.tag.toString())
          // In edit mode, storage is written right away, so it holds the restored method before
          // any further change.
          if (isEdit) storePreferredContactMethod(it, vehicle, preferredContactMethod)
        }

        // The emitted Boolean is ignored; every firing re-reads all four validation states
        // directly.
        val formInputObserver =
          Observer<Boolean> {
            // Do not check lead method input validity if any of the text boxes are still loading.
            val anyLeadInputLoading =
              nameInput.validationState.value == Loading ||
                emailInput.validationState.value == Loading ||
                phoneInput.validationState.value == Loading ||
                zipInput.validationState.value == Loading

            // Waiting until no input is Loading, such as during an asynchronous email or phone
            // check, keeps buttons, submit and stored edits from acting on a half-finished state.
            if (!anyLeadInputLoading) {
              // Passing the stored preference lets a newly valid phone restore that choice instead
              // of forcing call.
              enableAndCheckButtons(leadContactData?.preferredContactMethod)
              submitButton.isEnabled = allFieldsValid

              // Store the edited fields locally and sync the user
              if (isEdit) {
                // Each settled change rewrites storage and updates only user fields that are
                // currently valid; email is stored locally but never set on the user here.
                storePreferredContactMethod(leadContactData, vehicle, preferredContactMethod)
                nameInput.getValidText()?.let { userManager.setFullName(it) }
                // A Neutral phone yields an empty string, so clearing the phone sets an empty
                // number; Invalid or Loading yield null and leave the user's phone unchanged.
                phoneInput.getPhoneValidText()?.let { userManager.setPhone(NumberUtils.unformatNumberString(it)) }
                zipInput.getValidText()?.let { userManager.setZip(it) }
                // Each settled change launches its own sync on the app scope.
                appScope.launch {
                  userManager.syncUser(sourcePage, feature)
                }
              }
            }
          }

        this@NewLeadForm.attachFormInputValidityObserver(
          listOf(nameInput, emailInput, phoneInput, zipInput),
          formInputObserver
        )

        // The tapped button becomes checked and the rest unchecked, then the tag is written back
        // through setPreferredContactMethod and, in edit mode, to storage.
        val onLeadMethodCTAClick: (View) -> Unit =
          { view ->
            (view as MaterialButton)
              .run {
                isChecked = true
                getOtherButtons(this).forEach {
                  it.isChecked = false
                }
                val preferredContactMethod = tag.toString()
                setPreferredContactMethod(preferredContactMethod)
                if (isEdit) {
                  storePreferredContactMethod(leadContactData, vehicle, preferredContactMethod)
                }
              }
          }

        contactMethodButtons.forEach {
          it.setOnClickListener { view -> onLeadMethodCTAClick(view) }
        }

        // Captures the view's context for the disabled-mask click handler.
        val context = context

        handleDisabledPhoneButtonsClick(context)

        // The full form always submits with isReturnForm false, so contact values come from the
        // inputs.
        submitButton.setOnClickListener(
          getSubmitButtonClickListener(
            vehicle = vehicle,
            leadContactData = leadContactData,
            isReturnForm = false,
            sourcePage = sourcePage,
            feature = feature
          )
        )
      }
    }

    // Each non-blank user value is set and validated at once; a missing or blank zip starts an
    // asynchronous geolocation lookup instead.
    private fun populateFromUserData(emailPrefilledFromUser: Boolean) {
      val user = userManager.user
      binding.run {
        user.fullName?.takeIf { it.isNotBlank() }?.let {
          nameInput.setText(it)
          nameInput.validate()
        }
        user.email?.takeIf { it.isNotBlank() }?.let {
          emailInput.setText(it)
          emailInput.validate(emailPrefilledFromUser)
        }
        user.phone?.takeIf { it.isNotBlank() }?.let {
          phoneInput.setText(it)
          phoneInput.validate()
        }
        val zip = user.zip
        if (zip.isNullOrBlank()) {
          getZipFromGeolocation()
        } else {
          zipInput.setText(zip)
          zipInput.validate()
        }
      }
    }

    // Like populateFromUserData but restores the message as well; null data returns without
    // touching any field.
    private fun populateFromLeadContactData(
      leadContactData: LeadContactData?,
      emailPrefilledFromUser: Boolean
    ) {
      leadContactData ?: return
      binding.run {
        leadContactData.name.takeIf { it.isNotBlank() }?.let {
          nameInput.setText(it)
          nameInput.validate()
        }
        leadContactData.email.takeIf { it.isNotBlank() }?.let {
          emailInput.setText(it)
          emailInput.validate(emailPrefilledFromUser)
        }
        leadContactData.phone.takeIf { it.isNotBlank() }?.let {
          phoneInput.setText(it)
          phoneInput.validate()
        }
        leadContactData.message?.takeIf { it.isNotBlank() }?.let {
          leadFormMessage.setText(it)
        }
        // A blank saved zip falls back to geolocation, just as a blank user zip does.
        if (leadContactData.zip.isBlank()) {
          getZipFromGeolocation()
        } else {
          zipInput.setText(leadContactData.zip)
          zipInput.validate()
        }
      }
    }

    private fun getZipFromGeolocation() {
      // Runs only when the view is attached to a lifecycle owner; otherwise nothing happens, and
      // the launched work is cancelled with that lifecycle.
      findViewTreeLifecycleOwner()?.run {
        lifecycle.coroutineScope.launch {
          val address =
            try {
              val location =
                locationUtils.lastSearchLocation() ?: locationUtils.lastKnownUserLocation() ?: locationUtils.suspendRequestCurrentLocation()
              // Only CouldNotGeocodeException is caught; a null location or a failed geocode
              // leaves the zip input unchanged.
              location?.let { geocodeHelper.geocodeLatLon(it.latitude, it.longitude) }
            } catch (e: CouldNotGeocodeException) {
              null
            }
          address?.let { binding.zipInput.setText(it.postalCode) }
        }
      }
    }

    // A null bundle or missing keys yields empty strings and "email"; the trailing elvis covers
    // the null-bundle case, where the default passed to getString never applies.
    fun createLeadDataFromBundle(savedInstanceState: Bundle?): LeadContactData =
      LeadContactData(
        name = savedInstanceState?.getString("nameInput", "").orEmpty(),
        email = savedInstanceState?.getString("emailInput", "").orEmpty(),
        phone = savedInstanceState?.getString("phoneInput", "").orEmpty(),
        zip = savedInstanceState?.getString("zipInput", "").orEmpty(),
        preferredContactMethod =
          savedInstanceState?.getString(
            "preferredContact",
            "email"
          ) ?: "email",
        message = savedInstanceState?.getString("messageInput", "").orEmpty()
      )

    // Switches to the read-only return layout; no validators or validity observer are installed
    // here, so submit depends only on stored user data.
    fun displayReturnForm(
      vehicle: Vehicle,
      leadContactData: LeadContactData?,
      sourcePage: String,
      feature: String,
    ) {
      binding.run {
        headerTitle.visibility = GONE
        headerDivider.visibility = GONE
        formViewGroup.visibility = GONE
        returnTitleView.visibility = VISIBLE
        returnContactInfo.visibility = VISIBLE
        messageLabel.visibility = VISIBLE
        // The hint is removed because the separate message label is shown in this mode.
        messageInputLayout.hint = null
        submitSpacer.visibility = VISIBLE
        // On API 28 and above the if-expression also sets the shadow colour, which older APIs do
        // not support, and yields 16f; older APIs get 4f.
        editContactInfoWrapper.elevation =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            editContactInfoWrapper.outlineSpotShadowColor = editContactInfoWrapper.context.getColor(R.color.grey5)
            16f
          } else {
            4f
          }
        editContactInfoWrapper.setOnClickListener { formListener?.onEditClicked() }

        setReturnFormFieldsFromUserData()
        setReturnFormPreferredContactMethod(leadContactData)

        leadFormMessage.setText(getDefaultLeadFormMessage(vehicle))

        submitButton.setOnClickListener(
          getSubmitButtonClickListener(
            vehicle = vehicle,
            leadContactData = leadContactData,
            isReturnForm = true,
            sourcePage = sourcePage,
            feature = feature
          )
        )
      }
    }

    // The template is filled with the year, make, model and trim string; submit rebuilds it to
    // decide isDefaultMessage.
    private fun getDefaultLeadFormMessage(vehicle: Vehicle): String =
      context?.getString(
        R.string.lead_form_message_template,
        vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
      ) ?: ""

    // Uses equals, which for views is reference identity, so exactly the other two buttons are
    // returned.
    private fun getOtherButtons(button: MaterialButton): List<MaterialButton> =
      contactMethodButtons.filter { it != button }

    // Returns the validator's validatedValue rather than the raw text, and null for any non-Valid
    // state or a blank value.
    private fun FormTextInputView.getValidText(): String? {
      val state = validationState.value
      if (state is FormInputValidator.ValidationState.Valid && !state.validatedValue.isNullOrBlank()) {
        return state.validatedValue
      }
      return null
    }

    // Like getValidText, but an untouched (neutral) phone input counts as an empty number
    private fun FormTextInputView.getPhoneValidText(): String? {
      // For example, a Valid number returns the validated value, an untouched Neutral input
      // returns "", and Invalid or Loading return null.
      val state = validationState.value
      if (state is FormInputValidator.ValidationState.Valid && !state.validatedValue.isNullOrBlank()) {
        return state.validatedValue
      }
      if (state is FormInputValidator.ValidationState.Neutral) {
        return ""
      }
      return null
    }

    /**
     * Focuses and highlights the phone input when the disabled phone buttons are tapped.
     */
    private fun handleDisabledPhoneButtonsClick(context: Context) {
      // The mask covers the phone buttons while they are disabled and takes their taps.
      binding.clickablePhoneButtonDisabledMask.setOnClickListener(
        View.OnClickListener {
          // Only highlight the phone input while it isn't valid
          binding.run {
            // The red stroke stays until enablePhoneButtons(true) resets it to black.
            if (phoneInput.validationState.value !is FormInputValidator.ValidationState.Valid) {
              phoneInput.requestFocus()
              phoneInput.setBoxStrokeColorStateList(ColorStateList.valueOf(context.getColor(R.color.ALRED2)))
            }
          }
        }
      )
    }

    // The email branch only forces email when neither text nor call is checked, so a valid email
    // never overrides a phone choice; the phone branch enables only while the call button is still
    // disabled, so it runs once per transition, and Loading leaves the buttons as they are.
    private fun enableAndCheckButtons(preferredContactMethod: String?) {
      val emailInput = binding.emailInput.validationState.value
      if (emailInput is FormInputValidator.ValidationState.Valid) {
        val emailButton = binding.emailButton
        val otherButtons = getOtherButtons(emailButton)
        // If there's no other buttons pressed, we want to highlight the email button.
        if (otherButtons.none { it.isChecked }) {
          binding.emailButton.run {
            isEnabled = true
            isChecked = true
          }
          getOtherButtons(binding.emailButton).forEach {
            it.isChecked = false
          }
        }
      }
      val phoneInput = binding.phoneInput.validationState.value
      if (phoneInput is FormInputValidator.ValidationState.Valid && !binding.callButton.isEnabled) {
        enablePhoneButtons(true, preferredContactMethod)
      } else if (phoneInput is FormInputValidator.ValidationState.Invalid ||
        phoneInput is FormInputValidator.ValidationState.Neutral
      ) {
        enablePhoneButtons(false)
      }
    }

    // Enabling shows a black stroke, enables all three buttons and hides the mask; disabling
    // checks email and unchecks and disables text and call, but leaves email enabled.
    private fun enablePhoneButtons(enabled: Boolean, preferredContactMethod: String? = null) {
      binding.run {
        clickablePhoneButtonDisabledMask.visibility = if (!enabled) VISIBLE else GONE
        if (enabled) {
          phoneInput.setBoxStrokeColorStateList(
            ColorStateList.valueOf(
              context.getColor(R.color.black)
            )
          )
          contactMethodButtons.forEach { it.isEnabled = true }
          clickablePhoneButtonDisabledMask.visibility = GONE
          // A stored preference such as "email" is restored as is; with none, call becomes the
          // checked method.
          preferredContactMethod
            ?.let { setPreferredContactMethod(it) } ?: run {
              callButton.isChecked = true
              getOtherButtons(callButton).forEach { it.isChecked = false }
            }
        } else {
          emailButton.isChecked = true
          clickablePhoneButtonDisabledMask.visibility = VISIBLE
          getOtherButtons(emailButton).forEach {
            it.isChecked = false
            it.isEnabled = false
          }
        }
      }
    }

    companion object
  }
