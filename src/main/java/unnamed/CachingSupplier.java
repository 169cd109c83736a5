/*
 * Memoizes a delegate supplier: the first get runs the delegate once under a lock, caches its
 * result in value and clears the delegate, so every later get returns the cached value without
 * locking.
 */
package unnamed;

public final class CachingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public final Object lock = new Object();

    public Object value;

    public CachingSupplier(ValueSupplier valueSupplier) {
        valueSupplier.getClass();
        this.delegate = valueSupplier;
    }

    @Override
    public final Object get() {
        if (this.delegate != null) {
            synchronized (this.lock) {
                // Re-checked inside the lock so two threads that both saw a non-null delegate run
                // it only once.
                if (this.delegate != null) {
                    Object t = this.delegate.get();
                    this.value = t;
                    // Clearing the volatile field after writing value makes value visible to
                    // threads that then skip the lock.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        return new StringBuilder("Suppliers.memoize(").append(obj == null ? "<supplier that returned " + this.value + ">" : obj).append(")").toString();
    }
}
