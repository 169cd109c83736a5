/*
 * A compound view that shows a title and an optional subtitle. The text comes from XML attributes
 * when the view is built, and setters can change it later. The constructor calls init, which
 * inflates the layout from getLayoutResourceId into this view, binds both text views, and then
 * reads the styled attributes. Binding has to come before the attribute step because that step
 * writes into the bound views. A subclass can override getLayoutResourceId to use another layout,
 * as long as that layout keeps both text view ids.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;

/**
 * Form title view that supports title and subtitle text
 */
public class FormTitleView extends RelativeLayout {

    @BindView(R.id.text_view_auth_form_title)
    TextView formTitleTextView;

    @BindView(R.id.text_view_auth_form_subtitle)
    TextView formSubtitleTextView;

    public FormTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        inflate(context, getLayoutResourceId(), this);

        ButterKnife.bind(FormTitleView.this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormTitleView);

            // Index 1: title attribute
            String formTitle = typedArray.getString(1);
            // If the title attribute is missing, the layout's own text is left as it is rather
            // than cleared.
            if (formTitle != null) {
                formTitleTextView.setText(formTitle);
            }
            // Index 0: subtitle attribute
            String formSubtitle = typedArray.getString(0);
            // The subtitle is forced visible only when the attribute gives it text. Otherwise it
            // keeps the visibility set by the layout.
            if (formSubtitle != null) {
                formSubtitleTextView.setText(formSubtitle);
                formSubtitleTextView.setVisibility(VISIBLE);
            }
            typedArray.recycle();
        }
    }

    public void setTitle(int stringResourceId) {
        formTitleTextView.setText(getContext().getString(stringResourceId));
    }

    public void setTitle(String text) {
        formTitleTextView.setText(text);
    }

    /**
     * TextView.setTextSize(float) reads the value in scaled pixels (sp).
     */
    public void setTitleSize(float size) {
        formTitleTextView.setTextSize(size);
    }

    public void setSubtitle(int stringResourceId) {
        formSubtitleTextView.setText(getContext().getString(stringResourceId));
    }

    /**
     * This does not change visibility. Call setSubtitleVisible(true) as well if the subtitle is
     * hidden.
     */
    public void setSubtitle(String text) {
        formSubtitleTextView.setText(text);
    }

    public void setSubtitleVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden subtitle takes up no space.
        formSubtitleTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    protected int getLayoutResourceId() {
        return R.layout.widget_auth_form_title;
    }

}
