// Stand-in for the Snowplow tracker's SelfDescribing event: event data under its schema URI.
package com.snowplowanalytics.snowplow.event;

public class SelfDescribing implements Event {
    public final String schema;
    public final Object data;

    public SelfDescribing(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }
}
