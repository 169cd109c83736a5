/*
 * A bottom sheet for the onboarding survey that loads makes and models, shows a make list and then
 * a model list, and returns the final choice to its caller as a fragment result. onViewCreated
 * observes the activity-scoped makes/models state and starts the fetch. When data arrives,
 * createAndAddView shows the make list. The listener's showParamDialog records a make in the
 * survey query and swaps in a new list. sendParamValues bundles the choice under
 * KNOWN_MAKE_MODEL_REQUEST_KEY and closes the sheet. filterView always points at the list
 * currently in the container, and the back handler reads it.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel.ViewState
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.databinding.FragmentSurveyMakeModelBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.filters.MakeModelFilterView
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
class SurveyMakeModelFragment : BottomSheetDialogFragment() {

    @Inject lateinit var surveyViewModelFactory: SurveyViewModelFactory
    /**
     * Resolved lazily on first access, which happens in onViewCreated, after onCreate has injected
     * the factory.
     */
    private val surveyViewModel by activityViewModels<SurveyViewModel> { surveyViewModelFactory }
    @Inject lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory
    private val makesModelsViewModel by activityViewModels<MakesModelsViewModel> { makesModelsViewModelFactory }
    /**
     * Empty until a MakesModelsPresent state arrives; every filter view built afterwards receives
     * this map.
     */
    private var makeModelMap: MakeModelMap = MakeModelMap()
    private var filterView: MakeModelFilterView? = null
    private lateinit var title: TextView
    private lateinit var logo: ImageView
    private lateinit var viewContainer: LinearLayout
    private lateinit var loadingSpinner: ProgressBar
    /**
     * Never reset, so an instance refetches at most once after an Error.
     */
    private var retriedAfterError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before either view model is touched, because their delegates call the injected
        // factories.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentSurveyMakeModelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val bottomSheetDialog = dialog as? BottomSheetDialog
        val onBackPressedDispatcher = bottomSheetDialog?.onBackPressedDispatcher

        // Registered with this fragment as lifecycle owner and enabled from the start. From a
        // model list, back rebuilds the make list instead of closing the sheet.
        onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Compares param names rather than param objects.
                if (filterView?.param?.name == SearchParams.MODELS.name) {
                    filterView = createAndAddView(SearchParams.MAKES)
                } else {
                    dismiss()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only once the view lifecycle is started, after this method returns, so
        // the lateinit views bound below are set before onMakesModelsUpdated uses them.
        makesModelsViewModel.makeModelMapViewStateLiveData.observe(viewLifecycleOwner, ::onMakesModelsUpdated)
        makesModelsViewModel.fetchMakesModels(MALFORMED_MODELS_TRANSITION, ORIGIN_ONBOARDING_SURVEY)

        val binding = FragmentSurveyMakeModelBinding.bind(view)
        title = binding.filterTitle
        logo = binding.brandLogo
        viewContainer = binding.filterViewContainer
        loadingSpinner = binding.progressBar

        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable { dialogInterface ->
                BottomSheetDialogUtil.setHeightToMatchParent(dialogInterface as BottomSheetDialog)
            }
        )
    }

    /**
     * The first Error starts another fetch with the same arguments and keeps the spinner visible;
     * a further Error hides the spinner instead of fetching again.
     */
    private fun onMakesModelsUpdated(viewState: ViewState) {
        when (viewState) {
            is ViewState.MakesModelsPresent -> {
                // Stored before createAndAddView, which copies this field into the new view.
                makeModelMap = viewState.makeModelMap
                filterView = createAndAddView(SearchParams.MAKES)
                loadingSpinner.visibility = View.GONE
            }
            is ViewState.Error -> {
                if (!retriedAfterError) {
                    retriedAfterError = true
                    makesModelsViewModel.fetchMakesModels(MALFORMED_MODELS_TRANSITION, ORIGIN_ONBOARDING_SURVEY)
                    loadingSpinner.visibility = View.VISIBLE
                } else {
                    loadingSpinner.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a list for searchParam, wires its listener, and makes it the only child of the
     * container. Callers must assign the result to filterView so that back handling and
     * showParamDialog see the current list.
     */
    private fun createAndAddView(searchParam: Param, selectedMake: String? = null): MakeModelFilterView {
        val view = MakeModelFilterView(requireContext()).apply {
            makeModelMap = this@SurveyMakeModelFragment.makeModelMap
            setParam(searchParam)
            filterViewListener = object : FilterView.FilterViewListener {
                override fun sendParamValues(values: Map<Param, Collection<String>>) {
                    // The values under MODELS are read positionally. For example, ["Ford",
                    // "Focus"] gives make Ford and model Focus, while ["Ford"] leaves model null,
                    // and a null string is put in the bundle.
                    val selectedModels = values[SearchParams.MODELS]?.toList()
                    val make = selectedModels?.firstOrNull()
                    val model = selectedModels?.getOrNull(1)

                    val bundle = Bundle().apply {
                        putString(SearchParams.MAKES.name, make)
                        putString(SearchParams.MODELS.name, model)
                    }

                    // The result is set before dismiss so the caller receives it as the sheet
                    // closes.
                    setFragmentResult(
                        KNOWN_MAKE_MODEL_REQUEST_KEY,
                        bundle,
                    )
                    dismiss()
                }
                override fun showParamDialog(param: Param) {
                    // Reads from the list currently shown, through the fragment's filterView, not
                    // from the view this listener belongs to.
                    val selectedMake = filterView?.getParamValues()?.get(
                        SearchParams.MODELS,
                    )?.firstOrNull()

                    if (selectedMake != null) {
                        // setUpViewUI takes the logo's make from this query's makesModels keys, so
                        // the make must be stored before createAndAddView runs on the next line.
                        surveyViewModel.query.setMakeModels(mapOf(selectedMake to emptyList()))
                    }

                    filterView = createAndAddView(param, selectedMake)
                }
            }
            this.make = selectedMake
            // Starts from a fresh Query, so the new list opens with nothing preselected.
            setInitialValues(Query())
        }

        setUpViewUI(searchParam, view)

        // Clearing first keeps exactly one list in the container.
        viewContainer.removeAllViews()
        viewContainer.addView(view)

        return view
    }

    private fun setUpViewUI(param: Param, filterView: FilterView) {
        // use 12 dp as the width of the padding
        val paddingInPixels = ViewUtils.dipsToPixels(12f)
        filterView.findViewById<RecyclerView>(R.id.recyclerView)
            .setPadding(paddingInPixels, 0, paddingInPixels, 0)

        filterView.findViewById<EditText>(R.id.filterTextBar)
            .setPadding(
                paddingInPixels,
                paddingInPixels,
                paddingInPixels,
                paddingInPixels,
            )

        if (param == SearchParams.MODELS) {
            // Falls back to an empty string when no make has been recorded in the query.
            val selectedMake = surveyViewModel.query
                .makesModels
                .keys
                .firstOrNull() ?: ""

            val brandLogoResourceId = SearchUtils.getDialogBrandLogoResId(selectedMake)
            logo.setImageDrawable(requireContext().getDrawable(brandLogoResourceId))
            logo.visibility = View.VISIBLE
            title.text = requireContext().getString(R.string.select_model_title)
            // Padding is removed when the logo is shown; the make title gets 12 dp side padding
            // instead.
            title.setPadding(0, 0, 0, 0)
        } else {
            logo.visibility = View.GONE
            title.text = requireContext().getString(R.string.select_make_title)
            title.setPadding(paddingInPixels, 0, paddingInPixels, 0)
        }
    }

    companion object {
        /**
         * The caller reads the chosen make and model from this result's bundle, under the keys
         * SearchParams.MAKES.name and SearchParams.MODELS.name.
         */
        const val KNOWN_MAKE_MODEL_REQUEST_KEY = "known_make_models_request_key"

        /**
         * Passed with the origin below on both the first fetch and the single retry.
         */
        const val MALFORMED_MODELS_TRANSITION = "onboarding_makes_models"
        const val ORIGIN_ONBOARDING_SURVEY = "onboarding_survey"
    }
}
