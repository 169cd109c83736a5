/*
 * ValidatingTextFieldLayout implements this interface. Its validate returns the handler at once
 * and completes it after the valid or invalid listener has run, and its setText also reaches the
 * text change listener.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.utils.validations.OnInvalidTextEditListener;
import com.valrilor.autolist.utils.validations.OnTextChangeListener;
import com.valrilor.autolist.utils.validations.OnValidTextEditListener;
import com.valrilor.autolist.utils.validations.ValidationResponse;

/**
 * A form field that checks its own text: validate() reports to the valid or invalid edit listener
 * and completes with the result; the text change listener hears every edit.
 */
public interface ValidatingField {
    String getText();

    void setText(String text);

    OnValidTextEditListener getValidEditListener();

    void setValidEditListener(OnValidTextEditListener listener);

    OnInvalidTextEditListener getInvalidEditListener();

    void setInvalidEditListener(OnInvalidTextEditListener listener);

    OnTextChangeListener getTextChangeListener();

    void setTextChangeListener(OnTextChangeListener listener);

    ListenableFutureHandler<ValidationResponse> validate();

    /** Focuses the field when it is blank; true when it did. */
    boolean requestFocusIfBlank();

    /**
     * In ValidatingTextFieldLayout this stops pending checks and drops the listeners; a handler
     * whose check is cancelled is never completed.
     */
    void onDestroy();
}
