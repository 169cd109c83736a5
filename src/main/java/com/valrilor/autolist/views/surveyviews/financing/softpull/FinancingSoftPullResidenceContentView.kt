/*
 * A residence slide of the soft-pull financing survey that collects a street address,
 * city/state/ZIP, apartment and years at residence. Tapping either address field asks the hosting
 * activity for place autocomplete tagged with slideKey. The picked Address comes back through
 * setAddress, which stores its parts and shows them in the fields. getSurveyData builds the
 * submitted map from those stored parts plus the apartment and length fields.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.location.Address
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import com.valrilor.autolist.R
import com.valrilor.autolist.activities.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.views.NumberFieldLayout
import com.valrilor.autolist.views.TextFieldLayout
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.ValidatingTextFieldLayout
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.LocationEntrySlide
import com.valrilor.autolist.views.surveyviews.SlideAddressProvider
import com.google.android.libraries.places.api.model.TypeFilter

class FinancingSoftPullResidenceContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val submissionListener: SoftpullSubmissionListener? = null
) : BaseSurveyContentView(ctx, attrs, defStyleAttr), LocationEntrySlide {

    /**
     * The same key registers this slide with the address provider and tags the place search, so
     * the result can be routed back to this slide.
     */
    override val slideKey: Int = 301
    override var slideType: String = "residence"
    override var isSubmittable: Boolean = true
    private var validatedFields: ArrayList<ValidatingField> = arrayListOf()
    private var formValidityChecker: FormValidityChecker = FormValidityChecker()

    /**
     * In this class these are written only by setAddress and read by getSurveyData; they stay
     * empty until an address arrives.
     */
    var currentStreetAddress: String = ""
    var currentCity: String = ""
    var currentState: String = ""
    var currentZip: String = ""

    init {
        inflate(context, R.layout.financing_softpull_residence_layout, this)
        (context as? SlideAddressProvider)?.registerSlide(slideKey, this)
        findViewById<TextFieldLayout>(R.id.streetAddressField).setOnClickListener {
            launchPlaceSearch()
        }
        findViewById<TextFieldLayout>(R.id.cityStateZipField).setOnClickListener {
            launchPlaceSearch()
        }

        // Only these three fields feed the validity checker; the apartment field is not validated.
        validatedFields.addAll(
            listOf<ValidatingTextFieldLayout>(
                findViewById<TextFieldLayout>(R.id.cityStateZipField),
                findViewById<TextFieldLayout>(R.id.streetAddressField),
                findViewById<NumberFieldLayout>(R.id.lengthAtResidenceField)
            )
        )
        formValidityChecker.setValidityListeners(validatedFields, this)
    }

    override fun getSurveyData(): Map<String, String> {
        val apartmentNumber = findViewById<TextFieldLayout>(R.id.apartmentNumberField).text
        val address = StringBuilder(currentStreetAddress)
        // The apartment is appended after a comma only when non-blank, so "12 Main St" with "4B"
        // gives "12 Main St, 4B"; a null or blank value adds nothing.
        address.append(apartmentNumber?.let { if (!it.isBlank()) ", $it" else "" } ?: "")
        // Years at residence falls back to "0" only when the field text is null.
        return mapOf(
            "street" to address.toString().trim(),
            "city" to currentCity,
            "state" to currentState,
            "zip" to currentZip,
            "years_at_residence" to (findViewById<NumberFieldLayout>(R.id.lengthAtResidenceField).text ?: "0")
        )
    }

    /**
     * Does nothing when the host context is not a SurveyCoordinatorActivity.
     */
    fun launchPlaceSearch() {
        (context as? SurveyCoordinatorActivity)?.startPlaceAutoCompleteActivity(
            slideKey,
            TypeFilter.ADDRESS
        )
    }

    override fun onSlideSubmit() {
        // Base handling runs first, then the listener is told, then the keyboard is hidden using
        // this view's window token.
        super.onSlideSubmit()
        submissionListener?.onSubmit()

        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun setAddress(address: Address?) {
        if (address != null) {
            currentStreetAddress = address.getAddressLine(0) ?: ""
            currentCity = address.locality ?: ""
            currentState = address.adminArea ?: ""
            currentZip = address.postalCode ?: ""

            findViewById<TextFieldLayout>(R.id.streetAddressField).setText(currentStreetAddress)

            var cityStateZip = ""
            // Builds "City, STATE ZIP": Austin, TX and 78701 give "Austin, TX 78701", and with a
            // blank city the text starts at the state.
            if (currentCity.isNotBlank()) {
                cityStateZip += currentCity
                cityStateZip += ", "
            }
            cityStateZip += "$currentState $currentZip"
            // trimEnd drops the separator left over when state and ZIP are empty, so "Austin,  "
            // becomes "Austin".
            findViewById<TextFieldLayout>(R.id.cityStateZipField).setText(cityStateZip.trimEnd(',', ' '))
        } else {
            // No new address: re-apply the text the fields already hold
            val streetField = findViewById<TextFieldLayout>(R.id.streetAddressField)
            val cityStateZip = findViewById<TextFieldLayout>(R.id.cityStateZipField)
            streetField.setText(streetField.text)
            cityStateZip.setText(cityStateZip.text)
        }
    }
}
