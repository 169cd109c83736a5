/*
 * Returns an object that runs work on the application's main thread. On API 28 and later this is
 * the platform main executor; on older releases it is a HandlerExecutor wrapping a Handler bound
 * to the main Looper. zza is the single shared instance.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

import unnamed.ContextHolder;
import unnamed.HandlerExecutor;

final class zzza implements Function0 {
    static final zzza zza = new zzza();

    private zzza() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading this field makes sure zzzy is initialized.
        zzyt ignored = zzzy.zza;
        Context applicationContext = ContextHolder.getInstance().getContext();
        // getMainExecutor exists only from API 28, hence the Handler fallback.
        if (Build.VERSION.SDK_INT >= 28) {
            return applicationContext.getMainExecutor();
        }
        Handler handler = new Handler(applicationContext.getMainLooper());
        return new HandlerExecutor(handler, 3);
    }
}
