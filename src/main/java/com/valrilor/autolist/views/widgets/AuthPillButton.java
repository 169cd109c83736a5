/*
 * Pill-shaped button for auth screens with an optional logo, a label and a loading spinner.
 * Construction inflates the layout, binds its views and default color, then styles it from XML
 * attributes for logo, text and background color. setLoading swaps the label for the spinner and
 * disables the button while loading.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;

public class AuthPillButton extends RelativeLayout {

    @BindView(R.id.image_view_pill_logo) ImageView pillLogoImageView;
    @BindView(R.id.text_view_pill_text) TextView pillTextView;
    @BindView(R.id.small_progress_bar) ProgressBar loadingSpinner;

    @BindColor(R.color.email_login) int defaultBackgroundColor;

    public AuthPillButton(Context context) {
        super(context);
        init(context, null);
    }

    public AuthPillButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AuthPillButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        inflate(context, getLayoutResourceId(), this);
        ButterKnife.bind(this);

        // Only buttons built from XML get the styling and pill background below; the
        // single-argument constructor skips all of it.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuthPillButton);

            // Attribute indices within R.styleable.AuthPillButton: 0 = background color, 1 = logo, 2 = text
            Drawable logo = a.getDrawable(1);
            if (logo != null) {
                pillLogoImageView.setImageDrawable(logo);
            } else {
                pillLogoImageView.setVisibility(GONE);
                pillTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                pillTextView.setTypeface(pillTextView.getTypeface(), Typeface.BOLD);
            }

            String text = a.getString(2);
            // A missing text attribute gives null, which leaves the label empty.
            if (pillTextView != null) {
                pillTextView.setText(text);
            }

            // Falls back to the bound email_login color when the attribute is absent, so
            // defaultBackgroundColor must already be bound by ButterKnife.bind above.
            int backgroundColor = a.getColor(0,
                    defaultBackgroundColor);
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setShape(GradientDrawable.RECTANGLE);
            // Radius of 120 pixels, so a button up to 240 pixels tall gets fully rounded ends.
            bgShape.setCornerRadius(120f);
            bgShape.setColor(backgroundColor);
            setBackground(bgShape);

            a.recycle();
        }
    }

    public void setText(String text) {
        pillTextView.setText(text);
    }

    public void setText(int resId) {
        pillTextView.setText(resId);
    }

    public void setLoading(boolean loading) {
        loadingSpinner.setVisibility(loading ? VISIBLE : GONE);
        pillTextView.setVisibility(loading ? GONE : VISIBLE);
        // Disabled while loading so taps do nothing; setLoading(false) enables it again whatever
        // its state was before.
        setEnabled(!loading);
    }

    protected int getLayoutResourceId() {
        return R.layout.widget_auth_pill_button;
    }

}
