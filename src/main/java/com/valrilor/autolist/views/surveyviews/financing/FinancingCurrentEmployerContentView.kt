/*
 * Builds the current-employer slide of the financing survey. init inflates a layout with six form
 * fields and binds the title string. It then wires a single-choice dialog for employment status
 * and a date listener for the work start date, and hands all six fields, together with this view,
 * to a FormValidityChecker. Every survey event the slide logs carries its own event name.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import butterknife.BindString
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class FinancingCurrentEmployerContentView : BaseSurveyContentView {
    /**
     * Each of these getters calls findViewById on every access, so it yields the view only after
     * init has inflated the layout.
     */
    private val employmentStatusField: com.valrilor.autolist.views.PickerTextFieldLayout get() = findViewById(R.id.employmentStatusField)
    private val employerNameField: com.valrilor.autolist.views.TextFieldLayout get() = findViewById(R.id.employerNameField)
    private val occupationField: com.valrilor.autolist.views.TextFieldLayout get() = findViewById(R.id.occupationField)
    private val employerPhoneField: com.valrilor.autolist.views.PhoneFieldLayout get() = findViewById(R.id.employerPhoneField)
    private val workStartDateField: com.valrilor.autolist.views.DateFieldLayout get() = findViewById(R.id.workStartDateField)
    private val annualIncomeField: com.valrilor.autolist.views.CurrencyFieldLayout get() = findViewById(R.id.annualIncomeField)
  /**
   * ButterKnife.bind in init fills this, so setEmploymentStatusPicker, which reads it, must run
   * after binding.
   */
  @BindString(R.string.form_field_employment_status_title)
  lateinit var employmentStatusTitleString: String
  private var validatedFields = ArrayList<ValidatingField>()
  /**
   * The labels are read from resources when the property initializers run, before the constructor
   * body calls init; the dialog shows them in this order.
   */
  private val employmentStatusLabels = listOf(
    context.getString(R.string.employment_status_label1),
    context.getString(R.string.employment_status_label2),
    context.getString(R.string.employment_status_label3),
    context.getString(R.string.employment_status_label4),
    context.getString(R.string.employment_status_label5)
  ).toTypedArray()

  override var onViewEventListener: () -> Unit = {
    surveyEventEmitter.logSurveySlideView("survey_current_employer_view")
  }

  private var formValidityChecker = FormValidityChecker()

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    super(context, attrs, defStyleAttr) {
    init(context)
  }

  private fun setEmploymentStatusPicker(context: Context) {
    employmentStatusField.hint = employmentStatusTitleString

    employmentStatusField.setOnClickListener {
      // indexOf returns -1 while the field holds no label, for example before the first choice,
      // and the dialog then opens with no item checked.
      val selectedItemIndex = employmentStatusLabels.indexOf(employmentStatusField.text)

      val builder = AlertDialog.Builder(context)
      builder.setTitle(R.string.form_field_employment_status_title)
      builder.setSingleChoiceItems(
        employmentStatusLabels,
        selectedItemIndex
      ) { dialog, which ->
        employmentStatusField.text = employmentStatusLabels[which]
        dialog.dismiss()
      }

      // Validation runs here only when the dialog is cancelled without a pick.
      builder.setOnCancelListener {
        employmentStatusField.validate()
      }

      val dialog = builder.create()
      dialog.show()
    }
  }

  override fun init(context: Context) {
    View.inflate(context, R.layout.financing_current_employer_layout, this)
    ButterKnife.bind(this, this)

    setEmploymentStatusPicker(context)

    val thirtyDaysAgo = 30
    setDateFieldListener(context, workStartDateField, thirtyDaysAgo, null)

    // The same six fields are registered once per init call, since items are appended to
    // validatedFields.
    validatedFields.addAll(
      listOf(
        employmentStatusField,
        employerNameField,
        occupationField,
        employerPhoneField,
        workStartDateField,
        annualIncomeField
      )
    )

    formValidityChecker.setValidityListeners(validatedFields, this)
  }

  /**
   * The base submit handling runs before this slide's tap event is logged.
   */
  override fun onSlideSubmit() {
    super.onSlideSubmit()
    surveyEventEmitter.logSurveySlideTap("survey_current_employer_tap", "")
  }
}
