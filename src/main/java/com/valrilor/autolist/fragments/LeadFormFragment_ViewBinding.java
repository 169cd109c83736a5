/*
 * Binds the lead form fragment's views by id and attaches debounced click handlers to the submit
 * and continue-search buttons. Submit starts every field's asynchronous validation, submits the
 * captured texts only if all succeed, and clears the in-flight flag once all have finished.
 * Continue-search finishes the activity with result code 3 and the VIN. unbind clears the
 * fragment's view fields and both listeners, and it may run only once.
 */
package com.valrilor.autolist.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.HotCarBannerView;
import com.valrilor.autolist.views.LeadForm;
import com.valrilor.autolist.views.LeadFormSubmitRunnable;
import com.valrilor.autolist.views.LeadFormValidationResetRunnable;
import com.valrilor.autolist.views.ValidatingField;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;

import com.google.common.util.concurrent.Futures.FutureCombiner;

public class LeadFormFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  public LeadFormFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  public View view7f0a01b1;
  public View view7f0a00d9;

  public LeadFormFragment_ViewBinding(final LeadFormFragment target, View source) {
    this.target = target;

    View view;
    target.leadForm = source.findViewById(R.id.lead_form);
    view = source.findViewById(R.id.lead_submission_button);
    target.leadSubmissionButton = (Button) view;
    view7f0a01b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        LeadForm leadform = target.leadForm;
        if (leadform != null) {
          // While validations are pending, taps are ignored. The flag is set here and cleared by
          // LeadFormValidationResetRunnable once every validation completes.
          if (!leadform.validationsInFlight) {
            leadform.validationsInFlight = true;
            String nameText = leadform.nameField.getText();
            // Texts are captured at tap time, with null turned into an empty string, so edits made
            // during validation are not submitted.
            String name = nameText != null ? nameText : "";
            String emailText = leadform.emailField.getText();
            String email = emailText != null ? emailText : "";
            String phoneText = leadform.phoneField.getText();
            String phone = phoneText != null ? phoneText : "";
            String zipText = leadform.zipField.getText();
            String zip = zipText != null ? zipText : "";
            ValidatingField[] leadFormFields = leadform.leadFormFields;
            ArrayList validations = new ArrayList<>(leadFormFields.length);
            for (ValidatingField field : leadFormFields) {
              validations.add(field.validate());
            }
            // Submits the lead once every field validation succeeds
            FutureCombiner allSucceed = Futures.whenAllSucceed(ImmutableList.copyOf(validations));
            LeadFormSubmitRunnable submit =
                new LeadFormSubmitRunnable(leadform, name, email, phone, zip);
            // The direct executor runs the callback on whichever thread completes the last validation.
            allSucceed.run(submit,
                MoreExecutors.directExecutor());
            // Runs once every field validation has completed
            FutureCombiner allComplete = Futures.whenAllComplete(ImmutableList.copyOf(validations));
            LeadFormValidationResetRunnable complete =
                new LeadFormValidationResetRunnable(leadform);
            allComplete.run(complete,
                MoreExecutors.directExecutor());
          }
          // Haptic feedback happens on every tap, including ones ignored while validations are in
          // flight.
          target.leadForm.performHapticFeedback(1);
        }
      }
    });
    view = source.findViewById(R.id.continue_search_button);
    target.continueSearchButton = view;
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only an attached fragment with an activity can set the result and finish.
        if(target.isAdded()){
          if(target.getActivity() != null){
            Activity parentActivity = target.getActivity();
            Intent intent = new Intent();
            intent.putExtra("vin", target.vin);
            // Result code 3 is distinct from the RESULT_OK that finishWithResult sends, so the
            // caller can tell the two exits apart.
            parentActivity.setResult(3, intent);
            target.getActivity().finish();
          }
        }
      }
    });
    target.continueSearchSubtitle = source.findViewById(R.id.continue_search_subtitle);
    target.hotCarBannerView = source.findViewById(R.id.hot_car_banner_view);
    target.focusSink = source.findViewById(R.id.focus_sink);
  }

  @Override
  public void unbind() {
    LeadFormFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leadForm = null;
    target.leadSubmissionButton = null;
    target.continueSearchButton = null;
    target.continueSearchSubtitle = null;
    target.hotCarBannerView = null;
    target.focusSink = null;

    // Removing the listeners stops the views keeping a reference to the fragment after unbind.
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
