/*
 * Abstract ConcurrentMap that sends putIfAbsent, two-argument remove and both replace forms
 * straight to the map from delegate(). Their atomicity is therefore whatever that map provides.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap extends DelegatingBase implements ConcurrentMap {
    public ForwardingConcurrentMap() {
    }

    @Override
    public Object putIfAbsent(Object k, Object v) {
        return delegate().putIfAbsent(k, v);
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        return delegate().remove(obj, obj2);
    }

    @Override
    public boolean replace(Object k, Object v, Object v2) {
        return delegate().replace(k, v, v2);
    }

    @Override
    public Object replace(Object k, Object v) {
        return delegate().replace(k, v);
    }

    /**
     * Subclasses supply the backing map. It is fetched again on every forwarded call.
     */
    public abstract ConcurrentMap delegate();

    /**
     * The int argument is ignored; it only gives a second constructor signature.
     */
    public ForwardingConcurrentMap(int i) {
    }
}
