/*
 * Gives each thread its own loop. The first get on a thread creates a BlockingThreadLoop bound to
 * that thread and stores it, and later calls from the same thread reuse it.
 */
package unnamed;

public abstract class ThreadLocalHolder
{
    public static final ThreadLocal instances;
    
    public static ThreadLoop get() {
        ThreadLoop loop;
        if ((loop = (ThreadLoop)ThreadLocalHolder.instances.get()) == null) {
            loop = new BlockingThreadLoop(Thread.currentThread());
            ThreadLocalHolder.instances.set(loop);
        }
        return loop;
    }
    
    static {
        instances = new ThreadLocal();
    }
}
