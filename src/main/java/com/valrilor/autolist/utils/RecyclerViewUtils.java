package com.valrilor.autolist.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import java.util.List;


public abstract class RecyclerViewUtils {

    /**
     * Removes an item from list.
     * Don't update the list before using this method.
     *
     * @param list : list of type T.
     * @param index : the index of the item to remove.
     * @param listener : listener to be called when removal and subsequent animations are done.
     */
    public static <T> void removeItem(
            ItemAnimator itemAnimator, List<T> list, int index, OnRemoveItemListener listener) {
        // A null animator or negative index leaves the list and listener untouched; an index past
        // the end throws from remove.
        if (itemAnimator == null || index < 0) {
            return;
        }

        // update the list and inform the adapter
        list.remove(index);
        // The listener must not be null here, since it is called without a check.
        listener.onItemRemoved(index);

        // Register the item remove listener
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                        notifyAfterAnimations(itemAnimator, listener),
                itemAnimator.getRemoveDuration());
    }

    /**
     * Registers the listener to be called when the animation is done. If nothing to do,
     * calls the listener synchronously.
     *
     * @param listener to be called when removal and subsequent animations are done.
     */
    public static void notifyAfterAnimations(
            ItemAnimator itemAnimator, OnRemoveItemListener listener) {
        notifyListener(itemAnimator, listener);
    }

    private static void notifyListener(
            ItemAnimator itemAnimator, OnRemoveItemListener listener) {
        boolean animationsInProgress = itemAnimator.isRunning();

        if (listener != null) {
            if (animationsInProgress) {
                // While animations run the listener is queued on the animator; otherwise it is
                // called at once.
                itemAnimator.isRunning(listener);
            } else {
                listener.onAnimationsFinished();
            }
        }
    }

    public interface OnRemoveItemListener extends ItemAnimator.ItemAnimatorFinishedListener {
        void onItemRemoved(int position);
    }
}
