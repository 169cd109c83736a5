/*
 * Two-argument function that casts its arguments to a String and a Bundle, then calls one of four
 * static fragment handlers chosen by kind. Kinds 0, 1 and 2 map to the first, second and third
 * handlers, and any other kind goes to the default one. A non-String or non-Bundle argument fails
 * the cast before any handler runs.
 */
package unnamed;

import android.os.Bundle;

import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment;

import kotlin.jvm.functions.Function2;

public final class MonthlyPaymentAction implements Function2
{
    public final MonthlyPaymentFragment fragment;
    public final int kind;
    
    public MonthlyPaymentAction(final MonthlyPaymentFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final MonthlyPaymentFragment fragment = this.fragment;
        final String s = (String)o;
        final Bundle bundle = (Bundle)o2;
        switch (kind) {
            default: {
                return MonthlyPaymentFragment.handleDefaultResult(fragment, s, bundle);
            }
            case 2: {
                return MonthlyPaymentFragment.handleThirdResult(fragment, s, bundle);
            }
            case 1: {
                return MonthlyPaymentFragment.handleSecondResult(fragment, s, bundle);
            }
            case 0: {
                return MonthlyPaymentFragment.handleFirstResult(fragment, s, bundle);
            }
        }
    }
}
