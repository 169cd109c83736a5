/*
 * Wires the bottom link of a ConnectionErrorView so that a click calls the view's bottom-link
 * handler through a debouncing listener. It keeps a reference to the link so that unbind can
 * detach the listener. A second unbind throws IllegalStateException.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class ConnectionErrorView_ViewBinding implements Unbinder {

    private ConnectionErrorView target;

    private View textViewBottomLink;

    public ConnectionErrorView_ViewBinding(final ConnectionErrorView target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.text_view_connection_error_bottom_link);
        textViewBottomLink = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one that
        // was just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomLinkClick$app_release();
            }
        });
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listener stops later clicks from reaching the released target.
        this.textViewBottomLink.setOnClickListener((View.OnClickListener) null);
        this.textViewBottomLink = null;
    }
}
