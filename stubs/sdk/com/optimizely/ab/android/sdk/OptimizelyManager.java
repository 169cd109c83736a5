// Stand-in for the Optimizely Android SDK's OptimizelyManager (the served Android SDK is 3.x, older than the code): Optimizely's datafile service can't be reached here, so the datafile is fetched from the URL that the app's string resource "optimizely_datafile_url" names (the backend stand-in on this machine, the SDK key in place of its argument); without it, or when the fetch fails, the client has no datafile and stays invalid.
package com.optimizely.ab.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.optimizely.ab.Optimizely;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class OptimizelyManager {
    private final String sdkKey;

    OptimizelyManager(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fetches the datafile off the main thread, then starts the listener on the main thread. */
    public void initialize(Context context, Integer datafileRes, OptimizelyStartListener listener) {
        // datafileRes is ignored here, unlike the SDK, which falls back to the datafile in that
        // raw resource when none is cached or downloaded.
        int setting = context.getResources().getIdentifier("optimizely_datafile_url", "string", context.getPackageName());
        String url = setting == 0 ? null : context.getString(setting, sdkKey);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String datafile = url == null ? null : download(url);
            Optimizely optimizely = datafile == null
                    ? Optimizely.builder().build()
                    : Optimizely.builder().withDatafile(datafile).build();
            OptimizelyClient client = new OptimizelyClient(optimizely);
            if (listener != null) {
                main.post(() -> listener.onStart(client));
            }
        }, "optimizely-datafile").start();
    }

    private static String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return connection.getResponseCode() == 200 ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        private String sdkKey;

        public Builder withSDKKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        /**
         * The interval is ignored and the datafile is fetched only once, unlike the SDK, which
         * schedules periodic background downloads.
         */
        public Builder withDatafileDownloadInterval(long interval, TimeUnit unit) {
            return this;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(sdkKey);
        }
    }
}
