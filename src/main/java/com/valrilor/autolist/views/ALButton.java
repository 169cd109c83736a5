/*
 * The frame holds the inflated button and a hidden progress bar. setLoading(true) saves the label,
 * blanks the button and shows the bar. The listener is reached only through a wrapper on the inner
 * button, which drops clicks while loading and passes the ALButton itself as the clicked view.
 * setText during loading updates the saved label, and the button picks it up when loading ends.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.valrilor.autolist.R;
import com.valrilor.autolist.databinding.ViewAlButtonBinding;

/**
 * The app's button: view_al_button's MaterialButton (id button) with a loading state (its progress
 * bar in place of the text, clicks ignored) and the app's secondary styles.
 */
public class ALButton extends FrameLayout {
    public enum ButtonStyle { SECONDARY_BLUE, SECONDARY_OUTLINED }

    private final ViewAlButtonBinding binding;
    private View.OnClickListener clickListener;
    private boolean loading;
    private CharSequence textBeforeLoading;

    public ALButton(Context context) {
        this(context, null);
    }

    public ALButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ALButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's views are attached to this frame, so the progress bar's layout params are
        // FrameLayout ones and the cast below holds.
        binding = ViewAlButtonBinding.inflate(LayoutInflater.from(context), this);
        binding.progressBar.setVisibility(GONE);
        ((LayoutParams) binding.progressBar.getLayoutParams()).gravity = android.view.Gravity.CENTER;
        // Reads android:text from XML so that a label set in a layout reaches the inner button;
        // with no such attribute, the button gets null text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        binding.button.setText(a.getText(0));
        a.recycle();
    }

    /**
     * Empty while loading, because the button's text is cleared then; the label waits in
     * textBeforeLoading.
     */
    public CharSequence getText() {
        return binding.button.getText();
    }

    /** While loading, the text is kept for the end of the loading. */
    public void setText(CharSequence text) {
        if (loading) {
            textBeforeLoading = text;
        } else {
            binding.button.setText(text);
        }
    }

    public void setText(int resId) {
        setText(getResources().getText(resId));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.button.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        // A null listener removes the inner button's listener entirely instead of installing the
        // wrapper.
        binding.button.setOnClickListener(listener == null ? null : view -> dispatchClickToButton(this, view));
    }

    /** A click on the ALButton is its button's click. */
    @Override
    public boolean performClick() {
        return binding.button.performClick();
    }

    /**
     * The click is ignored while loading or when no listener is set; the listener receives the
     * ALButton, not the inner view passed in here.
     */
    public static void dispatchClickToButton(ALButton button, View view) {
        if (!button.loading && button.clickListener != null) {
            button.clickListener.onClick(button);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // The guard keeps the saved label: a second setLoading(true) would otherwise save the
        // blanked text and lose the label.
        if (loading == this.loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            textBeforeLoading = binding.button.getText();
            binding.button.setText(null);
            binding.progressBar.setVisibility(VISIBLE);
        } else {
            binding.progressBar.setVisibility(GONE);
            binding.button.setText(textBeforeLoading);
        }
    }

    public void setButtonStyle(ButtonStyle style) {
        MaterialButton button = binding.button;
        int blue = ContextCompat.getColor(getContext(), R.color.ALBLUE1);
        switch (style) {
            case SECONDARY_BLUE:
                button.setBackgroundTintList(ColorStateList.valueOf(blue));
                button.setTextColor(Color.WHITE);
                button.setStrokeWidth(0);
                break;
            case SECONDARY_OUTLINED:
                button.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                button.setTextColor(blue);
                button.setStrokeColor(ColorStateList.valueOf(blue));
                // One dp of stroke in whole pixels; density 2.625 rounds to 3 px. SECONDARY_BLUE
                // sets the width to 0, which clears a stroke left by this style.
                button.setStrokeWidth(Math.round(getResources().getDisplayMetrics().density));
                break;
        }
    }
}
