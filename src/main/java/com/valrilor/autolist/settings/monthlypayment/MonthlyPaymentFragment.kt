/*
 * Edits the monthly payment settings: down payment as currency or percent, interest rate, loan
 * term, trade-in value and sales tax. Each field starts from viewModel.initialSettings and reports
 * edits to the activity-scoped MonthlyPaymentViewModel through trackValueChange, mostly when the
 * field loses focus. Save calls updateSettings and finishes the activity. Close or back opens the
 * exit dialog first when haveSettingsChanged is true. Trade-in values from the claimed vehicles or
 * VOC sheets arrive as fragment results and go to setTradeInValue. Values from
 * tradeInValueLiveData are tracked and written into the field.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentMonthlyPaymentV2Binding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.Debouncer
import com.valrilor.autolist.utils.currency.CurrencyFormattingTextWatcher
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.google.android.material.textfield.TextInputLayout
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher is used for the scope the button debouncing runs in.
 */
class MonthlyPaymentFragment(private val dispatcher: CoroutineDispatcher = Dispatchers.Main) :
    BaseFragment() {

    /**
     * Only one of the two down payment inputs is visible at a time, chosen by
     * updateDownPaymentViews. They are assigned in setUpDownPaymentField, so reading them earlier
     * throws.
     */
    private lateinit var downPaymentCurrencyView: TextInputLayout

    private lateinit var downPaymentPercentageView: TextInputLayout

    /**
     * Its background shows which down payment mode is active.
     */
    private lateinit var downPaymentToggle: ImageView

    /**
     * Commits a currency field only when it loses focus, not on every keystroke. Empty or
     * unparsable text is tracked as 0.
     */
    inner class CurrencyFocusChangeListener(
        private val paymentSetting: PaymentFields,
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            val et = view as? EditText
            if (!hasFocus) {
                // The text passes through CurrencyUtils.unformatCurrencyString before parsing, and
                // any step that yields null falls back to 0f.
                val input = CurrencyUtils.unformatCurrencyString(et?.text.toString())?.toFloatOrNull() ?: 0f
                viewModel.trackValueChange(input, paymentSetting)
            }
        }
    }

    /**
     * Commits a percentage field on focus loss, normalising its text to a number with a "%"
     * suffix.
     */
    inner class PercentFocusChangeListener(
        private val paymentSetting: PaymentFields,
        private val decimals: Int = 3,
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            val editText = view as? EditText
            if (!hasFocus && editText != null) {
                // Takes the first number in the text, so "4.5%" gives 4.5 and text with no digits
                // gives 0. Anything above 100 is clamped to 100 before it is shown and tracked.
                val input = "\\d*\\.?\\d+".toRegex().find(editText.text.toString())?.value?.toFloatOrNull() ?: 0f
                val updatedInput = if (input > 100) 100f else input
                // NumberFormat.getInstance follows the default locale's grouping and decimal
                // marks. If it is not a DecimalFormat, no formatting happens and setText gets
                // null, which shows an empty field.
                val decimalFormat = NumberFormat.getInstance() as? DecimalFormat
                decimalFormat?.let {
                    it.positiveSuffix = "%"
                    // With the default of 3 decimals, 4.12345 is shown as "4.123%". The down
                    // payment field passes 0, so 12.6 is shown as "13%".
                    it.maximumFractionDigits = decimals
                }
                editText.setText(decimalFormat?.format(updatedInput))
                viewModel.trackValueChange(updatedInput, paymentSetting)
            }
        }
    }

    lateinit var viewModelFactory: MonthlyPaymentViewModelFactory
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * anything else in the activity that asks for it.
     */
    private val viewModel: MonthlyPaymentViewModel by activityViewModels { viewModelFactory }

    /**
     * Set when the login screen is launched. The next vehicle state update after that opens a
     * sheet on its own and then clears the flag.
     */
    private var isLoggingIn = false
    /**
     * Set only by the mpcLearnMore result for anonymous users, so after login the VOC sheet opens
     * instead of the claimed vehicles list.
     */
    private var shouldLaunchVOCAfterLogin = false

    /**
     * Returns a click listener built by Debouncer.debounce on a new CoroutineScope over
     * dispatcher. Its trailing block logs buttonDescription as the engagement type, then opens the
     * sheet chosen by useClaimedVehicle. Each call builds a new listener and scope.
     */
    private fun onClaimedCarValueButtonClick(useClaimedVehicle: Boolean, buttonDescription: String, invocation: () -> Unit): (View) -> Unit =
        Debouncer.debounce(scope = CoroutineScope(dispatcher), action = invocation) {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = "monthly_payment_basis",
                    feature = "monthly_payment_basis",
                    engagementType = buttonDescription,
                ),
            )
            openVehicleListOrVoc(useClaimedVehicle)
        }

    /**
     * true shows the claimed vehicles sheet and false the VOC sheet; both are shown on the parent
     * fragment manager under the tag "dialog".
     */
    private fun openVehicleListOrVoc(useClaimedVehicle: Boolean) {
        if (useClaimedVehicle) {
            MonthlyPaymentClaimedVehiclesFragment()
                .show(parentFragmentManager, "dialog")
        } else {
            MonthlyPaymentVOCFragment().also {
                it.show(parentFragmentManager, "dialog")
            }
        }
    }

    /**
     * With unsaved changes, the exit dialog opens and its answer comes back to the
     * monthlyPaymentExitConfirmationDialog listener in onCreate. Otherwise the close is logged and
     * the activity finishes.
     */
    private fun handleCloseTap() {
        if (viewModel.haveSettingsChanged()) {
            MonthlyPaymentExitDialogFragment().also {
                it.show(parentFragmentManager, "dialog")
            }
        } else {
            sendEventAndFinishActivity()
        }
    }

    private fun launchLogin() {
        // Set before starting login, so updateTradeInButton treats the next vehicle state as
        // following a return from login.
        isLoggingIn = true
        startActivity(AuthModalActivity.newIntent(requireContext(), "monthly_payment_basis", true))
    }

    private fun sendEventAndFinishActivity() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = "monthly_payment_basis",
                feature = "monthly_payment_basis",
                engagementType = "close_tap",
            ),
        )
        requireActivity().finish()
    }

    private fun setButtonClickListeners(binding: FragmentMonthlyPaymentV2Binding) {
        binding.closeButton.setOnClickListener { view ->
            // remove focus from EditText fields when close button tapped so any new values are tracked
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Called after focus moves to the button, so any edited field has already tracked its
            // value before changes are checked.
            handleCloseTap()
        }
        binding.learnMoreTapTarget.setOnClickListener {
            MonthlyPaymentLearnMoreFragment.newInstance().also {
                it.show(parentFragmentManager, "dialog")
            }
        }
        binding.savePreferences.setOnClickListener { view ->
            // remove focus from EditText fields when save button tapped so any new values are tracked
            view.isFocusableInTouchMode = true
            view.requestFocus()
            updateMonthlyPayment()
        }
    }

    private fun setUpDownPaymentField(binding: FragmentMonthlyPaymentV2Binding) {
        // Both down payment inputs are filled from saved settings even though only one is shown,
        // so toggling never reveals a blank field.
        downPaymentCurrencyView = binding.downPaymentCurrencyField
        binding.downPaymentCurrencyField.editText?.let { et ->
            et.setText(CurrencyUtils.formatInt(viewModel.initialSettings.downPaymentCurrency))
            // Attached after the initial setText, so this watcher sees only later edits; the value
            // itself is tracked by the focus listener below.
            et.addTextChangedListener(CurrencyFormattingTextWatcher(et))
            et.onFocusChangeListener = CurrencyFocusChangeListener(PaymentFields.DOWN_PAYMENT_CURRENCY)
        }
        downPaymentPercentageView = binding.downPaymentPercentField
        binding.downPaymentPercentField.editText?.let { et ->
            et.setText("${viewModel.initialSettings.downPaymentPercentage}%")
            et.onFocusChangeListener = PercentFocusChangeListener(PaymentFields.DOWN_PAYMENT_PERCENTAGE, 0)
        }
        downPaymentToggle = binding.toggleButtonView
        downPaymentToggle.setOnClickListener {
            // The Boolean returned by trackDownPaymentToggle picks the input: true shows percent,
            // false shows currency.
            updateDownPaymentViews(viewModel.trackDownPaymentToggle())
        }
        // The initial mode comes from the saved setting. After that, the toggle uses the mode
        // returned by trackDownPaymentToggle.
        updateDownPaymentViews(viewModel.initialSettings.useDownPaymentPercentage)
    }

    /**
     * Fills the interest rate, loan term, trade-in and sales tax fields from saved settings and
     * attaches their trackers; both percentage fields keep the default of 3 decimals.
     */
    private fun setUpMonthlyPaymentFields(binding: FragmentMonthlyPaymentV2Binding) {
        binding.interestRateField.editText?.let { et ->
            et.setText(
                getString(
                    R.string.interest_rate_formatted,
                    viewModel.initialSettings.interestRate,
                ),
            )
            et.onFocusChangeListener = PercentFocusChangeListener(PaymentFields.INTEREST_RATE)
        }
        binding.loanDurationSelector.apply {
            val resource = arrayOf(24, 48, 60, 72, 84).map { "$it months" }.toTypedArray()
            setSimpleItems(resource)
            // Passing false keeps the dropdown from filtering its items to the current text. The
            // watcher is added after this call, so the initial value is not tracked as a change.
            setText(getString(R.string.n_months, viewModel.initialSettings.loanDuration), false)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Unlike the text fields, the loan term is tracked on every text change, such
                    // as picking an item, rather than on focus loss.
                    s?.let {
                        // Reads only the first two characters, so "48 months" gives 48. This
                        // relies on every option in the list above being a two-digit month count.
                        viewModel.trackValueChange(
                            s.subSequence(0, 2).toString().toFloat(),
                            PaymentFields.LOAN_DURATION,
                        )
                    }
                }
            })
        }
        binding.tradeInValueField.editText?.let { et ->
            et.setText(CurrencyUtils.formatInt(viewModel.initialSettings.tradeInValue))
            // Added after the initial text, as with the down payment field, so the saved value is
            // not run through the watcher.
            et.addTextChangedListener(CurrencyFormattingTextWatcher(et))
            et.onFocusChangeListener = CurrencyFocusChangeListener(PaymentFields.TRADE_IN_VALUE)
        }
        // Reuses the interest rate's format resource, so both percentage fields start in the same
        // shape.
        binding.salesTaxField.editText?.let { et ->
            et.setText(
                getString(
                    R.string.interest_rate_formatted,
                    viewModel.initialSettings.salesTax,
                ),
            )
            et.onFocusChangeListener = PercentFocusChangeListener(PaymentFields.SALES_TAX)
        }
    }

    /**
     * Changes only which down payment input is visible and the toggle's background; no value is
     * tracked here.
     */
    private fun updateDownPaymentViews(usePercent: Boolean) {
        if (usePercent) {
            downPaymentPercentageView.visibility = View.VISIBLE
            downPaymentCurrencyView.visibility = View.GONE
            downPaymentToggle.setBackgroundResource(R.drawable.toggle_percent_active)
        } else {
            downPaymentPercentageView.visibility = View.GONE
            downPaymentCurrencyView.visibility = View.VISIBLE
            downPaymentToggle.setBackgroundResource(R.drawable.toggle_dollar_active)
        }
    }

    private fun updateMonthlyPayment() {
        // Settings are saved before the activity is asked to finish. finish() does not stop this
        // method, so the event below is still sent.
        viewModel.updateSettings("monthly_payment_basis", "monthly_payment_basis")
        requireActivity().finish()
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = "monthly_payment_basis",
                feature = "monthly_payment_basis",
                engagementType = "save_tap",
            ),
        )
    }

    /**
     * Runs for every vehicle list state. States other than VehiclesPresent and Empty leave the
     * button unchanged but still open the login-return sheet while isLoggingIn is set.
     */
    private fun updateTradeInButton(state: MonthlyPaymentViewModel.UserVehiclesListState, button: Button) {
        // update MPC claimed car value based on whether the user has vehicles
        if (state == MonthlyPaymentViewModel.UserVehiclesListState.VehiclesPresent) {
            button.setText(R.string.use_car_value)
            // Each state update installs a new debounced listener that replaces the previous one.
            button.setOnClickListener(
                onClaimedCarValueButtonClick(
                    useClaimedVehicle = true,
                    buttonDescription = "use_vehicle_value_tap",
                    invocation = { view?.clearFocus() },
                ),
            )
        } else if (state == MonthlyPaymentViewModel.UserVehiclesListState.Empty) {
            button.setText(R.string.get_an_estimate)
            // Anonymous users get the login flow instead of the estimate dialog.
            if (!userManager.isAnonymous) {
                button.setOnClickListener(
                    onClaimedCarValueButtonClick(
                        useClaimedVehicle = false,
                        buttonDescription = "get_estimate_tap",
                        invocation = {},
                    ),
                )
            } else {
                button.setOnClickListener { launchLogin() }
            }
        }
        // While returning from login, the next vehicle state opens a dialog on its own. The
        // claimed vehicles list opens only when vehicles are present and the VOC was not
        // requested. Otherwise the VOC opens.
        if (isLoggingIn) {
            // For example, a user with vehicles and no VOC request gets !(false || false) = true,
            // the claimed list. An Empty state gives !(false || true) = false, the VOC sheet.
            openVehicleListOrVoc(
                !(
                    shouldLaunchVOCAfterLogin ||
                        state != MonthlyPaymentViewModel.UserVehiclesListState.VehiclesPresent
                    ),
            )
            // Both flags are cleared so this automatic dialog opens once per login.
            isLoggingIn = false
            shouldLaunchVOCAfterLogin = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit dialog reports its choice here. shouldApplyChanges saves and closes, and any
        // other answer closes without saving.
        setFragmentResultListener("monthlyPaymentExitConfirmationDialog") { _, bundle ->
            if (bundle.getBoolean("shouldApplyChanges")) {
                updateMonthlyPayment()
            } else {
                sendEventAndFinishActivity()
            }
        }
        // The claimed vehicles sheet answers with a vehicle's trade-in value, or with an empty
        // bundle for its get-estimate button; the VOC sheet answers with the estimated value.
        setFragmentResultListener(MonthlyPaymentClaimedVehiclesFragment.CLAIMED_VEHICLES_FRAGMENT_RESULT_KEY) { _, bundle ->
            if (bundle.containsKey(MonthlyPaymentClaimedVehiclesFragment.SELECTED_VEHICLE_VALUE_KEY)) {
                // containsKey is checked first because getInt would return 0 for a missing key,
                // and the empty bundle must open the VOC sheet instead.
                viewModel.setTradeInValue(bundle.getInt(MonthlyPaymentClaimedVehiclesFragment.SELECTED_VEHICLE_VALUE_KEY))
            } else {
                MonthlyPaymentVOCFragment().also {
                    it.show(parentFragmentManager, "dialog")
                }
            }
        }
        setFragmentResultListener("monthly_payment_voc_request_key") { _, bundle ->
            viewModel.setTradeInValue(bundle.getInt("trade_in_key"))
        }
        // Anonymous users must log in before the VOC can open. The flag makes the VOC open once
        // login returns, whatever vehicles the account has.
        setFragmentResultListener("mpcLearnMore") { _, _ ->
            if (userManager.isAnonymous) {
                shouldLaunchVOCAfterLogin = true
                launchLogin()
            } else {
                MonthlyPaymentVOCFragment().also {
                    it.show(parentFragmentManager, "dialog")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection has to happen before the first viewModel access in onViewCreated. The
        // activityViewModels factory reads viewModelFactory lazily, and it is lateinit.
        AutoList.getApp().component.inject(this)
        // Back presses go through the same check as the close button, so unsaved changes prompt
        // the exit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleCloseTap()
                }
            },
        )
        return FragmentMonthlyPaymentV2Binding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged every time the view is created, including after the view is recreated.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = "monthly_payment_basis",
                viewType = "page_view",
                eventContext = mapOf(),
                feature = "monthly_payment_basis",
            ),
        )
        val binding = FragmentMonthlyPaymentV2Binding.bind(view)
        setButtonClickListeners(binding)
        // Must run before anything calls updateDownPaymentViews, because it assigns the three
        // lateinit views that method uses.
        setUpDownPaymentField(binding)
        setUpMonthlyPaymentFields(binding)

        viewModel.userVehiclesListStateLiveData.observe(viewLifecycleOwner) {
            FragmentMonthlyPaymentV2Binding.bind(view).claimedCarValueButton.let { button ->
                updateTradeInButton(it, button)
            }
        }
        // Populate the user vehicles list state
        viewModel.populateUserVehicles()
        viewModel.tradeInValueLiveData.observe(viewLifecycleOwner) {
            val binding = FragmentMonthlyPaymentV2Binding.bind(view)
            // A trade-in value supplied by the view model is tracked as a change and then written
            // into the field.
            viewModel.trackValueChange(it.toFloat(), PaymentFields.TRADE_IN_VALUE)
            // This setText runs through the CurrencyFormattingTextWatcher attached in
            // setUpMonthlyPaymentFields, unlike the initial value.
            binding.tradeInValueField.editText?.setText(it.toString())
        }
    }

    companion object
}
