/*
 * Each instance is tied to one option's index in the view. On click, it records that option's
 * label under the "current_vehicle_selection" key and then asks the survey to move on.
 */
package unnamed

import android.view.View
import com.valrilor.autolist.views.surveyviews.welcome.SurveyCurrentVehicleContentView

/**
 * Click on one of the current-vehicle survey options: saves the option's label as the slide's
 * selection and submits the slide. [index] is the option's place in the view's radioButtonsValues.
 */
class VehicleOptionClickListener(
    private val index: Int,
    private val view: SurveyCurrentVehicleContentView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.saveUserAction("current_vehicle_selection", view.radioButtonsValues[index].first)
        // If no survey listener is set, the selection is still saved but the slide is not
        // submitted.
        view.surveyInteractionListener?.submitSlide()
    }
}
