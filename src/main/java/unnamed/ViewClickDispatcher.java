/*
 * One OnClickListener class shared by many screens: the kind fixed at construction picks which
 * handler receives a click, and target is the object that handler works on. Most kinds call a
 * static handler with the target and the clicked view. Kind 4 instead clears a text field inline,
 * and kind 7 calls a callback without the view. Kinds 0 to 28 each have their own branch, and any
 * other value falls through to the lead form handler.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.valrilor.autolist.adapters.FilterBarAdapter;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter;
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter;
import com.valrilor.autolist.comparison.views.KeyFeaturesComparisonRowView;
import com.valrilor.autolist.favorites.FavoriteListingView;
import com.valrilor.autolist.filters.BudgetEstimateButtonView;
import com.valrilor.autolist.filters.ExploreFiltersFragment;
import com.valrilor.autolist.filters.FilterDialogFragment;
import com.valrilor.autolist.filters.GuidedSearchEntryFragment;
import com.valrilor.autolist.fragments.AlertsFragment;
import com.valrilor.autolist.fragments.NetworkSettingsFragment;
import com.valrilor.autolist.guidedsearch.DrivetrainInfoFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment;
import com.valrilor.autolist.imco.FinancingLearnMoreFragment;
import com.valrilor.autolist.leadform.NewLeadForm;
import com.valrilor.autolist.mygarage.ClaimPVOCVehicleFragment;
import com.valrilor.autolist.mygarage.MyGarageErrorView;
import com.valrilor.autolist.mygarage.MyGarageVocFragment;
import com.valrilor.autolist.mygarage.viewuservehicle.GarageVehicleHeaderView;
import com.valrilor.autolist.vdp.DealRatingLearnMoreFragment;
import com.valrilor.autolist.vdp.ImageCarouselFragment;
import com.valrilor.autolist.vdp.imv.ImvEducationFragment;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.LocationEntryView;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Must match the type of target, because each branch casts target and a mismatch throws
     * ClassCastException only when the view is clicked.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of target and kind only shows up on the first
     * click.
     */
    public ViewClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Most branches forward the target and the clicked view unchanged to a static
                // method on the class they cast to.
                ALButton.dispatchClickToButton((ALButton) obj, view);
                return;
            case 1:
                AlertsFragment.onViewClicked((AlertsFragment) obj, view);
                return;
            case 2:
                BudgetEstimateButtonView.onButtonClick((BudgetEstimateButtonView) obj, view);
                return;
            case 3:
                ClaimPVOCVehicleFragment.dismissDialogOnClick((ClaimPVOCVehicleFragment) obj, view);
                return;
            case 4:
                // Kind 4 clears the text of the handler's EditText, and does nothing at all if
                // that field is null.
                ClearTextIconHandler handler = (ClearTextIconHandler) obj;
                EditText editText = handler.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // If the clicked view has focus, focus moves to the text field before the text
                    // is cleared.
                    if (view.hasFocus()) {
                        handler.editText.requestFocus();
                    }
                    // getText may return null, so clearing is guarded; the icon state is refreshed
                    // either way once the field exists.
                    if (text != null) {
                        text.clear();
                    }
                    handler.refreshIconState();
                    return;
                }
                return;
            case 5:
                DealRatingLearnMoreFragment.onCloseClick((DealRatingLearnMoreFragment) obj, view);
                return;
            case 6:
                DrivetrainInfoFragment.onCloseClicked((DrivetrainInfoFragment) obj, view);
                return;
            case 7:
                ((ClickCallback) obj).onClicked();
                return;
            case 8:
                ExploreFiltersFragment.onCloseButtonClicked((ExploreFiltersFragment) obj, view);
                return;
            case 9:
                FavoriteControl.onControlClick((FavoriteControl) obj, view);
                return;
            case 10:
                FavoriteListingView.onRemoveClicked((FavoriteListingView) obj, view);
                return;
            case 11:
                // Here the target is cast to the listener interface rather than to the class that
                // owns the handler.
                FavoritesAdapter.EndViewHolder.handleExpandSearchClick((BaseVehicleAdapter.OnEndViewInteractionListener) obj, view);
                return;
            case 12:
                FilterBarAdapter.FilterItemViewHolder.onPlusButtonClick((FilterBarAdapter.FilterItemViewHolder) obj, view);
                return;
            case 13:
                FilterDialogFragment.onCloseButtonClick((FilterDialogFragment) obj, view);
                return;
            case 14:
                FinancingLearnMoreFragment.onCloseButtonClick((FinancingLearnMoreFragment) obj, view);
                return;
            case 15:
                GarageVehicleHeaderView.onEducationClick((GarageVehicleHeaderView) obj, view);
                return;
            case 16:
                GuidedSearchActivity.onCloseButtonClicked((GuidedSearchActivity) obj, view);
                return;
            case 17:
                GuidedSearchEntryFragment.onGetStartedClick((GuidedSearchEntryFragment) obj, view);
                return;
            case 18:
                GuidedSearchLocationFragment.handleNextTap((GuidedSearchLocationFragment) obj, view);
                return;
            case 19:
                GuidedSearchMileageFragment.onSubmitButtonClick((GuidedSearchMileageFragment) obj, view);
                return;
            case 20:
                GuidedSearchWelcomeFragment.onSubmitClicked((GuidedSearchWelcomeFragment) obj, view);
                return;
            case 21:
                ImageCarouselFragment.onCloseButtonClicked((ImageCarouselFragment) obj, view);
                return;
            case 22:
                ImvEducationFragment.dismissOnClose((ImvEducationFragment) obj, view);
                return;
            case 23:
                KeyFeaturesComparisonRowView.onShowMoreClicked((KeyFeaturesComparisonRowView) obj, view);
                return;
            case 24:
                LocationEntryView.handleRootClick((LocationEntryView) obj, view);
                return;
            case 25:
                ((com.google.android.material.datepicker.f) obj).B();
                throw null;
            case 26:
                MyGarageErrorView.onTryAgainClicked((MyGarageErrorView) obj, view);
                return;
            case 27:
                MyGarageVocFragment.onCloseButtonClick((MyGarageVocFragment) obj, view);
                return;
            case 28:
                NetworkSettingsFragment.bindImageSettingClick((NetworkSettingsFragment) obj, view);
                return;
            default:
                // Kind 29 and any other unlisted kind, negatives included, land here, with target
                // cast to LeadFormClickTarget.
                NewLeadForm.onContactButtonClick((LeadFormClickTarget) obj, view);
                return;
        }
    }
}
