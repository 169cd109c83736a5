/*
 * On the first resume it posts a MainThreadTask to the main looper with a 500 ms delay, using an
 * asynchronous handler from API 28 on, and then unregisters itself so the task is posted only once
 * per registration.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class DelayedEmojiInitObserver implements LifecycleCallbacks {
    public final LifecycleHandle lifecycle;

    public DelayedEmojiInitObserver(EmojiCompatInitializer owner, LifecycleHandle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwnerHandle owner) {
        long delay = 500L;
        int sdk = Build.VERSION.SDK_INT;
        Handler handler;
        if (sdk >= 28) {
            handler = HandlerFactory.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new MainThreadTask(0), delay);
        this.lifecycle.removeObserver(this);
    }
}
