// Stand-in for Firebase Performance Monitoring's OkHttp wrapper, which no registry serves: hands the call straight to OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
