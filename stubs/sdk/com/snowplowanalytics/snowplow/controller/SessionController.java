// Stand-in for the Snowplow tracker's SessionController: the client session the tracker's events belong to.
package com.snowplowanalytics.snowplow.controller;

public interface SessionController {
    String getSessionId();
}
