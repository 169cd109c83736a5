/*
 * A contact form view that collects name, email, phone and ZIP, checks them, and posts a lead for
 * a vehicle, either as one lead or as a request to a list of dealers. autoFill prefills the fields
 * from the current user and geocodes a ZIP when the user has none. Leaving the email field can
 * start a remote email check whose pending result is kept in emailValidationFuture, and submission
 * waits on that check before posting. Posting goes to a poster service along with a ResultReceiver
 * whose result codes move the form between its entry, submitting, retrying and submitted panels
 * and notify the LeadSubmissionListener.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.models.BaseVehicle;
import com.valrilor.autolist.models.Dealers;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.models.NewCarLeads;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.models.interfaces.HasLeadAttributes;
import com.valrilor.autolist.models.interfaces.LeadResponse;
import com.valrilor.autolist.services.LeadPoster;
import com.valrilor.autolist.services.NewCarLeadPoster;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.EmailValidator;
import com.valrilor.autolist.utils.EventsLogger;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.ValidationUtils;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.mailcheck.EmailAddress;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

public class LeadForm extends BaseLinearLayout {
    @BindView protected View leadFormEntry;
    @BindView protected View leadFormSubmitting;
    @BindView protected View leadFormSubmitted;

    /**
     * Every non-null icon in this group is tinted with successColor whenever the submitted state
     * is set.
     */
    @BindViews protected ImageView[] leadFormSubmittedIcons;
    @BindColor int successColor;
    @BindColor int disabledTextColor;

    @BindView protected EditText nameField;
    @BindView protected TextInputLayout nameFieldLayout;

    @BindView protected EditText emailField;
    @BindView protected TextInputLayout emailFieldLayout;
    @BindView protected EmailSuggestionView emailSuggestionView;

    @BindView protected EditText phoneField;
    @BindView protected TextInputLayout phoneFieldLayout;

    @BindView protected EditText zipField;
    @BindView protected TextInputLayout zipFieldLayout;

    @BindView protected EditText messageField;
    @BindView protected TextView expandMessageButton;
    @BindView protected TextView legalText;
    @BindView protected View leadFormTitle;
    @BindView protected TextView changeEmailButton;

    /**
     * These five collaborators are set only by injection, which init skips in edit mode, so they
     * stay null in the layout preview.
     */
    protected UserManager userManager;
    protected FavoritesManager favorites;
    protected FeatureFlagsManager featureFlagsManager;
    protected Analytics analytics;
    private EditEmailListener editEmailListener;
    private LeadSubmissionListener leadSubmissionListener;

    protected EmailValidator emailValidator;

    /**
     * Holds the most recent remote email check. Null means no check was started, or the user
     * accepted a suggestion, and then submission goes ahead at once.
     */
    private ListenableFutureHandler<EmailValidator.Response> emailValidationFuture;

    private String vin;
    private BaseVehicle vehicle;
    /**
     * The default is kept unless setLeadSource receives a non-null value.
     */
    private String leadSource = "android";

    /**
     * Prefilled values are kept so that submitLeadForm can report which of them the user changed.
     */
    private String initialName;
    private String initialPhone;
    private String initialZip;
    @BindView protected View leadFormRetrying;
    /**
     * Created once in init and shared by both posters, so every post reports back to this view.
     */
    private ResultReceiver leadPostResultReceiver;

    public LeadForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.widget_lead_form, this);
        ButterKnife.a(this, this);
        if (attrs != null) {
            // Only the first attribute of the LeadForm styleable is read. True hides the title,
            // and an absent attribute leaves it visible.
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LeadForm);
            boolean hideTitle = styledAttributes.getBoolean(0, false);
            leadFormTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
            styledAttributes.recycle();
        }

        // The layout editor has no app component, so injection is skipped when previewing.
        if (!isInEditMode()) {
            AutoList.getApp().getComponent().inject(this);
        }
        // Without a link movement method, links in the legal text would show but could not be
        // tapped.
        legalText.setMovementMethod(LinkMovementMethod.getInstance());
        // new Handler() binds to the looper of the thread running init, so results come back on
        // that thread.
        leadPostResultReceiver = getResultReceiver();
    }

    public void setVinAndVehicle(String vin, BaseVehicle vehicle) {
        this.vin = vin;
        this.vehicle = vehicle;
    }

    public void setLeadSource(String leadSource) {
        if (leadSource != null) {
            this.leadSource = leadSource;
        }
    }

    /**
     * Fields are tried in on-screen order. The first one whose text passes Strings.a and that
     * accepts focus gets the keyboard. Returns false when no field qualifies.
     */
    public boolean requestFocusOnFirstEmptyField() {
        EditText[] fields = { nameField, emailField, phoneField, zipField };
        for (EditText field : fields) {
            if (Strings.a(field.getText().toString()) && field.requestFocus()) {
                showKeyboard(field);
                return true;
            }
        }
        return false;
    }

    public void setMessageButtonVisibleMaybe(boolean visible) {
      // Once the message field is open the button stays hidden, whatever visible is.
      expandMessageButton.setVisibility(messageField.getVisibility() == View.VISIBLE ? View.GONE : (visible ?  View.VISIBLE : View.GONE));
    }

    public void setLeadSubmitted(boolean submitted) {
        // Each call switches to either the entry panel or the submitted panel and always hides the
        // submitting panel. The retrying panel is left unchanged.
        setLeadFormSubmittedColorFilters();
        leadFormSubmitted.setVisibility(submitted ? View.VISIBLE : View.GONE);
        leadFormEntry.setVisibility(submitted ? View.GONE : View.VISIBLE);
        leadFormSubmitting.setVisibility(View.GONE);
    }

    public void setLeadSubmissionListener(LeadSubmissionListener listener) {
        leadSubmissionListener = listener;
    }

    public void setEditEmailListener(EditEmailListener listener) {
        editEmailListener = listener;
    }

    public void autoFill() {
        if (isInEditMode()) {
            return;
        }

        User user = userManager.getUser();
        // Anonymous users get the device email, and signed-in users get their stored email.
        String email = user.isAnonymous() ? userManager.getDeviceEmail() : user.email;
        // The stored phone is used unless Strings.a rejects it, in which case the device phone is
        // used.
        String phone = Strings.a(user.phone) ?
            userManager.getDevicePhone() : user.phone;
        initialName = user.getFullName();
        initialPhone = phone;

        nameField.setText(user.getFullName());
        emailField.setText(email);
        phoneField.setText(phone);

        String uzip = user.zip;
        // A stored ZIP is used directly. Otherwise a ZIP is looked up asynchronously and may
        // arrive after the user has started typing.
        if (!Strings.a(uzip)) {
            zipField.setText(uzip);
            initialZip = uzip;
        } else {
            LocationUtils loc = new LocationUtils(new LocationUtils.GeoListener() {
                @Override
                public void onGeocodedAddress(Address address) {
                    // The geocode result can arrive later and without an address. A null address
                    // leaves the field and initialZip untouched.
                    if (zipField != null && address != null) {
                        zipField.setText(address.getPostalCode());
                        initialZip = address.getPostalCode();
                    }
                }
                @Override
                public void onGeocodeError(LocationUtils.GeoException exception, Location location) {}
            });
            // The last search location is preferred. The device is located only when no search
            // location exists.
            Location lastLocation = LocationUtils.lastSearchLocation();
            if (lastLocation != null) {
                loc.asyncGeocode(lastLocation);
            } else {
                loc.asyncGeolocateUser();
            }
        }
    }

    public void validateThenSubmitLeadForm(Dealers dealers) {
        String name = nameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String zip = zipField.getText().toString().trim();

        boolean validName = ValidationUtils.isValidName(name);
        boolean validEmail = ValidationUtils.isValidEmail(email);
        boolean validPhone = ValidationUtils.isValidPhone(phone);
        boolean validZip = ValidationUtils.isValidZip(zip);

        // Clearing focus runs onEmailFocusChanged(false). With the feature flag on, that can start
        // a new check and replace emailValidationFuture before it is read below.
        if (emailField.isFocused()) {
            emailField.clearFocus();
        }

        // All four local checks must pass. If any fails, errors are shown and nothing is sent.
        if (!validName || !validEmail || !validPhone || !validZip) {
            displayValidationErrors(validName, validEmail, validPhone, validZip);
        } else {
            // The trimmed values are captured now, so edits made while an email check is pending
            // do not change what gets sent.
            submitLeadAfterEmailValidation(new LeadFormData(dealers, name, email, phone, zip));
        }
    }

    private void displayValidationErrors(boolean validName, boolean validEmail, boolean validPhone, boolean validZip) {
        nameFieldLayout.setError(validName ? null : getResources().getString(R.string.invalid_name));
        phoneFieldLayout.setError(validPhone ? null : getResources().getString(R.string.invalid_phone));
        zipFieldLayout.setError(validZip ? null : getResources().getString(R.string.invalid_zip));

        // An existing email error, such as one set by the remote check, is never overwritten here.
        // It stays even if the local check now passes, until clearEmailFieldErrors runs.
        if (emailFieldLayout.getError() == null) {
            emailFieldLayout.setError(validEmail ? null : getResources().getString(R.string.invalid_email));
        }
    }

    private void submitLeadAfterEmailValidation(final LeadFormData data) {
        // If no remote check is pending, the form is posted immediately.
        if (emailValidationFuture == null) {
            submitLeadForm(data);
        } else {
            // With the direct executor, the callback runs on the thread that completes the check,
            // or immediately if the check has already finished.
            Futures.a(emailValidationFuture, new FutureCallback<EmailValidator.Response>() {
                @Override public void onSuccess(EmailValidator.Response response) {
                    // A response that reports the address as invalid sends nothing. The error and
                    // suggestion that validateEmail displayed stay on screen.
                    if (response == null || response.getValid()) {
                        submitLeadForm(data);
                    }
                }

                @Override public void onFailure(Throwable t) {
                    // If a failure occurs, we just submit the lead normal as if the email was valid.
                    submitLeadForm(data);
                }
            }, DirectExecutor.INSTANCE);
        }
    }

    private void submitLeadForm(LeadFormData data) {
        hideKeyboard(this);

        // A non-empty dealer list sends a dealer request that carries no message. Otherwise a
        // single lead is sent, with the optional message and the regional flag.
        if (data.dealers != null && !data.dealers.isEmpty()) {
            analytics.trackEvent("vdp_interaction", "new_car_lead_post_attempt", null, null);
            NewCarLeads newCarLeads = new NewCarLeads(
                    vin, data.name, data.email, data.phone, data.zip, leadSource, data.dealers
            );
            NewCarLeadPoster.postWithRetries(newCarLeads, leadPostResultReceiver);
            if (leadSubmissionListener != null) {
                leadSubmissionListener.onLeadSubmissionAttempt(newCarLeads);
            }
        } else {
            // The lead is treated as non-regional when no vehicle was set.
            boolean isRegional = vehicle != null && vehicle.isRegional();

            String optionalMessage = messageField.getText().toString().trim();
            // A blank message is sent as null, and the add_message event is tracked only when text
            // is present.
            if (optionalMessage.isEmpty()) {
                optionalMessage = null;
            } else {
                analytics.trackEvent("lead_form", "add_message", null, null);
            }

            Lead lead = new Lead(
                vin, data.name, data.email, data.phone, data.zip, optionalMessage, leadSource, isRegional
            );

            LeadPoster.postWithRetries(lead, leadPostResultReceiver);
            if (leadSubmissionListener != null) {
                leadSubmissionListener.onLeadSubmissionAttempt(lead);
            }
        }

        // Panels switch as soon as the post is handed off. The result receiver later moves the
        // form on to submitted, or back to entry on failure.
        leadFormEntry.setVisibility(View.GONE);
        leadFormSubmitting.setVisibility(View.VISIBLE);

        if (vehicle != null) {
            favorites.cacheFavoriteVehicle(vehicle);
        }

        // Change events fire only when a prefilled value exists and differs from what was sent.
        // For example, initialPhone "5551234567" submitted as "5559876543" tracks
        // logged_in_change_phone. Submitted values are trimmed and initial values are not, so "
        // Ann" prefilled and sent as "Ann" also counts as a change.
        if (!Strings.a(initialName) && !initialName.equals(data.name)) {
            analytics.trackEvent("lead_form", "logged_in_change_name", null, null);
        }

        if (!Strings.a(initialPhone) && !initialPhone.equals(data.phone)) {
            analytics.trackEvent("lead_form", "logged_in_change_phone", null, null);
        }

        if (!Strings.a(initialZip) && !initialZip.equals(data.zip)) {
            analytics.trackEvent("lead_form", "logged_in_change_zip", null, null);
        }
    }

    @OnClick protected void showMessageField(View v) {
        // The clicked expand button is hidden, so the message field cannot be opened twice.
        v.setVisibility(View.GONE);
        messageField.setVisibility(View.VISIBLE);

        if (messageField.requestFocus()) {
            showKeyboard(messageField);
            LeadForm leadForm = this;
            // The 200 ms delay lets the keyboard and layout settle before measuring. The lambda
            // checks again for the field and its parents because the view may have been detached
            // in the meantime.
            postDelayed(() -> {
                // Scrolling happens only when the form's grandparent is a ScrollView.
                if (leadForm.messageField != null && leadForm.getParent() != null && leadForm.getParent().getParent() instanceof ScrollView) {
                  ScrollView scrollView = (ScrollView) leadForm.getParent().getParent();
                  // For example, a scroll view height of 1000, a field top of 600 and a top
                  // padding of 20 give 380. The view scrolls to 380 only if it is currently above
                  // that point, so it never scrolls back up.
                  int scrollAmount = scrollView.getHeight() - leadForm.messageField.getTop() - leadForm.messageField.getPaddingTop();
                  if (scrollAmount > scrollView.getScrollY()) {
                    scrollView.smoothScrollTo(0, scrollAmount);
                  }
                }
              }, 200L
            );
        }

        // Turning off horizontal scrolling lets the text wrap, and the maximum line count comes
        // from resources.
        messageField.setHorizontallyScrolling(false);
        messageField.setMaxLines(getResources().getInteger(R.integer.lead_message_max_lines));

    }

    @OnClick
    protected void onEditEmailClick() {
        // The listener is optional, but the click is always tracked.
        if (null != editEmailListener) {
            editEmailListener.onEditEmailClick();
        }
        analytics.trackEvent("login", "email_change_lead_form_click", null, null);
    }

    @OnClick
    protected void changeEmailString() {
        analytics.trackEvent("login", "email_suggestion_tap", null, null);
        EmailAddress suggestedAddress = emailSuggestionView.getSuggestedAddress();
        // Accepting a suggestion drops the pending check. Its callback no longer matches
        // emailValidationFuture, so it cannot show an error for the replaced address, and
        // submission no longer waits on it.
        if (suggestedAddress != null) {
            emailField.setText(suggestedAddress.toString());
            clearEmailFieldErrors();
            emailValidationFuture = null;
        }
        // This is logged on every tap, even when there is no suggestion to apply.
        EventsLogger.logEmailSuggestionAccepted();
    }

    private void validateEmail() {
        String email = emailField.getText().toString();

        // A locally invalid address gets an error with no remote call, and emailValidationFuture
        // keeps whatever value it had before.
        if (!ValidationUtils.isValidEmail(email)) {
            emailFieldLayout.setError(getResources().getString(R.string.invalid_email));
        } else {
            final ListenableFutureHandler<EmailValidator.Response> future = new ListenableFutureHandler<>();
            // The new check replaces any earlier one, so only the latest check may update the
            // error display.
            emailValidationFuture = future;
            emailValidator.validate(email, new Client.Handler<EmailValidator.Response>() {
                @Override
                public void onSuccess(EmailValidator.Response response) {
                    // An older check that finishes late skips the display update but still
                    // completes its own future below.
                    if (future == emailValidationFuture) {
                        if (response != null && !response.getValid()) {
                            displayInvalidEmail(response.getSuggestion());
                        } else {
                            clearEmailFieldErrors();
                        }
                    }
                    // The future is completed whether or not the display was updated, so a
                    // submission waiting on it always proceeds.
                    future.onSuccess(response);
                }

                @Override
                public void onFailure(Client.ApiError apiError) {
                    // A failed remote check clears the errors, and completing the future with the
                    // failure makes submitLeadAfterEmailValidation post anyway.
                    if (future == emailValidationFuture) {
                        clearEmailFieldErrors();
                    }
                    future.onFailure(apiError);
                }
            }, "lead_form", vin);
        }
    }

    private void displayInvalidEmail(String suggestion) {
        emailFieldLayout.setError(getResources().getString(R.string.invalid_email));
        // The suggestion view is shown and logged only when the validator offers an alternative
        // address.
        if (suggestion == null) {
            emailSuggestionView.setVisibility(GONE);
        } else {
            emailSuggestionView.setSuggestedAddress(suggestion);
            emailSuggestionView.setVisibility(VISIBLE);
            EventsLogger.logEmailSuggestionViewed();
        }
    }

    private void clearEmailFieldErrors() {
        emailFieldLayout.setError(null);
        emailSuggestionView.setVisibility(View.GONE);
    }

    @OnFocusChange
    protected void onEmailFocusChanged(boolean hasFocus) {
        // With the flag on, the remote check runs on blur. With it off, a local suggestion check
        // runs on blur and the suggestion is hidden on focus.
        if (featureFlagsManager.isFreshAddressEnabled()) {
            if (!hasFocus) {
                validateEmail();
            }
        } else {
            if (hasFocus) {
                // Hide suggestion when the field gets focus
                emailSuggestionView.setVisibility(View.GONE);
            } else if (emailField != null && emailSuggestionView.checkForEmailSuggestion(emailField.getText().toString())) {
                analytics.trackEvent("login", "email_suggestion_view", null, null);
                emailSuggestionView.setVisibility(View.VISIBLE);
            }
        }
    }

    private ResultReceiver getResultReceiver() {
        return new ResultReceiver(new Handler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {

                // Code 0 is treated as success and code 3 as retrying. Every other code is a
                // failure, whose message is read from the bundle.
                switch (resultCode) {
                    case 0:
                        handleLeadSubmissionSuccess(getLeadResponseFromBundle(resultData));
                        break;
                    case 3:
                        handleLeadSubmissionRetrying();
                        break;
                    default:
                        handleLeadSubmissionFailure(resultData.getString("errorMessage"));
                        break;
                }
            }
        };
    }

    /**
     * A null bundle yields a null response, which is still passed to the success listener.
     */
    private LeadResponse getLeadResponseFromBundle(Bundle bundle) {
        if (bundle != null) {
            return bundle.getParcelable("leadPostResult");
        }
        return null;
    }

    private void handleLeadSubmissionSuccess(LeadResponse leadResponse) {
        setLeadSubmitted(true);
        if (leadSubmissionListener != null) {
            leadSubmissionListener.onLeadSubmissionSuccess(leadResponse);
        }
    }

    /**
     * The retrying panel is shown alongside the submitting panel, which stays visible until
     * success or failure.
     */
    private void handleLeadSubmissionRetrying() {
        if (leadFormRetrying != null) {
            leadFormRetrying.setVisibility(View.VISIBLE);
        }

        if (leadSubmissionListener != null) {
            leadSubmissionListener.onLeadSubmissionRetry();
        }
    }

    /**
     * Failure restores the entry panel and hides every other panel, so the user can edit and
     * resend. Each panel is null-checked before use.
     */
    private void handleLeadSubmissionFailure(String errorMessage) {
        SnackbarUtils.renderSnackbar(this, R.string.lead_form_error_text, Snackbar.LENGTH_LONG, R.color.autolist_gray);

        if (leadFormEntry != null) {
            leadFormEntry.setVisibility(View.VISIBLE);
        }

        if (leadFormSubmitting != null) {
            leadFormSubmitting.setVisibility(View.GONE);
        }

        if (leadFormSubmitted != null) {
            leadFormSubmitted.setVisibility(View.GONE);
        }

        if (leadFormRetrying != null) {
            leadFormRetrying.setVisibility(View.GONE);
        }

        if (leadSubmissionListener != null) {
            leadSubmissionListener.onLeadSubmissionError(errorMessage);
        }
    }

    private void setLeadFormSubmittedColorFilters() {
        for (ImageView icon : leadFormSubmittedIcons) {
            if (icon != null) {
                icon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Only true changes anything: it locks the field and shows the change button. False does not
     * re-enable a field that was locked earlier.
     */
    public void setEmailFieldAttributes(boolean showChangeButton) {
        if (showChangeButton) {
            emailField.setEnabled(false);
            emailField.setBackground(null);
            emailField.setTextColor(disabledTextColor);

            changeEmailButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An immutable-in-practice snapshot of the validated, trimmed inputs, passed from validation
     * through the email check to posting.
     */
    class LeadFormData {
        Dealers dealers;
        String name;
        String email;
        String phone;
        String zip;

        LeadFormData(Dealers dealers, String name, String email, String phone, String zip) {
            this.dealers = dealers;
            this.name = name;
            this.email = email;
            this.phone = phone;
            this.zip = zip;
        }
    }

    public interface EditEmailListener {
        void onEditEmailClick();
    }

    public interface LeadSubmissionSuccessListener {
        void onLeadSubmissionSuccess(LeadResponse response);
    }

    /**
     * Adds the attempt, retry and error callbacks to the success callback. Attempt fires once per
     * post, with either the single lead or the dealer request.
     */
    public interface LeadSubmissionListener extends LeadSubmissionSuccessListener {
        void onLeadSubmissionAttempt(HasLeadAttributes leadAttributes);
        void onLeadSubmissionRetry();
        void onLeadSubmissionError(String errorMessage);
    }
}
