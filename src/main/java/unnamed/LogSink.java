/*
 * Sink that receives a name, an int, a throwable, a byte array and a map on each call.
 */
package unnamed;

import java.util.Map;

public interface LogSink {

    void log(String name, int desc, Throwable displayArgsMap, byte[] elapsedRealtimeMillis, Map oldOpenGlVersion);
}
