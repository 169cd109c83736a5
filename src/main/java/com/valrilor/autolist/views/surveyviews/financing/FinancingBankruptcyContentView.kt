/*
 * Shows the bankruptcy question of the financing survey as a yes/no slide. init inflates the
 * layout and binds yesNoView through ButterKnife. Any answer then logs a tap event and asks the
 * survey listener to submit the slide.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import butterknife.Bind
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.views.SurveyYesNoView
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

public class FinancingBankruptcyContentView : BaseSurveyContentView {

    /**
     * Logs this slide's view event under its own name; the base class decides when the listener
     * runs.
     */
    override var onViewEventListener: () -> Unit = { surveyEventEmitter.logSurveySlideView("survey_bankruptcy_view") }

    @Bind(R.id.yesNoView)
    lateinit var yesNoView: SurveyYesNoView

    public constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
        init(ctx)
    }

    override fun init(context: Context) {
        View.inflate(context, R.layout.financing_bankruptcy_layout, this)
        // Binding has to come after inflation and before yesNoView is read, since the lateinit
        // property throws if it is read unbound.
        ButterKnife.bind(this, this)

        yesNoView.setListener(object : SurveyYesNoView.OnClickListener {
            override fun onYesNoClick(selection: String) {
                // The selection itself is not passed on, and submission is skipped when no
                // interaction listener is set.
                surveyEventEmitter.logSurveySlideTap("survey_bankruptcy_tap", "")
                surveyInteractionListener?.submitSlide()
            }
        })
    }
}
