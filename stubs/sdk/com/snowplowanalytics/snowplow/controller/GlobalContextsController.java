// Stand-in for the Snowplow tracker's GlobalContextsController: the tagged contexts added to every event.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext;

public interface GlobalContextsController {
    boolean add(String tag, GlobalContext contextGenerator);

    GlobalContext remove(String tag);
}
