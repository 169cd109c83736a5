// Stand-in for the Snowplow Android tracker's Snowplow entry point (the served tracker is 1.x, without this API): trackers are kept by namespace with their subject, session and global contexts; there is no collector here, so events go nowhere.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.GlobalContextsController;
import com.snowplowanalytics.snowplow.controller.SessionController;
import com.snowplowanalytics.snowplow.controller.SubjectController;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Snowplow {
    private static final String DEFAULT_NAMESPACE = "default";
    private static final Map<String, TrackerController> trackers = new HashMap<>();

    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, NetworkConfiguration network, Configuration... configurations) {
        return createTracker(context, DEFAULT_NAMESPACE, network, configurations);
    }

    /** Creates the tracker of the namespace, replacing the one registered under it before. */
    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
            Configuration... configurations) {
        Map<String, GlobalContext> contexts = new LinkedHashMap<>();
        String[] userId = new String[1];
        boolean[] anonymisation = new boolean[1];
        // Without a TrackerConfiguration the session stays off here, unlike Snowplow, whose
        // default tracker configuration turns the session context on.
        boolean sessionContext = false;
        for (Configuration c : configurations) {
            if (c instanceof GlobalContextsConfiguration) {
                contexts.putAll(((GlobalContextsConfiguration) c).getContextGenerators());
            } else if (c instanceof SubjectConfiguration) {
                userId[0] = ((SubjectConfiguration) c).getUserId();
            } else if (c instanceof TrackerConfiguration) {
                Map<String, Boolean> settings = ((TrackerConfiguration) c).getSettings();
                anonymisation[0] = Boolean.TRUE.equals(settings.get("userAnonymisation"));
                sessionContext = Boolean.TRUE.equals(settings.get("sessionContext"));
            }
        }
        GlobalContextsController globalContexts = new GlobalContextsController() {
            @Override
            public synchronized boolean add(String tag, GlobalContext contextGenerator) {
                return contexts.putIfAbsent(tag, contextGenerator) == null;
            }

            @Override
            public synchronized GlobalContext remove(String tag) {
                return contexts.remove(tag);
            }
        };
        SubjectController subject = new SubjectController() {
            @Override
            public String getUserId() {
                return userId[0];
            }

            @Override
            public void setUserId(String id) {
                userId[0] = id;
            }
        };
        // One session id lasts for the tracker's whole life here, unlike Snowplow, which starts a
        // new session after its foreground or background timeout.
        String sessionId = UUID.randomUUID().toString();
        SessionController session = sessionContext ? () -> sessionId : null;
        TrackerController tracker = new TrackerController() {
            @Override
            public void track(Event event) {
            }

            @Override
            public GlobalContextsController getGlobalContexts() {
                return globalContexts;
            }

            @Override
            public SubjectController getSubject() {
                return subject;
            }

            @Override
            public SessionController getSession() {
                return session;
            }

            @Override
            public boolean getUserAnonymisation() {
                return anonymisation[0];
            }

            @Override
            public void setUserAnonymisation(boolean userAnonymisation) {
                anonymisation[0] = userAnonymisation;
            }
        };
        synchronized (trackers) {
            trackers.put(namespace, tracker);
        }
        return tracker;
    }

    /** The tracker created under the namespace, or null before one is. */
    public static TrackerController getTracker(String namespace) {
        synchronized (trackers) {
            return trackers.get(namespace);
        }
    }
}
