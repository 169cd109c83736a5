/*
 * Shows and edits the current user's monthly-payment settings: interest rate, loan duration and
 * down payment, each on a settings tile. Tapping a tile opens a dialog seeded with the stored
 * value. The dialog reports back through onPercentSelected or onRangeParamSelected, which write
 * through userManager, redraw the tiles with updateForm, sync the user and log an analytics event.
 * The down-payment tile also has a toggle that switches between percentage and dollar mode and
 * goes through the same write, redraw and sync steps without logging.
 */
package com.valrilor.autolist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.UserParams;
import com.valrilor.autolist.databinding.FragmentMonthlyPaymentBinding;
import com.valrilor.autolist.fragments.dialogs.PercentPrefDialogFragment;
import com.valrilor.autolist.fragments.dialogs.RangeParamDialogFragment;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.views.SettingsTile;
import com.valrilor.autolist.views.SettingsToggleButtonTile;
import com.valrilor.autolist.views.ToggleButtonView;

public class MonthlyPaymentFragment extends BaseFragment
    implements RangeParamDialogFragment.SelectionListener,
    PercentPrefDialogFragment.SelectionListener,
    ToggleButtonView.OnToggleButtonChangedListener {
  /**
   * These are set in onCreateView, so updateForm and the launch methods rely on the view having
   * been created first.
   */
  SettingsTile loanDurationTile;
  SettingsToggleButtonTile downPaymentTile;
  SettingsTile interestRateTile;

  void launchInterestRateDialog() {
    User user = userManager.getUser();
    float interestRate = user.getInterestRateWithDefault();
    PercentPrefDialogFragment dialog = PercentPrefDialogFragment.newInstance(
        interestRate,
        R.string.monthly_payment_interest_rate_title
    );
    launchDialog(dialog);
  }

  void launchLoanDurationDialog() {
    User user = userManager.getUser();
    int duration = user.getLoanDurationWithDefault();
    RangeParamDialogFragment dialog = RangeParamDialogFragment.newInstance(
        UserParams.LOAN_DURATION,
        duration
    );
    launchDialog(dialog);
  }

  void launchDownPaymentDialog() {
    RangeParamDialogFragment dialog;
    // The dialog follows the user's current mode: percentage mode edits DOWN_PAYMENT_PERCENTAGE,
    // otherwise DOWN_PAYMENT_DOLLAR. The param's name comes back through onRangeParamSelected,
    // which uses it to pick the setter.
    if (userManager.getUser().shouldUseDownPaymentPercentage()) {
      int percentage = userManager.getUser().getDownPaymentPercentageWithDefault();
      dialog = RangeParamDialogFragment.newInstance(UserParams.DOWN_PAYMENT_PERCENTAGE,
          percentage);
    } else {
      int dollarAmount = userManager.getUser().getDownPaymentDollarWithDefault();
      dialog = RangeParamDialogFragment.newInstance(UserParams.DOWN_PAYMENT_DOLLAR, dollarAmount);
    }
    launchDialog(dialog);
  }

  private String formattedDownPayment(@NonNull User user) {
    if (user.shouldUseDownPaymentPercentage()) {
      int percentage = user.getDownPaymentPercentageWithDefault();
      return UserParams.DOWN_PAYMENT_PERCENTAGE.getDecimalFormatter().format(percentage);
    } else {
      int dollarAmount = user.getDownPaymentDollarWithDefault();
      return UserParams.DOWN_PAYMENT_DOLLAR.getDecimalFormatter().format(dollarAmount);
    }
  }

  private void updateForm() {
    // updateForm also runs from the loadRemoteUser callback, which can arrive after the fragment
    // is detached. getString would then throw IllegalStateException, so the redraw is skipped.
    if (isAdded()) {
      User user = userManager.getUser();

      interestRateTile.setSubtitle(getString(R.string.interest_rate_formatted,
          user.getInterestRateWithDefault()));

      loanDurationTile.setSubtitle(getString(R.string.n_months,
          user.getLoanDurationWithDefault()));

      downPaymentTile.setSelectedButton(user.shouldUseDownPaymentPercentage());
      downPaymentTile.setSubtitle(formattedDownPayment(user));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Injection runs before anything else here, so userManager is set before updateForm and
    // loadRemoteUser use it below.
    AutoList.getApp().getComponent().inject(this);
    FragmentMonthlyPaymentBinding binding = FragmentMonthlyPaymentBinding.inflate(
        inflater,
        container,
        false
    );
    interestRateTile = binding.monthlyPaymentInterestRate;
    interestRateTile.setOnClickListener(v -> launchInterestRateDialog());
    loanDurationTile = binding.monthlyPaymentLoanDuration;
    loanDurationTile.setOnClickListener(v -> launchLoanDurationDialog());
    downPaymentTile = binding.monthlyPaymentDownPayment;
    downPaymentTile.setOnClickListener(v -> launchDownPaymentDialog());

    // Draws the values userManager holds right away, then redraws once the remote load succeeds;
    // on failure, the values already drawn stay.
    updateForm();
    userManager.loadRemoteUser(
        new Client.Handler<User>() {
          @Override
          public void onSuccess(User response) {
            updateForm();
          }

          @Override
          public void onFailure(@NonNull Client.ApiError error) {
          }
        }
    );

    downPaymentTile.setListener(this);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Removes this fragment as the toggle listener, so the tile no longer calls back into it once
    // its view is torn down.
    downPaymentTile.setListener(null);
    super.onDestroyView();
  }

  @Override
  public void onPercentSelected(float percentage) {
    userManager.setInterestRate(percentage);
    updateForm();
    userManager.syncUser();

    // The value is scaled by 100 for the event. For example, 0.125 becomes 12.5, giving the label
    // "12.5", while longValue truncates the numeric value to 12.
    Float percentageTimes100 = percentage * 100;
    analytics.trackEvent("monthly_payment",
        "interest_rate",
        String.valueOf(percentageTimes100),
        percentageTimes100.longValue()
    );
  }

  @Override
  public void onRangeParamSelected(@NonNull String paramName, int value) {
    // The name is matched against each UserParams constant's name. An unmatched name changes
    // nothing, but the form is still redrawn, synced and logged.
    if (paramName.equals(UserParams.LOAN_DURATION.name)) {
      userManager.setLoanDuration(value);
    } else if (paramName.equals(UserParams.DOWN_PAYMENT_DOLLAR.name)) {
      // Picking a dollar amount also switches to dollar mode, and picking a percentage switches to
      // percentage mode, so the subtitle shows the value just chosen.
      userManager.setDownPaymentDollar(value);
      userManager.setUseDownPaymentPercentage(false);
    } else if (paramName.equals(UserParams.DOWN_PAYMENT_PERCENTAGE.name)) {
      userManager.setDownPaymentPercentage(value);
      userManager.setUseDownPaymentPercentage(true);
    }
    updateForm();
    userManager.syncUser();

    // The paramName serves as the event action, and the chosen value serves as both the label and
    // the numeric event value.
    analytics.trackEvent("monthly_payment",
        paramName,
        String.valueOf(value),
        (long) value
    );
  }

  @Override
  public void onToggleButtonChanged(ToggleButtonView toggleButtonView, boolean isOn) {
    // isOn true means percentage mode, matching the boolean that updateForm passes to
    // setSelectedButton.
    userManager.setUseDownPaymentPercentage(isOn);
    // When switching to dollar mode while getDownPayment() is null, 10000 is stored as the dollar
    // amount before the redraw and sync.
    if(!isOn && userManager.getUser().getDownPayment() == null) {
      userManager.setDownPaymentDollar(10000);
    }
    updateForm();
    userManager.syncUser();
  }
}
