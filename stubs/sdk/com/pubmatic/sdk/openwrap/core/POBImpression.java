// Stand-in for PubMatic OpenWrap's POBImpression: the custom targeting sent with an ad request.
package com.pubmatic.sdk.openwrap.core;

import java.util.List;
import java.util.Map;

public class POBImpression {
    private Map<String, List<String>> customParams;

    public void setCustomParam(Map<String, List<String>> customParams) {
        this.customParams = customParams;
    }

    public Map<String, List<String>> getCustomParam() {
        return customParams;
    }
}
