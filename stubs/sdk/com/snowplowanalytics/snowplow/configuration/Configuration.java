// Stand-in for the Snowplow Android tracker's Configuration (the served tracker is 1.x, without this API): what every tracker setting is.
package com.snowplowanalytics.snowplow.configuration;

public interface Configuration {
}
