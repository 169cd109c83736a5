// Stand-in for the Optimizely Android SDK's OptimizelyClient: hands on to the served Optimizely core (com.optimizely.ab:core-api).
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.OptimizelyUserContext;
import com.optimizely.ab.notification.NotificationHandler;
import com.optimizely.ab.notification.UpdateConfigNotification;

import java.util.Map;

public class OptimizelyClient {
    private final Optimizely optimizely;

    OptimizelyClient(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    public boolean isValid() {
        return optimizely != null && optimizely.isValid();
    }

    /** Null while there is no valid datafile. */
    public OptimizelyUserContext createUserContext(String userId, Map<String, ?> attributes) {
        return isValid() ? optimizely.createUserContext(userId, attributes) : null;
    }

    public int addUpdateConfigNotificationHandler(NotificationHandler<UpdateConfigNotification> handler) {
        return optimizely == null ? -1 : optimizely.addUpdateConfigNotificationHandler(handler);
    }
}
