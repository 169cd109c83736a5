/*
 * Builds a string only when invoke is called. Kind 0 formats a message from two clock values and a
 * skew, and kind 1 hands a stored object, a package name and a long to a static method of the SDK
 * class. The constructor chosen fixes kind and, with it, the casts invoke applies.
 */
package unnamed;

import com.appsflyer.internal.AFj1sSDK;

import kotlin.jvm.functions.Function0;

// Kotlin lambda holder; variant 0 builds a clock-skew log message.
public final class LazyMessage implements Function0 {
    public final int kind;
    public final Object subject;
    public final Comparable detail;
    public final long skewMillis;

    public LazyMessage(ClockTime subject, long skewMillis, ClockTime serverClock) {
        this.kind = 0;
        this.subject = subject;
        this.skewMillis = skewMillis;
        this.detail = serverClock;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        long skewMillis = this.skewMillis;
        Comparable detail = this.detail;
        Object subject = this.subject;

        // For kind 0, both ClockTime values appear through their toString, and skewMillis appears
        // through Durations.format, between the fixed text pieces.
        switch (kind) {
            case 0: {
                ClockTime clientClock = (ClockTime) subject;
                ClockTime serverClock = (ClockTime) detail;
                return "client clock ("
                        + clientClock
                        + ") is skewed "
                        + Durations.format(skewMillis)
                        + " from the server ("
                        + serverClock
                        + "), applying correction";
            }

            default:
                // Any kind other than 0 lands here, and only the second constructor sets kind 1,
                // so these casts match what it stored.
                AFj1sSDK sdk = (AFj1sSDK) subject;
                String packageName = (String) detail;
                return AFj1sSDK.c(sdk, packageName, skewMillis);
        }
    }

    /**
     * The long is kept in skewMillis but is only forwarded unchanged to the static call.
     */
    public LazyMessage(AFj1sSDK appsFlyerLibCore, String packageName, long skewMillis) {
        this.kind = 1;
        this.subject = appsFlyerLibCore;
        this.detail = packageName;
        this.skewMillis = skewMillis;
    }
}
