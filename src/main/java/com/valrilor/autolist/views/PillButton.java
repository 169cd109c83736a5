package com.valrilor.autolist.views;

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

/**
 * Rounded button with an optional logo, text and a loading spinner. Subclasses can supply another
 * layout through getLayoutResourceId().
 */
public class PillButton extends RelativeLayout {
  @BindView(R.id.image_view_pill_logo)
  ImageView pillLogoImageView;

  @BindView(R.id.text_view_pill_text)
  TextView pillTextView;

  @BindView(R.id.small_progress_bar)
  ProgressBar loadingSpinner;

  @BindColor(R.color.email_login)
  int defaultBackgroundColor;

  public PillButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  protected void init(Context context, AttributeSet attrs) {
    // Runs from the constructor, so a subclass override of getLayoutResourceId() cannot rely on
    // that subclass's own fields yet.
    inflate(context, getLayoutResourceId(), this);
    ButterKnife.bind(this);
    // Without attributes, no logo, text or background color is applied.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PillButton);
      // Styleable indices: 0 is the background color, 1 the logo drawable, 2 the text.
      Drawable drawable = typedArray.getDrawable(1);

      // Without a logo in the xml, the logo is hidden and the text is centered and bold
      if (drawable != null) {
        pillLogoImageView.setImageDrawable(drawable);
      } else {
        pillLogoImageView.setVisibility(GONE);
        pillTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        pillTextView.setTypeface(pillTextView.getTypeface(), Typeface.BOLD);
      }

      String buttonText = typedArray.getString(2);
      if (pillTextView != null) {
        pillTextView.setText(buttonText);
      }

      // Falls back to the bound default color when the attributes give no color.
      int buttonColor =
          typedArray.getColor(0, defaultBackgroundColor);
      setBackgroundColor(buttonColor);

      typedArray.recycle();
    }
  }

  /**
   * Convenience method for setting the text of the button
   *
   * @param buttonText button text
   */
  public void setText(String buttonText) {
    pillTextView.setText(buttonText);
  }

  /**
   * Convenience method for setting the text of the button
   *
   * @param textId button text string resource
   */
  public void setText(int textId) {
    pillTextView.setText(textId);
  }

  /**
   * Set the background color of the view
   *
   * @param color color of the pill
   */
  @Override
  public void setBackgroundColor(int color) {
    // Rounded pill shape filled with the given color
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    // The radius is 120 px, so on a view no taller than 240 px both ends become fully round.
    gradientDrawable.setCornerRadius(120);
    gradientDrawable.setColor(color);
    setBackground(gradientDrawable);
  }

  /**
   * Sets the loading spinner in the button and hides the text.
   *
   * @param loading visibility state
   */
  public void setLoading(boolean loading) {
    // Loading also disables the button, so it cannot be pressed while the spinner shows.
    loadingSpinner.setVisibility(loading ? VISIBLE : GONE);
    pillTextView.setVisibility(loading ? GONE : VISIBLE);
    setEnabled(!loading);
  }

  protected int getLayoutResourceId() {
    return R.layout.widget_auth_pill_button;
  }
}
