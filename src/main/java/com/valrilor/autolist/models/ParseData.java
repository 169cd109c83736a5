package com.valrilor.autolist.models;

import android.net.Uri;

public class ParseData extends BasicGsonObject {
    public String push_hash;
    public String uri;
    public String alert;
    public String title;

    /**
     * Returns the parsed Uri from {@link ParseData#uri}, if one is set.  Returns {@code null} otherwise
     *
     * @return the parsed Uri, {@code null} if not set.
     */
    public Uri getUri() {
        // Uri.parse throws NullPointerException on a null string, so an unset uri gives null here.
        try {
            return Uri.parse(uri);
        } catch(NullPointerException e) {
            return null;
        }
    }
}
