package com.valrilor.autolist.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.fragments.BaseFragment;
import com.valrilor.autolist.views.widgets.FeedbackBannerView;

import javax.inject.Inject;

/**
 * Manages feedback from users. This includes the prompting of a user for
 * feedback.
 */
public class FeedbackManager {

    /**
     * Prompt rules: at least 8 sessions since the last prompt, plus either 5 favorites or 2
     * submitted VINs, depending on the trigger.
     */
    private static final int HEARTS_NEEDED = 5;
    private static final int MIN_SESSIONS = 8;
    private static final int MIN_SUBMISSIONS = 2;

    @Inject
    protected FavoritesManager favorites;

    @Inject
    protected LocalStorage storage;

    /**
     * Constructs a {@link FeedbackManager}
     */
    public FeedbackManager() {
        // Injecting in the constructor sets favorites and storage before any method runs, but it
        // requires the app component.
        AutoList.getApp().getComponent().inject(this);
    }

    /**
     Prompts the user to log in if necessary; otherwise shows the feedback prompt
     if the user has saved 5 listings or more.
     * @param description   A brief description of why the
     *                      user is being prompted to log in.
     * @param mainView      The fragment used to prompt login.
     * @param promptView    The prompting view.
     * @param fadeOut       Whether to fade out the prompt view or not.
     */
    public void promptLoginOrFeedbackOnFavorite(String description, BaseFragment mainView, FeedbackBannerView promptView, boolean fadeOut) {
        // A null fragment or banner makes this a no-op.
        if(mainView != null && promptView != null) {
            // Feedback is considered only when no login prompt was shown.
            if(!mainView.promptLoginIfNecessary(description)) {
                // The banner's own parent serves as the landing view.
                promptFeedbackOnFavoriteIfNecessary(promptView, (View) promptView.getParent(), fadeOut);
            }
        }
    }

    /**
     * Prompts a user for feedback if necessary.
     *
     * @param promptView The prompting view.
     * @param mainView   The landing view.
     * @param fadeOut    Whether to fade out the prompt view or not.
     */
    public void promptFeedbackOnFavoriteIfNecessary(FeedbackBannerView promptView, View mainView, boolean fadeOut) {
        if (mayRequestFeedback(promptView)) {
            int hearts = favorites.getFavoritesCount();
            if(hearts >= HEARTS_NEEDED) {
                promptView.show(mainView, fadeOut);
                // Resetting sessions to zero means the next prompt needs another 8 sessions.
                storage.putSessions(0);
            }
        }
    }

    /**
     * Prompts a user for feedback on lead submission if necessary.
     *
     * @param promptView The prompting view.
     * @param mainView   The landing view.
     * @param fadeOut    Whether to fade out the prompt view or not.
     */
    public void promptFeedbackOnLeadSubmissionIfNecessary(FeedbackBannerView promptView, View mainView, boolean fadeOut) {
        if (mayRequestFeedback(promptView)) {
            // Two or more stored submitted VINs qualify.
            int leadSubmissions = storage.getSubmittedVins().size();
            if(leadSubmissions >= MIN_SUBMISSIONS) {
                promptView.show(mainView, fadeOut);
                storage.putSessions(0);
            }
        }
    }

    /**
     * All must hold: the banner exists and isn't showing, no feedback is recorded, and at least 8
     * sessions are counted.
     */
    private boolean mayRequestFeedback(FeedbackBannerView promptView) {
        return (promptView != null &&
                !promptView.isShown() &&
                !storage.wasFeedbackReceived() &&
                storage.getSessions() >= MIN_SESSIONS);
    }

    /**
     * Find a play store intent
     * @return An intent for the play store, but null if no such intent exists.
     */
    @Nullable
    public static Intent getPlayStoreIntent() {
        String packageName = AutoList.getAppContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The match is exact and case-sensitive, so only "Amazon" gets the Amazon store scheme.
        if (Build.MANUFACTURER.equals("Amazon")) {
            intent.setData(Uri.parse("amzn://apps/android?p=" + packageName));
        }
        else {
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }

        // See if a Compatible Play Store application is installed
        if (intent.resolveActivity(AutoList.getAppContext().getPackageManager()) == null) {
            // If those fail, fallback to checking for the website version
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        }

        // Return an option if applicable
        if (intent.resolveActivity(AutoList.getAppContext().getPackageManager()) != null) {
            // Null when neither a store app nor a browser can open the link, so callers must check
            // before starting it.
            return intent;
        }
        // Otherwise if none found, return nothing
        else {
            return null;
        }
    }

    /**
     * Returns an email intent for general feedback, or {@code null} if no intent could be found to handle the request.
     */
    public Intent getEmailFeedbackIntent() {
        return getEmailIntent("Feedback", null, R.string.email_mailto_feedback);
    }

    /**
     * Returns an email intent for email support, or {@code null} if no intent could be found to handle the request.
     */
    public Intent getEmailSupportIntent(String email) {
        return getEmailIntent("Email Change", String.format("I would like to update my email address from %s to: ", email), R.string.email_mailto_support);
    }

    /**
     * Dynamically builds an email intent
     *
     * @param subjectType text to appear in the email subject, directly following the word "Autolist Android" and a space
     * @param bodyDefaultText text to appear in the email body
     * @param emailAddress string resource holding the mailto URI of the recipient
     */
    public Intent getEmailIntent(String subjectType, String bodyDefaultText, int emailAddress) {
        Context context = AutoList.getApp();
        // A null id leaves the identifier empty. Id 42 gives "u42".
        Integer userId = storage.getUser().id;
        String userIdentifier = (userId != null ? "u" + Integer.toString(userId) : "");

        // Example: "Autolist Android Feedback <version> (<release>) - <model> u42 s:<session>
        // c:<client>".
        String subject = String.format("Autolist Android %s %s (%s) - %s %s s:%s c:%s",
                subjectType,
                AutoList.getVersionString(),
                Build.VERSION.RELEASE,
                Build.MODEL,
                userIdentifier,
                EventsLogger.sessionGuid,
                storage.getClientGuid());

        Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
        // The resource must hold a mailto URI. ACTION_SENDTO uses it to pick email apps.
        feedbackIntent.setData(Uri.parse(context.getString(emailAddress)));
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        if (bodyDefaultText != null) {
            feedbackIntent.putExtra(Intent.EXTRA_TEXT, bodyDefaultText);
        }

        // Null when no app handles the mailto intent.
        if (feedbackIntent.resolveActivity(context.getPackageManager()) != null) {
            return feedbackIntent;
        }

        return null;
    }

    /**
     * Returns an email intent for reporting a listing, or {@code null} if no intent could be found to handle the
     * request.
     */
    public Intent getEmailReportListingIntent(String vin, String body) {

        Context context = AutoList.getApp();
        String subject = context.getString(R.string.report_listing_email_subject, vin);

        String defaultBody = context.getString(R.string.report_listing_email_body,
                vin,
                storage.getUser().id,
                EventsLogger.sessionGuid);

        // The caller's text is appended directly after the default body, with no separator.
        String fullBody = defaultBody + body;

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(context.getString(R.string.email_mailto_feedback)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, fullBody);

        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            return emailIntent;
        }
        return null;
    }

    /**
     * Displays a dialog notifying users that their email could not be changed.
     */
    public void showEmailChangeErrorDialog(Context context, String email) {
        AlertDialog.Builder unableToChangeEmailDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.unable_to_change_email_dialog_title)
                .setMessage(R.string.unable_to_change_email_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.contact_support, (dialogInterface, i) -> {
                    // No intent is returned when no email app is available
                    Intent supportIntent = getEmailSupportIntent(email);
                    if (supportIntent != null) {
                        context.startActivity(supportIntent);
                    }
                });

        ViewUtils.showAlertDialog(unableToChangeEmailDialog, true);
    }
}
