/*
 * Shows the guided search welcome screen: two horizontal image carousels that creep along in
 * opposite directions, and a submit button that moves on into the survey. Dagger injects the
 * factory, location helper and event emitter in onCreate, before the activity-scoped
 * SurveyViewModel is first read. onViewCreated reads the scroll target, resizes the button on
 * tablets and wires both carousels, each with a slow layout manager and a listener that keeps
 * aiming it at runCount. onStop halts both carousels and drops their listeners. Submitting copies
 * the last searched address, if there is one, into the shared survey query and picks the
 * navigation action from it.
 */
package com.valrilor.autolist.guidedsearch

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.AnimationAdapter
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentGuidedSearchWelcomeBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.LocationUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearSmoothScroller
import javax.inject.Inject

class GuidedSearchWelcomeFragment : BaseFragment() {

    /**
     * Horizontal layout manager whose smooth scrolls are very slow. reverseScroll is passed as
     * reverseLayout, so the bottom carousel lays its items out from the far end and travels the
     * opposite way to the top one.
     */
    inner class SlowScrollingLinearLayoutManager(reverseScroll: Boolean) : LinearLayoutManager(context, HORIZONTAL, reverseScroll) {
        val millisecondsPerInch: Float = 60000.0f
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val linearSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Returns milliseconds per pixel. One inch holds densityDpi pixels, so every inch
                // takes 60 seconds; at 480 dpi that is 60000 / 480 = 125 ms per pixel.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return millisecondsPerInch / displayMetrics.densityDpi
                }
            }
            linearSmoothScroller.setTargetPosition(position)
            startSmoothScroll(linearSmoothScroller)
        }
    }

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    /**
     * Scoped to the activity, so other screens in the same activity share this instance and the
     * query it holds. The factory is read lazily, which is why injection in onCreate must come
     * first.
     */
    private val surveyViewModel by activityViewModels<SurveyViewModel> { surveyViewModelFactory }
    @Inject
    lateinit var locationUtils: LocationUtils
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    private lateinit var recyclerViewTop: RecyclerView
    private lateinit var recyclerViewBottom: RecyclerView
    /**
     * Adapter position that both carousels smooth-scroll toward: 200 unless the arguments bundle
     * supplies scroll_target.
     */
    private var runCount: Int = 200

    /**
     * Each onScrolled callback re-issues smoothScrollToPosition(runCount), so the carousel keeps
     * heading for the target every time it scrolls. A separate listener is created for each
     * carousel.
     */
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return (object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.smoothScrollToPosition(runCount)
            }
        })
    }

    private fun onSubmitClick() {
        // A null address means there is no earlier search location; the query is then left
        // untouched and the flow skips to the no-address action.
        val address = locationUtils.getLastSearchAddress()

        val action = address?.let {
            val query = surveyViewModel.query
            query.setParam(SearchParams.LATITUDE, it.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, it.longitude.toString())
            query.setParam(SearchParams.RADIUS, SearchParams.RADIUS.defaultValue)
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(it))

            // Runs only after all four location params are set, so the count reflects the updated
            // query.
            surveyViewModel.updateSearchResultCount("guided_search_welcome", "guided_search_survey")
            R.id.action_next_with_address
        } ?: R.id.action_next_without_address

        // Navigation happens before the engagement event is logged.
        NavHostFragment.findNavController(this).navigate(action)
        surveyEventEmitter.logEngagementEvent("guided_search_welcome", "guided_search_survey", "next_tap")
    }

    private fun setUpAnimatedRecyclerView(
        recyclerView: RecyclerView,
        imageList: List<Int>,
        reverseScroll: Boolean,
    ) {
        recyclerView.adapter = AnimationAdapter(imageList)
        recyclerView.layoutManager = SlowScrollingLinearLayoutManager(reverseScroll)
    }

    private fun setUpAnimation(view: View) {
        val aboveTopImages = listOf(
            R.drawable.guided_search_home_img_1,
            R.drawable.guided_search_home_img_2,
            R.drawable.guided_search_home_img_3,
            R.drawable.guided_search_home_img_4,
        )
        // Each carousel gets its listener before its adapter and layout manager, and is stored in
        // a field so onStop can halt it. onStop reads both lateinit fields, so it depends on this
        // having run.
        FragmentGuidedSearchWelcomeBinding.bind(view).topCarousel.let {
            it.addOnScrollListener(createScrollListener())
            setUpAnimatedRecyclerView(it, aboveTopImages, false)
            recyclerViewTop = it
        }

        val belowBottomImages = listOf(
            R.drawable.guided_search_home_img_5,
            R.drawable.guided_search_home_img_6,
            R.drawable.guided_search_home_img_7,
            R.drawable.guided_search_home_img_8,
        )
        FragmentGuidedSearchWelcomeBinding.bind(view).bottomCarousel.let {
            it.addOnScrollListener(createScrollListener())
            setUpAnimatedRecyclerView(it, belowBottomImages, true)
            recyclerViewBottom = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede any use of the lateinit fields, including the factory read by the
        // view model delegate.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentGuidedSearchWelcomeBinding.inflate(inflater).root

    override fun onStart() {
        super.onStart()
        surveyEventEmitter.logPageViewEvent("guided_search_welcome", "guided_search_survey")
        surveyViewModel.onGuidedSearchSlideShown(this, "guided_search_welcome")
    }

    override fun onStop() {
        super.onStop()
        // Scrolling is stopped and the listeners are removed together, because a remaining
        // listener would restart the smooth scroll on its next onScrolled call.
        recyclerViewTop.stopScroll()
        recyclerViewBottom.stopScroll()
        recyclerViewTop.clearOnScrollListeners()
        recyclerViewBottom.clearOnScrollListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.arguments
        if (bundle != null) {
            runCount = bundle.getInt("scroll_target")
        }

        FragmentGuidedSearchWelcomeBinding.bind(view).also {
            it.submitButton.setOnClickListener { onSubmitClick() }
            if (ViewUtils.isTablet()) {
                // On tablets, 15% of the screen width becomes the button's side margins and the
                // root's top and bottom padding. On a screen 1600 px wide that is 240 px, and the
                // button also gets a 32 dp bottom margin.
                val marginSize = (resources.displayMetrics.widthPixels * 0.15).toInt()
                val lp = it.submitButton.layoutParams
                (lp as ConstraintLayout.LayoutParams).setMargins(marginSize, 0, marginSize, ViewUtils.dipsToPixels(32.0f))
                it.root.setPadding(0, marginSize, 0, marginSize)
            }
        }
        // The animation is set up last, after runCount has been read from the arguments.
        setUpAnimation(view)
    }

    companion object
}
