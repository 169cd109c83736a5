/*
 * Holds settings for a network request, built either as empty collections or as shared defaults
 * tied to a context and endpoint.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class NetworkRequestConfig {
    public final Object context;
    public boolean debugEnabled;
    public Object disabledFeatures;
    public String endpoint;
    public Object extras;
    public Serializable headers;
    public Object listeners;
    public Serializable pendingEvents;
    public int timeoutMillis;
    public AbstractSet enabledFeatures;


    public NetworkRequestConfig() {
        this.pendingEvents = new HashSet();
        this.context = new Bundle();
        this.headers = new HashMap();
        this.enabledFeatures = new HashSet();
        this.extras = new Bundle();
        this.disabledFeatures = new HashSet();
        this.listeners = new ArrayList();
        // This constructor sets the timeout to -1; the other one takes it from NetworkDefaults
        // instead.
        this.timeoutMillis = -1;
    }

    public NetworkRequestConfig(Context context, String str) {
        this.endpoint = str;
        this.context = context;
        // These three fields point at the NetworkDefaults objects themselves, so mutating them
        // affects every config sharing them. pendingEvents, extras, disabledFeatures and listeners
        // stay null with this constructor.
        this.headers = NetworkDefaults.httpMethod;
        this.enabledFeatures = NetworkDefaults.enabledFeatures;
        this.timeoutMillis = NetworkDefaults.timeoutMillis;
        this.debugEnabled = false;
    }
}
