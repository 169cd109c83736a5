// Stand-in for Firebase Performance Monitoring's Trace, which no registry serves: a trace that reports nowhere.
package com.google.firebase.perf.metrics;

/**
 * Here start and stop record nothing, while Firebase's trace times the span between them.
 */
public class Trace {
    private final String name;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
    }

    public void stop() {
    }
}
