/*
 * Counts events with a LongAdder that is reached only through reflection, so this class still
 * loads where LongAdder is absent. The static block looks up the class, its add(long) and sum()
 * methods and a public no-arg constructor once. If any of that fails, it stores a RuntimeException
 * that every constructor call throws. Each instance creates its own adder, and increment invokes
 * add with the shared argument 1.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceCounter implements CounterSource {
    /**
     * One shared argument array holding boxed 1L, reused by every increment so no array is
     * allocated per call.
     */
    public static final Object[] addArgs;
    public static Method addMethod;
    /**
     * Null whenever the lookup failed or the class had no public no-arg constructor.
     */
    public static Constructor longAdderConstructor;
    public static final Logger logger = Logger.getLogger(ResourceCounter.class.getName());
    /**
     * Non-null exactly when setup failed; every constructor call throws this same instance.
     */
    public static RuntimeException longAdderInitializationException;
    public final Object adder;

    static {
        Throwable th;
        Constructor constructor;
        Method method = null;
        try {
            Class<?> cls = Class.forName("java.util.concurrent.atomic.LongAdder");
            Method method2 = cls.getMethod("add", Long.TYPE);
            // sum is not stored, but requiring it means a LongAdder without sum counts as
            // unavailable.
            cls.getMethod("sum", new Class[0]);
            constructor = null;
            // pick the public no-arg constructor, if there is one
            for (Constructor candidate : cls.getConstructors()) {
                if (candidate.getParameterTypes().length == 0) {
                    constructor = candidate;
                    break;
                }
            }
            th = null;
            method = method2;
        } catch (Throwable th2) {
            th = th2;
            constructor = null;
            logger.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", th);
        }
        // When the class is found but has no public no-arg constructor, th is null, so the stored
        // exception has no cause.
        if (th != null || constructor == null) {
            longAdderConstructor = null;
            addMethod = null;
            longAdderInitializationException = new RuntimeException(th);
        } else {
            longAdderConstructor = constructor;
            addMethod = method;
            longAdderInitializationException = null;
        }
        addArgs = new Object[]{1L};
    }

    public ResourceCounter() {
        // Fails fast on every construction attempt once setup has failed, rather than only at the
        // first increment.
        RuntimeException runtimeException = longAdderInitializationException;
        if (runtimeException != null) {
            throw runtimeException;
        }
        try {
            // Each counter owns a separate adder, so counts are never shared between instances.
            this.adder = longAdderConstructor.newInstance(new Object[0]);
        } catch (InstantiationException e) {
            Assertions.propagate(e);
            throw null;
        } catch (IllegalAccessException e2) {
            Assertions.propagate(e2);
            throw null;
        } catch (InvocationTargetException e3) {
            Assertions.propagate(e3);
            throw null;
        }
    }

    @Override
    public final void increment() {
        try {
            // Reflective equivalent of adder.add(1L).
            addMethod.invoke(this.adder, addArgs);
        } catch (IllegalAccessException e) {
            Assertions.propagate(e);
        } catch (InvocationTargetException e2) {
            Assertions.propagate(e2);
        }
    }
}
