package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;
import com.valrilor.autolist.R;

/**
 * The app's button: a MaterialButton with a loading state (a spinner in place of the text, clicks
 * ignored) and the app's secondary styles.
 */
public class ALButton extends MaterialButton {
    public enum ButtonStyle { SECONDARY_BLUE, SECONDARY_OUTLINED }

    private View.OnClickListener clickListener;
    private boolean loading;
    private CharSequence textBeforeLoading;
    private Drawable iconBeforeLoading;

    public ALButton(Context context) {
        super(context);
    }

    public ALButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ALButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Clicks reach the listener through dispatchClickToButton, which drops them while loading. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        super.setOnClickListener(listener == null ? null : view -> dispatchClickToButton(this, view));
    }

    public static void dispatchClickToButton(ALButton button, View view) {
        if (!button.loading && button.clickListener != null) {
            button.clickListener.onClick(view);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /** While loading, a spinner replaces the text and icon; false brings both back. */
    public void setLoading(boolean loading) {
        if (loading == this.loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            textBeforeLoading = getText();
            iconBeforeLoading = getIcon();
            CircularProgressDrawable spinner = new CircularProgressDrawable(getContext());
            spinner.setColorSchemeColors(getCurrentTextColor());
            spinner.setStyle(CircularProgressDrawable.DEFAULT);
            setText(null);
            setIconGravity(ICON_GRAVITY_TEXT_START);
            setIcon(spinner);
            spinner.start();
        } else {
            Drawable spinner = getIcon();
            if (spinner instanceof CircularProgressDrawable) {
                ((CircularProgressDrawable) spinner).stop();
            }
            setIcon(iconBeforeLoading);
            setText(textBeforeLoading);
        }
    }

    public void setButtonStyle(ButtonStyle style) {
        int blue = ContextCompat.getColor(getContext(), R.color.ALBLUE1);
        switch (style) {
            case SECONDARY_BLUE:
                setBackgroundTintList(ColorStateList.valueOf(blue));
                setTextColor(Color.WHITE);
                setStrokeWidth(0);
                break;
            case SECONDARY_OUTLINED:
                setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                setTextColor(blue);
                setStrokeColor(ColorStateList.valueOf(blue));
                setStrokeWidth(Math.round(getResources().getDisplayMetrics().density));
                break;
        }
    }
}
