/*
 * Connects a QuickPicksActivity to its layout. The constructor looks up the card stack and
 * progress bar and sends clicks on the close button and the optional overlay to the activity.
 * unbind undoes all of it. The base binding runs first during construction and last during unbind,
 * so its views stay wired while this class clears its own.
 */
package com.valrilor.autolist.activities;

import android.view.View;
import android.widget.ProgressBar;

import com.valrilor.autolist.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import butterknife.internal.DebouncingOnClickListener;

public final class QuickPicksActivity_ViewBinding extends BaseActivity_ViewBinding {
  public QuickPicksActivity target;

  /**
   * Holds the close button so unbind can remove its listener; the next field does the same for the
   * overlay and stays null when the overlay is absent.
   */
  public View view7f0a0231;

  public View view7f0a0235;

  public QuickPicksActivity_ViewBinding(final QuickPicksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardStackView = (CardStackView) source.findViewById(R.id.quick_picks_card_stack);
    target.progressBar = (ProgressBar) source.findViewById(R.id.quick_picks_progress);
    // The close button is required: if the layout lacks it, findViewById returns null and
    // setOnClickListener throws.
    view = source.findViewById(R.id.quick_picks_close_button);
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
    // The overlay is optional in this layout
    view = source.findViewById(R.id.quick_picks_dialog_overlay);
    if (view != null) {
      view7f0a0235 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onDialogOverlayClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    QuickPicksActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardStackView = null;
    target.progressBar = null;

    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
    if (view7f0a0235 != null) {
      view7f0a0235.setOnClickListener(null);
      view7f0a0235 = null;
    }

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
