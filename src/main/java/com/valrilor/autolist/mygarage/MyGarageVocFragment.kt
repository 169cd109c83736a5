/*
 * Shows a bottom sheet where the user adds a vehicle through a form driven by AddUserVehicles,
 * under a title and subtitle taken from string resources. newInstance packs the arguments,
 * onCreate reads them back, onCreateView wires the form, texts and close button, and onViewCreated
 * sizes the sheet and logs a page view. Closing through the button or a cancel logs a close_tap
 * event. A successful add hides the keyboard and dismisses.
 */
package com.valrilor.autolist.mygarage

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentMyGarageVocBinding
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles
import com.valrilor.autolist.postlead.PostLeadAnimationConfig
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class MyGarageVocFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var animationUtils: AnimationUtils

    @Inject
    lateinit var postLeadAnimationConfig: PostLeadAnimationConfig

    lateinit var addUserVehicles: AddUserVehicles

    private var title: Int = R.string.my_garage_voc_title
    private var subtitle: Int = R.string.voc_subtitle
    private var sourcePage: String = ""
    private var feature: String = ""

    /**
     * Reached through the AddSuccessListener given to AddUserVehicles. The keyboard is hidden
     * against this view's window token before dismiss, so it does not stay open after the sheet
     * goes away.
     */
    private fun onVehicleAddSuccess() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        dismiss()
    }

    private fun sendCloseTapEngagementEvent() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage,
                feature,
                "close_tap"
            )
        )
    }

    /**
     * Runs when the dialog is canceled, for example by the back key. Outside touches are turned
     * off in onViewCreated, so they never get here. dismiss() from the close button does not
     * cancel, which is why that path logs its own event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendCloseTapEngagementEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen first so analytics and the other injected fields are set before
        // any later lifecycle step reads them.
        AutoList.getApp().component.inject(this)

        // These values must be read here, before onCreateView, because it passes sourcePage and
        // feature into AddUserVehicles. Missing arguments fall back to empty strings and the
        // default title and subtitle resources.
        sourcePage = arguments?.getString(SOURCE_PAGE) ?: ""
        feature = arguments?.getString(FEATURE) ?: ""
        title = arguments?.getInt(TITLE, R.string.my_garage_voc_title) ?: R.string.my_garage_voc_title
        subtitle =
            arguments?.getInt(SUBTITLE, R.string.voc_subtitle) ?: R.string.voc_subtitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentMyGarageVocBinding.inflate(inflater, container, false)
        // The success listener routes a completed add back to onVehicleAddSuccess, and the CTA
        // label is given as a resource id.
        addUserVehicles = AddUserVehicles(
            binding.vinLicensePlateFormView,
            AddUserVehicles.AddSuccessListener {
                onVehicleAddSuccess()
            },
            this,
            sourcePage,
            feature,
            R.string.add_my_vehicle_cta,
            parentFragmentManager
        )

        // title and subtitle hold resource ids, so setText(Int) resolves them to strings.
        binding.myGarageVocTitle.setText(title)
        binding.myGarageVocSubtitle.setText(subtitle)

        binding.closeButton.setOnClickListener {
            sendCloseTapEngagementEvent()
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The show listener is attached before the dialog appears. On show, it expands the sheet
        // and stretches it to the parent's height.
        dialog?.apply {
            setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow { dialog: DialogInterface ->
                BottomSheetDialogUtil.setHeightToMatchParent(dialog as BottomSheetDialog)
            })
            setCanceledOnTouchOutside(false)
        }

        // Logs one page view each time the view is created, with an empty property map.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage,
                "page_view",
                mapOf(),
                feature
            )
        )
    }

    companion object {
        const val TITLE: String = "title"
        const val SUBTITLE: String = "subtitle"
        const val SOURCE_PAGE: String = "source_page"
        const val FEATURE: String = "feature"

        /**
         * The keys written here are the same ones onCreate reads, so both must change together.
         */
        fun newInstance(title: Int, subtitle: Int, sourcePage: String, feature: String): MyGarageVocFragment {

            val bundle = Bundle()
            bundle.putInt(MyGarageVocFragment.TITLE, title)
            bundle.putInt(MyGarageVocFragment.SUBTITLE, subtitle)
            bundle.putString(
                MyGarageVocFragment.SOURCE_PAGE,
                sourcePage
            )
            bundle.putString(MyGarageVocFragment.FEATURE, feature)

            val fragment = MyGarageVocFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
