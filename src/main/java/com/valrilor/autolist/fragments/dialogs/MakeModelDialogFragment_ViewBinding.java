/*
 * Binds the make and model dialog's progress view, filter field, clear button and list. Editor
 * actions on the filter are routed to the fragment, and debounced clear-button taps go to
 * clearFilter. unbind nulls the fragment's fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class MakeModelDialogFragment_ViewBinding implements Unbinder {
  public MakeModelDialogFragment target;

  public View filterTextView;

  public View clearFilterButton;

  public MakeModelDialogFragment_ViewBinding(final MakeModelDialogFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = source.findViewById(R.id.make_model_progress);
    view = source.findViewById(R.id.make_model_filter);
    // The filter is cast to EditText for the fragment but kept here as a plain View, so unbind
    // casts it back to TextView to remove the editor listener.
    target.filterTextView = (EditText)view;
    filterTextView = view;
    ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's boolean is returned unchanged, so the fragment alone decides whether the
        // editor action counts as handled.
        return target.onFilterEditorAction(p0, p1, p2);
      }
    });
    view = source.findViewById(R.id.make_model_clear_filter_button);
    target.clearFilterButton = view;
    clearFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilter();
      }
    });
    target.recyclerView = (RecyclerView)source.findViewById(R.id.make_model_recycler_view);
  }

  @Override
  public void unbind() {
    MakeModelDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.filterTextView = null;
    target.clearFilterButton = null;
    target.recyclerView = null;

    ((TextView)filterTextView).setOnEditorActionListener(null);
    filterTextView = null;
    clearFilterButton.setOnClickListener(null);
    clearFilterButton = null;
  }
}
