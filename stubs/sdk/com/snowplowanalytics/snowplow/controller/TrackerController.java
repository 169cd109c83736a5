// Stand-in for the Snowplow tracker's TrackerController.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.Event;

public interface TrackerController {
    void track(Event event);

    GlobalContextsController getGlobalContexts();

    SubjectController getSubject();

    /** The session, when the tracker keeps one (its session context is on); else null. */
    SessionController getSession();

    boolean getUserAnonymisation();

    void setUserAnonymisation(boolean userAnonymisation);
}
