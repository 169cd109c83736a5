/*
 * Keeps one lazily created scheduler per thread, found through getInstance, that collects
 * animation frame callbacks. The first callback added to an empty list posts a frame callback to
 * the Choreographer held in choreographerHolder. On API 33 and later that same first add also
 * reads the system animator duration scale and registers a listener for changes to it. Later adds
 * only append to the list, and duplicates are ignored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameScheduler {
    /**
     * Each thread sees its own entry, so schedulers created on different threads never share
     * callbacks.
     */
    public static final ThreadLocal<AnimationFrameScheduler> currentScheduler = new ThreadLocal<>();
    public DurationScaleWatcher durationScaleListener;
    public final CallbackRegistry frameRegistry = new CallbackRegistry(0);
    public final ArrayList<AnimationFrameCallback> callbacks = new ArrayList<>();
    public final ScheduledRunnable frameRunnable = new ScheduledRunnable(this, 2);
    public final FragmentPostRunnable frameCallback = new FragmentPostRunnable(this, 7);
    public boolean frameScheduled = false;
    /**
     * Starts at 1.0 and is refreshed from ValueAnimator only on API 33 and later, when a callback
     * is added to an empty list.
     */
    public float durationScale = 1.0f;
    public final MultiHolder choreographerHolder;

    public AnimationFrameScheduler(MultiHolder choreographerHolder) {
        this.choreographerHolder = choreographerHolder;
    }

    public static AnimationFrameScheduler getInstance() {
        // Creation is lazy, so the first call on a thread builds the scheduler and later calls on
        // that thread return the same one.
        ThreadLocal<AnimationFrameScheduler> threadLocal = currentScheduler;
        if (threadLocal.get() == null) {
            threadLocal.set(new AnimationFrameScheduler(new MultiHolder(1)));
        }
        return threadLocal.get();
    }

    public final void addAnimationCallback(AnimationFrameCallback callback) {
        ArrayList<AnimationFrameCallback> arrayList = this.callbacks;
        // A frame is posted only on the empty-to-non-empty transition, so adding a second callback
        // posts nothing new.
        if (arrayList.size() == 0) {
            ((Choreographer) this.choreographerHolder.first).postFrameCallback(new FrameCallbackAdapter(this.frameCallback));
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                DurationScaleWatcher watcher = this.durationScaleListener;
                // The watcher and its platform listener are each created at most once and then
                // reused, so the listener is never registered twice.
                if (watcher == null) {
                    watcher = new DurationScaleWatcher(this);
                    this.durationScaleListener = watcher;
                }
                if (watcher.listener == null) {
                    DurationScaleCallback callbackImpl = new DurationScaleCallback(watcher);
                    watcher.listener = callbackImpl;
                    ValueAnimator.registerDurationScaleChangeListener(callbackImpl);
                }
            }
        }
        // Rejects a duplicate so a callback is not run twice per frame; contains uses equals, so
        // two equal callback objects count as one.
        if (arrayList.contains(callback)) {
            return;
        }
        arrayList.add(callback);
    }
}
