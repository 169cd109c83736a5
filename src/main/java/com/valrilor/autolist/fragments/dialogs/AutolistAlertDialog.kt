/*
 * Shows a configurable alert as a DialogFragment and reports which button ended it through the
 * Fragment Result API. The nested Builder resolves string resources up front and packs every
 * option into an arguments Bundle, and build() attaches that Bundle to a new dialog. Once the view
 * exists, onViewCreated reads the request key and passes the Bundle to setUpViewsFromArgs, which
 * fills in the binding; setArguments repeats that step on a live view. A button click or a cancel
 * posts a SelectedAlertButton under the request key to the parent FragmentManager, and callers
 * decode it with getSelectedButton.
 */
package com.valrilor.autolist.fragments.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.DialogAutolistAlertBinding
import com.valrilor.autolist.utils.ViewUtils

class AutolistAlertDialog : DialogFragment() {
    /**
     * Kept in a field because the click and cancel lambdas read it when they fire, not when they
     * are created, so a later setArguments also changes where results go.
     */
    private var requestKey = CUSTOM_REQUEST_KEY_DEFAULT

    class Builder {
        private var alignButtonsVertically = false
        /**
         * Strings are resolved through this context as soon as a setter is called, so the Bundle
         * only ever carries plain text, never resource ids.
         */
        private val context = AutoList.getAppContext()
        private var title: String? = null
        private var body: String? = null
        /**
         * Null means no extra layout; getArguments then leaves the key out, and the dialog reads
         * the missing key back as 0.
         */
        private var optionalView: Int? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var hideNegativeButton = false
        private var requestKey = CUSTOM_REQUEST_KEY_DEFAULT

        fun setTitle(@StringRes title: Int) = this.also {
            this.title = context.getString(title)
        }

        fun setTitle(title: String) = this.also { this.title = title }

        fun setBody(@StringRes body: Int) = this.also {
            this.body = context.getString(body)
        }

        fun setBody(body: String) = this.also { this.body = body }

        fun setOptionalView(@LayoutRes view: Int) = this.also {
            this.optionalView = view
        }

        fun setPositiveButtonText(@StringRes text: Int) = this.also {
            this.positiveButtonText = context.getString(text)
        }

        fun setNegativeButtonText(@StringRes text: Int) = this.also {
            this.negativeButtonText = context.getString(text)
        }

        fun hideNegativeButton() = this.also {
            this.hideNegativeButton = true
        }

        /**
         * Aligns positive and negative button vertically.
         */
        fun alignButtonsVertically() = this.also {
            this.alignButtonsVertically = true
        }

        fun setRequestKey(requestKey: String) = this.also {
            this.requestKey = requestKey
        }

        /**
         * Unset text fields are stored as null. The dialog then hides the title, leaves the body
         * as laid out, and falls back to OK and Cancel for the buttons.
         */
        fun getArguments() = Bundle().apply {
            putString(ARG_TITLE, title)
            putString(ARG_BODY, body)
            optionalView?.let { putInt(ARG_OPTIONAL_VIEW, it) }
            putString(ARG_POSITIVE_TEXT, positiveButtonText)
            putString(ARG_NEGATIVE_TEXT, negativeButtonText)
            putBoolean(ARG_ALIGN_VERTICALLY, alignButtonsVertically)
            putBoolean(ARG_HIDE_NEGATIVE, hideNegativeButton)
            putString(ARG_CUSTOM_REQUEST_KEY, requestKey)
        }

        fun build(): AutolistAlertDialog {
            return AutolistAlertDialog().apply { arguments = this@Builder.getArguments() }
        }
    }

    private fun setUpViewsFromArgs(binding: DialogAutolistAlertBinding, args: Bundle) {
        with(binding) {
            title.text = args.getString(ARG_TITLE)
            // TextView turns a null text into an empty one, so a missing title and a blank one are
            // both hidden.
            if (title.text.isEmpty()) {
                title.visibility = View.GONE
            }

            args.getString(ARG_BODY)?.let {
                body.text = it
                body.visibility = View.VISIBLE
            }
            positiveButton.apply {
                // The fallback also applies when the key maps to null, which is what Builder
                // stores for a label that was never set.
                text = args.getString(ARG_POSITIVE_TEXT, "OK")
                setOnClickListener(finishWithResult(SelectedAlertButton.Positive))
            }
            negativeButton.apply {
                text = args.getString(ARG_NEGATIVE_TEXT, "Cancel")
                setOnClickListener(finishWithResult(SelectedAlertButton.Negative))
            }
            if (args.getBoolean(ARG_ALIGN_VERTICALLY, false)) {
                applyVerticalButtonConstraints(root)
            }
            if (args.getBoolean(ARG_HIDE_NEGATIVE)) {
                negativeButton.visibility = View.GONE
            }

            // Cleared first so that a second pass from setArguments replaces the extra view
            // instead of adding another one.
            binding.optionalViewContainer.removeAllViews()
            val optionalViewId = args.getInt(ARG_OPTIONAL_VIEW)
            if (optionalViewId != 0) {
                // With a non-null root, inflate attaches the layout to this throwaway LinearLayout
                // and returns the LinearLayout itself, so the container receives a wrapper that
                // holds the inflated layout.
                val optionalView = layoutInflater.inflate(optionalViewId, LinearLayout(context))
                binding.optionalViewContainer.addView(optionalView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DialogAutolistAlertBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Read before the handlers can fire; a missing key keeps the shared default.
        requestKey = args.getString(ARG_CUSTOM_REQUEST_KEY, CUSTOM_REQUEST_KEY_DEFAULT)
        val binding = DialogAutolistAlertBinding.bind(view)
        setUpViewsFromArgs(binding, args)

        val dialog = requireDialog()
        // A back press or an outside touch cancels the dialog, so the result carries Cancelled. A
        // button's dismissNow does not count as a cancel, so it never reaches this listener.
        dialog.setOnCancelListener {
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(
                    CONFIRMED to SelectedAlertButton.Cancelled,
                )
            )
        }
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Phones get 87% of the display width. For example, 1080 px gives 939.6, which toInt
        // truncates to 939 px. Tablets use a fixed 370 dp instead.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels * 0.87f
        val width = if (ViewUtils.isTablet()) ViewUtils.dipsToPixels(370f) else screenWidth.toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Before the view exists, which is the usual path from Builder.build, only the Bundle is
     * stored. After that, the new arguments are also applied directly to the on-screen views and
     * the request key.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        view?.let {
            if (args != null) {
                val binding = DialogAutolistAlertBinding.bind(it)
                setUpViewsFromArgs(binding, args)
                requestKey = args.getString(ARG_CUSTOM_REQUEST_KEY, CUSTOM_REQUEST_KEY_DEFAULT)
            }
        }
    }

    /**
     * Stacks the negative button above the positive one, each stretched between the parent's start
     * and end edges. The gaps are 24 dp from body to negative, 16 dp between the buttons, and 24
     * dp below positive. Cloning first keeps every other constraint from the layout.
     */
    private fun applyVerticalButtonConstraints(layout: ConstraintLayout) {
        val buttonPadding = ViewUtils.dipsToPixels(24f)
        val buttonSpacing = ViewUtils.dipsToPixels(16f)
        val constraints = ConstraintSet()
        constraints.clone(layout)
        constraints.connect(
            R.id.negativeButton,
            ConstraintSet.TOP,
            R.id.body,
            ConstraintSet.BOTTOM,
            buttonPadding
        )
        constraints.connect(
            R.id.negativeButton,
            ConstraintSet.BOTTOM,
            R.id.positiveButton,
            ConstraintSet.TOP,
            0
        )
        constraints.connect(
            R.id.negativeButton,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraints.connect(
            R.id.negativeButton,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        constraints.connect(
            R.id.positiveButton,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraints.connect(
            R.id.positiveButton,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        constraints.connect(
            R.id.positiveButton,
            ConstraintSet.TOP,
            R.id.negativeButton,
            ConstraintSet.BOTTOM,
            buttonSpacing
        )
        constraints.connect(
            R.id.positiveButton,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            buttonPadding
        )
        constraints.applyTo(layout)
    }

    /**
     * Returns a click handler that delivers the selected button under the request key and dismisses the dialog.
     */
    private fun finishWithResult(selectedButton: SelectedAlertButton): (View) -> Unit = {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(
                CONFIRMED to selectedButton,
            )
        )
        dismissNow()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_OPTIONAL_VIEW = "optional_view"
        private const val ARG_POSITIVE_TEXT = "positive_text"
        private const val ARG_NEGATIVE_TEXT = "negative_text"
        private const val ARG_HIDE_NEGATIVE = "hide_negative"
        private const val ARG_ALIGN_VERTICALLY = "align_vertically"
        private const val ARG_CUSTOM_REQUEST_KEY = "custom_request_key"
        private const val CUSTOM_REQUEST_KEY_DEFAULT = "alert_dialog_result"
        /**
         * Public key under which a result Bundle holds the Parcelable SelectedAlertButton.
         */
        const val CONFIRMED = "confirmed"

        /**
         * A Bundle without that entry decodes as Cancelled, so callers always get one of the three
         * outcomes.
         */
        fun getSelectedButton(resultBundle: Bundle): SelectedAlertButton {
            return resultBundle.getParcelable(CONFIRMED) ?: SelectedAlertButton.Cancelled
        }
    }
}
