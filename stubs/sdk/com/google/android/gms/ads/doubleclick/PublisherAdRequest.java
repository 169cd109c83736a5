// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest (the SDK is not served whole by any registry): keeps its targeting.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;
import android.text.TextUtils;
import java.util.List;

public final class PublisherAdRequest {
    private final Bundle customTargeting;

    private PublisherAdRequest(Bundle customTargeting) {
        this.customTargeting = customTargeting;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) customTargeting.putString(key, TextUtils.join(",", values));
            return this;
        }

        /**
         * The content URL is dropped here, unlike the SDK's request, which keeps it.
         */
        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        /** Extras for a mediation adapter, e.g. AdMobAdapter; no adapter runs here. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(new Bundle(customTargeting));
        }
    }
}
