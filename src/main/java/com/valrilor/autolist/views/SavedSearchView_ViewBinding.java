/*
 * Wires a SavedSearchView to its layout. The constructor stores the count, summary and title text
 * views and the more link in the view's fields, attaches click handlers that forward to the view's
 * handler methods, and reads the two count colours from the layout's Context. The more, view, edit
 * and delete controls are wired only when the layout contains them. Each wired view is kept in a
 * reference field so that unbind can detach its listener. unbind may run once per binding; it
 * clears the view fields and listeners, so the layout no longer calls back into the view.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class SavedSearchView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     * SmartAlertView_ViewBinding declares its own target, so each class checks its own field.
     */
    public SavedSearchView target;
    public View moreLinkRef;
    public View wrapperRef;
    public View viewButtonRef;
    public View editButtonRef;
    public View deleteButtonRef;

    public SavedSearchView_ViewBinding(final SavedSearchView savedSearchView, View view) {
        this.target = savedSearchView;
        savedSearchView.countView = (TextView) view.findViewById(R.id.saved_search_count);
        savedSearchView.summaryView = (TextView) view.findViewById(R.id.saved_search_summary);
        savedSearchView.titleView = (TextView) view.findViewById(R.id.saved_search_title);

        // The moreLink field is assigned even when the lookup returns null, but the listener and
        // reference are set only when the view exists.
        View moreLinkView = view.findViewById(R.id.saved_search_more);
        savedSearchView.moreLink = moreLinkView;
        if (moreLinkView != null) {
            this.moreLinkRef = moreLinkView;
            moreLinkView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    savedSearchView.onSavedSearchMore(p0);
                }
            });
        }

        // Unlike the other controls, the wrapper is wired without a null check, so the layout must
        // contain saved_search_wrapper or this line throws NullPointerException.
        this.wrapperRef = view.findViewById(R.id.saved_search_wrapper);
        this.wrapperRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                savedSearchView.onSavedSearchClick();
            }
        });

        View viewBtnView = view.findViewById(R.id.saved_search_view);
        if (viewBtnView != null) {
            this.viewButtonRef = viewBtnView;
            viewBtnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0) {
                    savedSearchView.onSavedSearchView();
                }
            });
        }

        View editBtnView = view.findViewById(R.id.saved_search_edit);
        if (editBtnView != null) {
            this.editButtonRef = editBtnView;
            editBtnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0) {
                    savedSearchView.onSavedSearchEdit();
                }
            });
        }

        View deleteBtnView = view.findViewById(R.id.saved_search_delete);
        if (deleteBtnView != null) {
            this.deleteButtonRef = deleteBtnView;
            deleteBtnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0) {
                    savedSearchView.onSavedSearchDelete();
                }
            });
        }

        Context context = view.getContext();
        // The count colours are resolved once here; Context.getColor requires API level 23 or
        // later.
        savedSearchView.countPositiveColor = context.getColor(R.color.autolist_red);
        savedSearchView.countZeroColor = context.getColor(R.color.autolist_gray_light);
    }

    @Override
    public void unbind() {
        SavedSearchView savedSearchView = this.target;
        if (savedSearchView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        savedSearchView.countView = null;
        savedSearchView.summaryView = null;
        savedSearchView.titleView = null;
        savedSearchView.moreLink = null;
        // A reference is non-null only if the constructor attached a listener, so these checks
        // mirror the optional lookups above.
        View refView = this.moreLinkRef;
        if (refView != null) {
            refView.setOnClickListener(null);
            this.moreLinkRef = null;
        }
        // No null check, matching the unconditional wiring of the wrapper in the constructor.
        this.wrapperRef.setOnClickListener(null);
        this.wrapperRef = null;
        View refView2 = this.viewButtonRef;
        if (refView2 != null) {
            refView2.setOnClickListener(null);
            this.viewButtonRef = null;
        }
        View refView3 = this.editButtonRef;
        if (refView3 != null) {
            refView3.setOnClickListener(null);
            this.editButtonRef = null;
        }
        View refView4 = this.deleteButtonRef;
        if (refView4 != null) {
            refView4.setOnClickListener(null);
            this.deleteButtonRef = null;
        }
    }
}
