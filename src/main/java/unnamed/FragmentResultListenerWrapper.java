/*
 * Adapts a two-argument Kotlin function to the AnalyticsListener onEvent callback, with kind
 * choosing how the function is run.
 */
package unnamed;

import android.os.Bundle;

import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment$onBackPressedCallback$1;

import kotlin.jvm.functions.Function2;

public final class FragmentResultListenerWrapper implements AnalyticsListener {
    public final Function2 action;
    public final int kind;

    public FragmentResultListenerWrapper(Function2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // unnamed.AnalyticsListener
    public final void onEvent(String key, Bundle bundle) {
        int i = this.kind;
        Function2 function2 = this.action;
        switch (i) {
            // getClass throws NullPointerException on a null key or bundle, so kind 0 never calls
            // the function with null.
            case 0:
                key.getClass();
                bundle.getClass();
                function2.invoke(key, bundle);
                return;
            // Every other kind passes the function, key and bundle unchecked to the static helper
            // handleOnBackPressed$lambda$0 on the survey email fragment's back-press callback
            // class.
            default:
                SurveyEmailCaptureFragment$onBackPressedCallback$1.handleOnBackPressed$lambda$0(function2, key, bundle);
                return;
        }
    }
}
