// Stand-in for the Snowplow tracker's Event: what a tracker sends.
package com.snowplowanalytics.snowplow.event;

public interface Event {
}
