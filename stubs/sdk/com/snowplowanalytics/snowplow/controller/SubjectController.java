// Stand-in for the Snowplow tracker's SubjectController: the user the tracker's events are about.
package com.snowplowanalytics.snowplow.controller;

public interface SubjectController {
    String getUserId();

    void setUserId(String userId);
}
