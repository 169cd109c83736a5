/*
 * Wires the close button of a PostLeadDismissalFragment. A debounced click calls
 * dismissInternal(false, false). The binding keeps the button so that unbind() can detach the
 * listener.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class PostLeadDismissalFragment_ViewBinding implements Unbinder {
  public PostLeadDismissalFragment target;

  /**
   * This field is kept only so that unbind() can remove the click listener, which holds a
   * reference to the fragment.
   */
  public View closeButton;

  public PostLeadDismissalFragment_ViewBinding(final PostLeadDismissalFragment target,
      View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.post_lead_dismissal_close_button);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismissInternal(false, false);
      }
    });
  }

  @Override
  public void unbind() {
    PostLeadDismissalFragment target = this.target;
    // Calling unbind() twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
