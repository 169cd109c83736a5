/*
 * Header for auth forms with a title and an optional subtitle. Construction inflates the layout,
 * binds both TextViews, then applies the title and subtitle attributes from XML; the setters later
 * change them by string resource id.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;

public class AuthFormTitleView extends RelativeLayout {

    @BindView(R.id.text_view_auth_form_title) TextView authFormTitleTextView;
    @BindView(R.id.text_view_auth_form_subtitle) TextView authFormSubtitleTextView;

    public AuthFormTitleView(Context context) {
        super(context);
        init(context, null);
    }

    public AuthFormTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AuthFormTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        inflate(context, getLayoutResourceId(), this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuthFormTitleView);

            // Attribute indices within R.styleable.AuthFormTitleView: 1 = title, 0 = subtitle
            String title = a.getString(1);
            // A missing title attribute leaves whatever text the layout gives the title view.
            if (title != null) {
                authFormTitleTextView.setText(title);
            }

            String subtitle = a.getString(0);
            // Only a present subtitle forces the view visible; without one its visibility stays as
            // the layout sets it until setSubtitleVisible changes it.
            if (subtitle != null) {
                authFormSubtitleTextView.setText(subtitle);
                authFormSubtitleTextView.setVisibility(VISIBLE);
            }

            a.recycle();
        }
    }

    public void setTitle(int resId) {
        authFormTitleTextView.setText(this.getContext().getString(resId));
    }

    /**
     * Changes only the text; a hidden subtitle stays hidden until setSubtitleVisible(true).
     */
    public void setSubtitle(int resId) {
        authFormSubtitleTextView.setText(this.getContext().getString(resId));
    }

    public void setSubtitleVisible(boolean isVisible) {
        // false uses GONE, so the hidden subtitle takes no space in the layout.
        authFormSubtitleTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    protected int getLayoutResourceId() {
        return R.layout.widget_auth_form_title;
    }
}
