// Stand-in for the Snowplow tracker's DeepLinkReceived event: the opened URL and its referrer.
package com.snowplowanalytics.snowplow.event;

public class DeepLinkReceived implements Event {
    public final String url;
    public String referrer;

    public DeepLinkReceived(String url) {
        this.url = url;
    }
}
