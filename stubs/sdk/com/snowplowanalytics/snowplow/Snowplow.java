// Stand-in for the Snowplow Android tracker's Snowplow entry point (the served tracker is 1.x, without this API): the tracker keeps its settings and global contexts; there is no collector here, so events go nowhere.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.GlobalContextsController;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Snowplow {
    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, NetworkConfiguration network, Configuration... configurations) {
        Map<String, GlobalContext> contexts = new LinkedHashMap<>();
        for (Configuration c : configurations) {
            if (c instanceof GlobalContextsConfiguration) {
                contexts.putAll(((GlobalContextsConfiguration) c).getContextGenerators());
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
        return new TrackerController() {
            @Override
            public void track(Event event) {
            }

            @Override
            public GlobalContextsController getGlobalContexts() {
                return globalContexts;
            }
        };
    }
}
