// Stand-in for the Optimizely Android SDK's OptimizelyManager (the served Android SDK is 3.x, older than the code): Optimizely's datafile service can't be reached here, so the client it starts has no datafile and stays invalid.
package com.optimizely.ab.android.sdk;

import android.content.Context;

import com.optimizely.ab.Optimizely;

import java.util.concurrent.TimeUnit;

public class OptimizelyManager {
    private final String sdkKey;

    OptimizelyManager(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void initialize(Context context, Integer datafileRes, OptimizelyStartListener listener) {
        OptimizelyClient client = new OptimizelyClient(Optimizely.builder().build());
        if (listener != null) {
            listener.onStart(client);
        }
    }

    public static class Builder {
        private String sdkKey;

        public Builder withSDKKey(String sdkKey) {
            this.sdkKey = sdkKey;
            return this;
        }

        public Builder withDatafileDownloadInterval(long interval, TimeUnit unit) {
            return this;
        }

        public OptimizelyManager build(Context context) {
            return new OptimizelyManager(sdkKey);
        }
    }
}
