/*
 * Adapts a zzez object to the mq6 interface with no state beyond the delegate, which the
 * constructor sets once. Every method except d passes its arguments unchanged to one delegate
 * method and returns that method's result, so any behaviour, threading or null handling comes from
 * the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements mq6 {
    /**
     * Public, so callers can also reach the wrapped object directly; the constructor stores
     * whatever it receives without a null check.
     */
    public final zzez delegate;

    @Override
    public final void a(String first, String second, Bundle bundle) {
        this.delegate.zzi(first, second, bundle);
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }

    @Override
    public final int h(String value) {
        return this.delegate.zzF(value);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final void d(String first, String second, Bundle bundle, long timestamp) {
        // Unlike the other methods, this adds a fixed 0L as the fifth argument of zzj after the
        // caller's timestamp.
        this.delegate.zzj(first, second, bundle, timestamp, 0L);
    }

    @Override
    public final Map i(String first, String second, boolean flag) {
        return this.delegate.zzC(first, second, flag);
    }

    @Override
    public final void c(String value) {
        this.delegate.zzv(value);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void zzm(String value) {
        this.delegate.zzu(value);
    }

    @Override
    public final void b(m06 listener) {
        this.delegate.zzf(listener);
    }

    @Override
    public final void g(yu1 handler) {
        this.delegate.zzd(handler);
    }

    @Override
    public final void e(String first, String second, Bundle bundle) {
        this.delegate.zzm(first, second, bundle);
    }

    @Override
    public final List f(String first, String second) {
        return this.delegate.zzn(first, second);
    }

    public AnalyticsBridge(zzez delegate) {

        this.delegate = delegate;
    }
}
