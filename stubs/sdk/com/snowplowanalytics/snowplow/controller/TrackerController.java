// Stand-in for the Snowplow tracker's TrackerController.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.Event;

public interface TrackerController {
    void track(Event event);

    GlobalContextsController getGlobalContexts();
}
