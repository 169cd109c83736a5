/*
 * Upper range limit that adds nothing to RangeLimitParam except its own type.
 */
package com.valrilor.autolist.utils.params;

public class MaxParam extends RangeLimitParam {
    public MaxParam(String name, String defaultLabel, boolean defaultHigh) {
        super(name, defaultLabel, defaultHigh);
    }
}
