/*
 * Builds a seven-slide soft-pull financing survey around a vehicle read from the bundle, and sends
 * the merged answers to a prequalification use case. The init block reads the vehicle, injects
 * dependencies, creates the content views, wraps them in slide configs and prefills the personal
 * details fields from the data provider. The residence and terms views receive this object as
 * their SoftpullSubmissionListener. On onSubmit, answers from every slide layout are merged into
 * one map on the injected dispatcher and turned into two requests. The resulting terms are then
 * handed to the terms slide on the launching scope's context.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.os.Bundle
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.financing.PrequalifyForVinUseCase
import com.valrilor.autolist.clean.domain.financing.data_provider.SurveyDataProvider
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequest
import com.valrilor.autolist.clean.networking.entities.SoftPullRequest
import com.valrilor.autolist.views.EmailFieldWithSuggestionLayout
import com.valrilor.autolist.views.FullNameFieldLayout
import com.valrilor.autolist.views.PhoneFieldLayout
import com.valrilor.autolist.views.surveyviews.SurveySlideConfig
import com.valrilor.autolist.views.surveyviews.financing.FinancingDownpaymentContentView
import com.valrilor.autolist.views.surveyviews.financing.FinancingFirstTimeContentView
import com.valrilor.autolist.views.surveyviews.financing.FinancingIncomeInformationContentView
import com.valrilor.autolist.views.surveyviews.financing.FinancingPersonalDetailsContentView
import com.valrilor.autolist.views.surveyviews.financing.FinancingTradeInContentView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class that represents the softpull variant of the financing survey.
 */
class SoftpullFinancingSurvey(
    context: Context,
    bundle: Bundle?,
    private val coroutineScope: CoroutineScope
) : SoftpullSubmissionListener {

    /**
     * Interface that should be implemented by the hosting context to coordinate with the softpull survey.
     */
    interface SurveyCoordinatorListener {
        fun blockBackNavigation()
        fun hideProgressBar()
        /**
         * The slide argument is a slide key; this class only ever passes "personal_details".
         */
        fun restartSurvey(slide: String)
    }

    /**
     * All three injected fields are set by the inject call in init, which runs before
     * surveyDataProvider is first read there; moving that call later would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatcher: CoroutineDispatcher
    @Inject
    lateinit var prequalifyForVinUseCase: PrequalifyForVinUseCase
    @Inject
    lateinit var surveyDataProvider: SurveyDataProvider

    /**
     * The list order fixes the slide order and also the merge order in onSubmit, where a later
     * slide's key overwrites an earlier one.
     */
    val slides: ArrayList<SurveySlideConfig>
    val vehicle: Vehicle

    /**
     * This is null when the hosting context does not implement SurveyCoordinatorListener; every
     * use goes through a safe call, so those host callbacks are then skipped silently.
     */
    var surveyCoordinatorListener: SurveyCoordinatorListener?
        private set
    private var downPaymentLayout: FinancingDownpaymentContentView
    private var personalDetailsLayout: FinancingPersonalDetailsContentView
    private var incomeInfoLayout: FinancingIncomeInformationContentView
    private var residenceLayout: FinancingSoftPullResidenceContentView
    private var submissionLayout: FinancingSoftPullTermsContentView

    init {
        // A null bundle or a missing "vehicle" entry fails construction immediately, before any
        // view is created.
        vehicle = bundle?.getParcelable("vehicle")
            ?: throw IllegalArgumentException("No vehicle in bundle")

        // inject dependencies from the application component
        (AutoList.getApp().component as DaggerAutoListComponent).inject(this)

        surveyCoordinatorListener = context as? SurveyCoordinatorListener
        downPaymentLayout = FinancingDownpaymentContentView(context)
        personalDetailsLayout = FinancingPersonalDetailsContentView(context)
        incomeInfoLayout = FinancingIncomeInformationContentView(context)
        // Passing this lets the view call back into onSubmit and restartSurvey.
        residenceLayout = FinancingSoftPullResidenceContentView(context, null, 0, this)
        submissionLayout = FinancingSoftPullTermsContentView(
            context, null, 0, vehicle, this
        )

        slides = arrayListOf(
            getFirstTimeSlideConfig(context),
            getTradeInSlideConfig(context),
            getDownpaymentSlideConfig(downPaymentLayout),
            getPersonalDetailsSlideConfig(personalDetailsLayout),
            getIncomeInformationSlideConfig(incomeInfoLayout),
            getSoftPullResSlideConfig(residenceLayout),
            getSoftPullTermsSlideConfig(submissionLayout)
        )

        // This must run after personalDetailsLayout exists, because the prefill writes into that
        // view's fields.
        fillSurveyFromBundle(surveyDataProvider.provideData())
    }

    /**
     * A missing or non-integer "downPayment" becomes 0, e.g. "2500" gives 2500, while "2,500"
     * throws NumberFormatException and gives 0.
     */
    fun buildFinancingTermsRequest(surveyData: Map<String, String>) = FinancingTermsRequest(
        "",
        vehicle.vin,
        try { surveyData["downPayment"]?.toInt() ?: 0 }
        catch (e: NumberFormatException) { 0 }
    )

    /**
     * Missing text keys become empty strings, and "annual_income" is parsed like the down payment,
     * so "85000" gives 85000 and "85000.50" gives 0.
     */
    fun buildSoftPullRequest(surveyData: Map<String, String>) = SoftPullRequest(
        surveyData["first_name"].orEmpty(),
        surveyData["last_name"].orEmpty(),
        surveyData["email"].orEmpty(),
        surveyData["phone"].orEmpty(),
        surveyData["date_of_birth"].orEmpty(),
        surveyData["street"].orEmpty(),
        surveyData["city"].orEmpty(),
        surveyData["state"].orEmpty(),
        surveyData["zip"].orEmpty(),
        try { surveyData["annual_income"]?.toInt() ?: 0 }
        catch (e: NumberFormatException) { 0 }
    )

    /**
     * Only the name, email and phoneNumber entries are read, and a null or blank value leaves the
     * matching field as it was.
     */
    fun fillSurveyFromBundle(bundle: Bundle) {
        val personalDetails = personalDetailsLayout
        val extras = bundle

        val name = extras.getString("name")
        if (!name.isNullOrBlank()) {
            // The field lookups by id only search the personal details view, so these ids must
            // exist in its layout.
            personalDetails.findViewById<FullNameFieldLayout>(R.id.nameField).setText(name)
        }

        val email = extras.getString("email")
        if (!email.isNullOrBlank()) {
            personalDetails.findViewById<EmailFieldWithSuggestionLayout>(R.id.emailField).setText(email)
        }

        val phoneNumber = extras.getString("phoneNumber")
        if (!phoneNumber.isNullOrBlank()) {
            personalDetails.findViewById<PhoneFieldLayout>(R.id.phoneField).setText(phoneNumber)
        }
    }

    fun getDownpaymentSlideConfig(layout: FinancingDownpaymentContentView) = SurveySlideConfig(
        R.string.financing_survey_down_payment_title,
        null,
        layout,
        false,
        false,
        false
    )

    fun getFirstTimeSlideConfig(context: Context) = SurveySlideConfig(
        R.string.financing_survey_first_time_financing_title,
        null,
        FinancingFirstTimeContentView(context),
        false
    )

    fun getIncomeInformationSlideConfig(layout: FinancingIncomeInformationContentView) = SurveySlideConfig(
        R.string.financing_survey_income_information_title,
        R.string.financing_survey_income_information_subtitle,
        layout,
        false,
        true,
        false
    )

    fun getPersonalDetailsSlideConfig(layout: FinancingPersonalDetailsContentView) = SurveySlideConfig(
        R.string.financing_survey_personal_details_title,
        R.string.financing_survey_softpull_personal_details_subtitle,
        layout,
        false,
        true,
        false
    )

    fun getSoftPullResSlideConfig(layout: FinancingSoftPullResidenceContentView) = SurveySlideConfig(
        R.string.financing_survey_residence_soft_title,
        R.string.financing_survey_residence_soft_subtitle,
        layout,
        false,
        true,
        false
    )

    fun getSoftPullTermsSlideConfig(layout: FinancingSoftPullTermsContentView) = SurveySlideConfig(
        null,
        null,
        layout,
        false
    )

    fun getTradeInSlideConfig(context: Context) = SurveySlideConfig(
        R.string.financing_survey_trade_in_title,
        null,
        FinancingTradeInContentView(context),
        false
    )

    /**
     * The progress bar is hidden and every slide's shown flag is reset synchronously, before the
     * request starts.
     */
    override fun onSubmit() {
        surveyCoordinatorListener?.hideProgressBar()
        slides.forEach { it.layout.resetHasShownFlag() }
        coroutineScope.launch {
            // Collecting answers and the use case call run on the injected dispatcher, and the
            // coroutine resumes on the scope's own context with the result.
            val terms = withContext(dispatcher) {
                val surveyData = mutableMapOf<String, String>()
                // On duplicate keys the value from the later slide wins, e.g. if two slides both
                // set "zip", the one from the residence slide is kept.
                slides.forEach { slide -> slide.layout.surveyData.forEach { surveyData[it.key] = it.value } }
                val softPullTerms = prequalifyForVinUseCase.execute(
                    buildSoftPullRequest(surveyData),
                    buildFinancingTermsRequest(surveyData),
                    vehicle
                )
                softPullTerms
            }
            // This runs only after execute returns; if execute throws, neither back navigation is
            // blocked nor the terms view updated.
            surveyCoordinatorListener?.blockBackNavigation()
            submissionLayout.setFinancingTermsResponse(terms)
        }
    }

    override fun restartSurvey() {
        // This sends the host back to the personal details slide rather than to the first slide.
        surveyCoordinatorListener?.restartSurvey("personal_details")
    }
}
