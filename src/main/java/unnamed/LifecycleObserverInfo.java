/*
 * Indexes observer methods by lifecycle event and calls them by reflection. The constructor
 * inverts a handler-to-event map into per-event handler lists. invokeCallbacks runs one such list
 * on a target, passing arguments according to each method's call type. A handler's own exception
 * is rethrown through Errors with its cause, and an access failure goes through Assertions.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleObserverInfo
{
    public final HashMap eventToHandlers;
    public final HashMap handlerToEvent;
    
    public LifecycleObserverInfo(final HashMap handlerToEvent) {
        this.handlerToEvent = handlerToEvent;
        this.eventToHandlers = new HashMap();
        // Within each list, handlers keep the map's iteration order, and an event with no handlers
        // gets no key at all.
        for (final Map.Entry entry : (Set<Map.Entry>)handlerToEvent.entrySet()) {
            final Lifecycle.Event event = (Lifecycle.Event)entry.getValue();
            List value;
            if ((value = (List)this.eventToHandlers.get(event)) == null) {
                value = new ArrayList();
                this.eventToHandlers.put(event, value);
            }
            value.add((ObserverMethod)entry.getKey());
        }
    }
    
    /**
     * A null list means the event has no handlers, so the method does nothing.
     */
    public static void invokeCallbacks(final List list, final HostActivity hostActivity, final Lifecycle.Event event, final ObserverTarget target) {
        if (list != null) {
            // Handlers run from the end of the list, so a list [a, b, c] is called in the order c,
            // b, a.
            for (int i = list.size() - 1; i >= 0; --i) {
                final ObserverMethod observerMethod = (ObserverMethod)list.get(i);
                final Method method = observerMethod.method;
                try {
                    final int callType = observerMethod.callType;
                    // Call type 0 passes no arguments, 1 passes the host, and 2 passes the host
                    // and the event. Any other value skips the method.
                    if (callType != 0) {
                        if (callType != 1) {
                            if (callType == 2) {
                                method.invoke(target, hostActivity, event);
                            }
                        }
                        else {
                            method.invoke(target, hostActivity);
                        }
                    }
                    else {
                        // The null is the varargs array itself, so invoke passes zero arguments.
                        method.invoke(target, null);
                    }
                }
                catch (final InvocationTargetException ex) {
                    // The first failure ends the loop, so handlers earlier in the list are not
                    // called.
                    Errors.rethrow("Failed to call observer method", ex.getCause());
                    return;
                }
                catch (final IllegalAccessException ex2) {
                    Assertions.propagate(ex2);
                    return;
                }
            }
        }
    }
}
