/*
 * Shows a vehicle-details form: a leased yes/no button pair, a mileage field, a trim dropdown,
 * three trim-option dropdowns and a submit button. Each user action goes to the single Listener.
 * Choosing leased locks the detail inputs and shows the leased error message, and choosing not
 * leased unlocks them. Callers drive the dropdowns in order: displayTrims fills the trims, then
 * onTrimsSelected fills and reveals transmission, engine and drivetrain and moves focus past the
 * trim field. fillForm writes saved answers back into the widgets.
 */
package com.valrilor.autolist.imco.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewImcoVehicleDetailsBinding
import com.valrilor.autolist.imco.ImcoViewModel
import com.valrilor.autolist.imco.domain.SelectedResponses
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.numbers.NumberFormattingTextWatcher
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class ImcoVehicleDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read at event time, so while it is null, clicks and text changes are dropped without effect.
     */
    var listener: Listener? = null

    /**
     * Inflated with this view as the parent, so the layout's views sit directly inside this
     * ConstraintLayout.
     */
    private val binding = ViewImcoVehicleDetailsBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // 24dp of horizontal padding converted to pixels; top and bottom padding stay 0.
        val padding = ViewUtils.dipsToPixels(24f)
        setPadding(padding, 0, padding, 0)

        bindViews(binding)
    }

    private fun bindViews(binding: ViewImcoVehicleDetailsBinding) {
        binding.leasedPositiveButton.setOnClickListener {
            toggleButtonState(
                binding.leasedPositiveButton,
                binding.leasedNegativeButton
            )

            // The listener is told first, and then the fields are locked.
            listener?.onIsLeasedSelected(true)
            // Leased locks mileage and all four dropdowns and shows the leased error message.
            enableDetailFields(false)
        }

        binding.leasedNegativeButton.setOnClickListener {
            toggleButtonState(
                binding.leasedNegativeButton,
                binding.leasedPositiveButton
            )

            listener?.onIsLeasedSelected(false)
            enableDetailFields(true)
        }

        setUpMileageTextInput(
            binding.mileageInputLayout
        )

        binding.submitSurveyButton.setOnClickListener {
            listener?.onSubmitted()
        }
    }

    private fun setUpMileageTextInput(
        mileageInputLayout: TextInputLayout
    ) {
        // If the layout has no EditText, the mileage field gets no key filter and no watchers.
        mileageInputLayout.editText?.let { editText ->

            // Allow the comma for separating thousands only
            editText.keyListener = DigitsKeyListener.getInstance("01234567890,")

            // Added before the end-icon watcher below, so it is notified first on each change.
            editText.addTextChangedListener(NumberFormattingTextWatcher(editText))

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    // Empty text hides the end icon, and any content, such as "1", shows the
                    // custom icon.
                    if (text == null || text.isEmpty()) {
                        // Hide the end icon
                        mileageInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    } else {
                        // Show the custom end icon
                        mileageInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    }
                    // Fires on every edit, including clearing the field, so the listener also
                    // receives an empty string.
                    listener?.onMileageUpdated(text.toString())
                }
            })
        }
    }

    /**
     * Activates one button and deactivates the other, giving the active one white text and the
     * inactive one black text.
     */
    private fun toggleButtonState(
        activeButton: Button,
        inactiveButton: Button
    ) {
        inactiveButton.isActivated = false
        activeButton.isActivated = true

        inactiveButton.setTextColor(
            ContextCompat.getColor(context, R.color.black)
        )

        activeButton.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
    }

    /**
     * Reveals the three trim-option dropdowns, and nothing in this class hides them again.
     */
    private fun showTrimOptionsFields() {
        binding.drivetrainDropdown.isVisible = true
        binding.engineDropDown.isVisible = true
        binding.transmissionDropdown.isVisible = true
    }

    /**
     * Returns a new listener on each call; when a field gains focus, the soft keyboard for its
     * window is hidden.
     */
    private fun dismissKeyboardOnFocused(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm = ContextCompat.getSystemService(
                    context,
                    InputMethodManager::class.java
                )
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun focusOnViewWithId(targetViewId: Int) {
        // NO_ID means no next field is configured, so focus stays where it is.
        if (targetViewId != View.NO_ID) {
            findViewById<View>(targetViewId).requestFocus()
        }
    }

    /**
     * With one value, it is written into the field and reported as position 0 at once, e.g.
     * ["Sedan"] shows "Sedan" and invokes the action with 0. Otherwise the field is cleared and a
     * click reports its position, e.g. choosing "B" from ["A","B"] invokes the action with 1 and
     * then advances focus. The single-value branch sets no click listener.
     */
    private fun initDropDownMenu(
        values: List<String>,
        view: MaterialAutoCompleteTextView,
        itemClickAction: ((Int) -> Unit)?
    ) {
        if (values.size == 1) { // Select the only available option
            view.setText(values[0])
            itemClickAction?.invoke(0)
        } else {
            // Set empty initial text and item set on item selected listener
            view.setText("")
            view.setOnItemClickListener { _, _, position, _ ->
                itemClickAction?.invoke(position)
                focusOnViewWithId(view.nextFocusForwardId)
            }
        }

        // Set item selected color
        view.setSimpleItemSelectedColor(ContextCompat.getColor(context, R.color.grey4))

        // Set items
        view.setSimpleItems(values.toTypedArray())
    }

    /**
     * A single switch for all detail inputs: the leased error message is visible exactly when the
     * fields are disabled.
     */
    private fun enableDetailFields(enabled: Boolean) {
        binding.mileageInputLayout.isEnabled = enabled

        binding.trimDropdown.isEnabled = enabled

        binding.engineDropDown.isEnabled = enabled

        binding.transmissionDropdown.isEnabled = enabled

        binding.drivetrainDropdown.isEnabled = enabled

        binding.leasedErrorMessage.run {
            visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Any move event, such as a drag over the form, hides the keyboard; the event is still passed
     * on unchanged, so children keep scrolling and receiving touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Dismiss keyboard on scroll
        if (ev?.actionMasked == MotionEvent.ACTION_MOVE) {
            val imm = ContextCompat.getSystemService(
                context,
                InputMethodManager::class.java
            )
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * With exactly one trim, onTrimSelected(0) reaches the listener during this call.
     */
    fun displayTrims(trims: List<String>) {
        initDropDownMenu(
            trims,
            binding.trimSelector
        ) { position -> listener?.onTrimSelected(position) }

        binding.trimSelector.onFocusChangeListener = dismissKeyboardOnFocused()

        binding.trimSelector.setSingleLine()
    }

    /**
     * Fills the three dependent dropdowns, where any single-option list reports position 0
     * immediately. It then reveals them and moves focus to the view named as the trim field's
     * next-focus target.
     */
    fun onTrimsSelected(trimDetails: ImcoViewModel.TrimDetails) {
        initDropDownMenu(
            trimDetails.transmissionNames,
            binding.transmissionSelector
        ) { position -> listener?.onTransmissionSelected(position) }

        initDropDownMenu(
            trimDetails.engineNames,
            binding.engineSelector
        ) { position -> listener?.onEngineSelected(position) }

        initDropDownMenu(
            trimDetails.drivetrainNames,
            binding.drivetrainSelector
        ) { position -> listener?.onDrivetrainSelected(position) }

        showTrimOptionsFields()

        binding.drivetrainSelector.onFocusChangeListener = dismissKeyboardOnFocused()
        binding.engineSelector.onFocusChangeListener = dismissKeyboardOnFocused()
        binding.transmissionSelector.onFocusChangeListener = dismissKeyboardOnFocused()

        // Move focus to the field after the trim dropdown
        findViewById<View>(binding.trimDropdown.nextFocusForwardId).requestFocus()
    }

    fun disableSubmitButton() {
        binding.submitSurveyButton.isEnabled = false
    }

    fun enableSubmitButton() {
        binding.submitSurveyButton.isEnabled = true
    }

    fun fillForm(data: SelectedResponses.SelectionsForDisplay) {
        // Only an explicit true counts as leased; null is treated like false and enables the
        // fields.
        if (data.isLeased == true) {
            toggleButtonState(
                binding.leasedPositiveButton,
                binding.leasedNegativeButton
            )

            enableDetailFields(false)
        } else {
            toggleButtonState(
                binding.leasedNegativeButton,
                binding.leasedPositiveButton
            )

            enableDetailFields(true)
        }

        // This passes through the mileage watchers, so onMileageUpdated fires with the restored
        // value.
        binding.mileageInputLayout.editText?.setText(data.mileage)

        // Trim options are revealed and filled only when a trim name exists. Passing false for
        // filtering keeps the dropdown from opening, and no item-click callback reaches the
        // listener.
        data.trimName?.let {
            binding.trimSelector.setText(it, false)

            showTrimOptionsFields()

            binding.engineSelector.setText(data.engineName, false)
            binding.drivetrainSelector.setText(data.drivetrainName, false)
            binding.transmissionSelector.setText(data.transmissionName, false)
        }
    }

    /**
     * Each index is a position in the list most recently given to the matching dropdown.
     */
    interface Listener {
        fun onIsLeasedSelected(isLeased: Boolean)
        fun onMileageUpdated(mileage: String)
        fun onTrimSelected(index: Int)
        fun onTransmissionSelected(index: Int)
        fun onEngineSelected(index: Int)
        fun onDrivetrainSelected(index: Int)
        fun onSubmitted()
    }
}
