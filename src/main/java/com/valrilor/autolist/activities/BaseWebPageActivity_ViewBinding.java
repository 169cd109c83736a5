/*
 * Looks up the web page activity's WebView and loading ProgressBar by id inside the given view and
 * stores them on the activity, after the base binding has run. unbind clears both fields and then
 * the base bindings. A second unbind throws IllegalStateException because target is already null.
 */
package com.valrilor.autolist.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valrilor.autolist.R;

public class BaseWebPageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseWebPageActivity target;

    public BaseWebPageActivity_ViewBinding(BaseWebPageActivity target, View view) {
        super(target, view);

        this.target = target;

        target.webView = view.findViewById(R.id.info_web_view);
        target.loader = view.findViewById(R.id.web_view_loading_progress_bar);
    }

    @Override
    public void unbind() {
        final BaseWebPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields means a repeated unbind fails at the null check above
        // instead of clearing twice.
        this.target = null;

        target.webView = null;
        target.loader = null;

        super.unbind();
    }
}
