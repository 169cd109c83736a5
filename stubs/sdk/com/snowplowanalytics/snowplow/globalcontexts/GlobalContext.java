// Stand-in for the Snowplow tracker's GlobalContext: context entities added to every event.
package com.snowplowanalytics.snowplow.globalcontexts;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.List;

public class GlobalContext {
    private final List<SelfDescribingJson> staticContexts;

    public GlobalContext(List<SelfDescribingJson> staticContexts) {
        this.staticContexts = staticContexts;
    }

    public List<SelfDescribingJson> getStaticContexts() {
        return staticContexts;
    }
}
