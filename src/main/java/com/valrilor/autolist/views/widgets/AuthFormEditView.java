/*
 * Compound form field for auth screens: a title label above an EditText whose input type, password
 * toggle and email suggestion are chosen by matching the title against four bound strings.
 * Construction inflates the layout, binds views and strings, injects Analytics outside the layout
 * editor, and applies the XML title and hint through setView. The password toggle flips
 * shouldMaskPassword and rewrites the input type. On the email path, losing focus may show
 * EmailSuggestionView, and tapping its change link copies the suggestion into the field.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.mailcheck.EmailAddress;

import javax.inject.Inject;

public class AuthFormEditView extends LinearLayout {

    /**
     * Starts true to match the password type set in setView; togglePasswordMask flips it before
     * applying, so the first tap unmasks and shows the hide label.
     */
    boolean shouldMaskPassword = true;

    @BindView(R.id.text_view_auth_form_edit_title) TextView authFormEditTextView;
    @BindView(R.id.edit_text_auth_form_edit) EditText authFormEditEditText;
    @BindView(R.id.text_view_toggle_password) TextView togglePasswordTextView;
    @BindView(R.id.view_email_suggestion) EmailSuggestionView emailSuggestionView;
    @BindView(R.id.edit_text_bottom_line_view) View bottomLineView;

    @Inject Analytics analytics;

    @BindString(R.string.name_title) String nameTitle;
    @BindString(R.string.phone_optional_title) String phoneTitle;
    @BindString(R.string.email_title) String emailTitle;
    @BindString(R.string.password_title) String passwordTitle;
    @BindString(R.string.show) String showText;
    @BindString(R.string.hide) String hideText;

    public AuthFormEditView(Context context) {
        super(context);
        init(context, null);
    }

    public AuthFormEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AuthFormEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before ButterKnife.bind, which finds child views by id inside this
        // layout; an override of getLayoutResourceId must supply views with the same ids.
        inflate(context, getLayoutResourceId(), this);
        ButterKnife.bind(this);

        // Skipped in the layout editor preview, where analytics therefore stays null.
        if (!isInEditMode()) {
            AutoList.getApp().getComponent().inject(this);
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuthFormEditView);

            // Attribute indices within R.styleable.AuthFormEditView: 1 = title, 0 = hint
            String title = a.getString(1);
            String hintText = a.getString(0);

            // Without a title attribute setView is not called, so the hint is not applied and the
            // field keeps its layout defaults until setView runs in code.
            if (title != null) {
                setView(title, hintText);
            }

            // Returns the TypedArray to the system; it must not be read after this.
            a.recycle();
        }
    }

    /**
     * Compares title with equals against the bound strings; a title matching none keeps plain text
     * input with the toggle hidden, and a null title throws NullPointerException. Example: the
     * password_title string gives text plus password variation and a visible toggle.
     */
    public void setView(String title, String hintText) {
        authFormEditTextView.setText(title);
        authFormEditEditText.setHint(hintText);

        int inputType = InputType.TYPE_CLASS_TEXT;

        // Hidden first so a field reconfigured from password to another title loses its toggle;
        // only the password branch shows it again.
        togglePasswordTextView.setVisibility(GONE);
        if (title.equals(nameTitle)) {
            inputType = InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;

        } else if (title.equals(phoneTitle)) {
            inputType = InputType.TYPE_CLASS_PHONE;

        } else if (title.equals(emailTitle)) {
            inputType = InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;

            // Only the email branch adds a focus listener, which drives the suggestion banner.
            setEmailSuggestionView();

        } else if (title.equals(passwordTitle)) {
            inputType = InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD;

            togglePasswordTextView.setVisibility(VISIBLE);
            togglePasswordTextView.setOnClickListener(v -> togglePasswordMask());
        }

        authFormEditEditText.setInputType(inputType);
    }

    /**
     * Reached through the debounced click on the suggestion's change link; the tap is logged even
     * with no suggestion, but the text is replaced and the banner hidden only when one exists.
     */
    @OnClick(R.id.text_view_email_suggestion_change) protected void changeEmailString() {
        analytics.trackEvent("login", "emailsuggestion_tap", null, null);

        EmailAddress email = emailSuggestionView.getSuggestedAddress();
        if (email != null) {
            authFormEditEditText.setText(email.toString());
            emailSuggestionView.setVisibility(View.GONE);
        }
    }

    private void setEmailSuggestionView() {
        // Gaining focus hides the banner; losing focus asks EmailSuggestionView to check the
        // current text, and only a true result logs a view event and shows it.
        authFormEditEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                emailSuggestionView.setVisibility(View.GONE);
            } else {
                if (authFormEditEditText != null
                        && emailSuggestionView.checkForEmailSuggestion(authFormEditEditText.getText().toString())) {
                    analytics.trackEvent("login", "emailsuggestion_view", null, null);
                    emailSuggestionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public String getTitle() {
        return authFormEditTextView.getText().toString();
    }

    public void setTitle(String text) {
        authFormEditTextView.setText(text);
    }

    public String getText() {
        return authFormEditEditText.getText().toString().trim();
    }

    public void setText(String text) {
        authFormEditEditText.setText(text);
        // Moves the cursor to the end of the new text.
        authFormEditEditText.setSelection(authFormEditEditText.getText().length());
    }

    public void setError(String error) {
        // Focus comes first, since the EditText shows its error popup while it has focus.
        authFormEditEditText.requestFocus();
        authFormEditEditText.setError(error);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the EditText is enabled or disabled, its text grayed and the bottom line hidden;
        // super.setEnabled is not called, so this layout's own enabled state does not change.
        authFormEditEditText.setEnabled(enabled);
        authFormEditEditText.setTextColor(getResources().getColor(enabled ? R.color.black : R.color.autolist_gray_lighter));
        bottomLineView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void togglePasswordMask() {
        shouldMaskPassword = !shouldMaskPassword;
        togglePasswordTextView.setText(shouldMaskPassword ? showText : hideText);

        // Saved and restored because setInputType can switch the font, as the password variation
        // applies a monospace typeface.
        Typeface typeface = authFormEditEditText.getTypeface();
        authFormEditEditText.setInputType((shouldMaskPassword ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0) | InputType.TYPE_CLASS_TEXT);
        authFormEditEditText.setTypeface(typeface);
        // Keeps the cursor at the end of the text after the input type changes.
        authFormEditEditText.setSelection(authFormEditEditText.getText().length());
    }

    public boolean isPasswordMasked() {
        // True only when the type is exactly text plus password variation; any extra flag gives
        // false. It reads the EditText, not shouldMaskPassword.
        return authFormEditEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    protected int getLayoutResourceId() {
        return R.layout.widget_auth_form_edit_view;
    }
}
