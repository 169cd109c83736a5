/*
 * Finds the suggestion text view and its change link by id in the source view, reads the change
 * string from the source's resources, and stores all three on the target EmailSuggestionView.
 * unbind nulls the two view fields and the held target but leaves the string field as is. A second
 * unbind throws IllegalStateException.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class EmailSuggestionView_ViewBinding implements Unbinder {

    private EmailSuggestionView target;

    public EmailSuggestionView_ViewBinding(EmailSuggestionView target, View source) {
        this.target = target;

        target.emailSuggestionTextView = (TextView) source.findViewById(R.id.text_view_email_suggestion);
        target.emailSuggestionChangeTextView = (TextView) source.findViewById(R.id.text_view_email_suggestion_change);
        target.changeString = source.getContext().getResources().getString(R.string.change);
    }

    @Override
    public final void unbind() {
        EmailSuggestionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emailSuggestionTextView = null;
        target.emailSuggestionChangeTextView = null;
    }
}
