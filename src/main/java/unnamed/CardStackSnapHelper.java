/*
 * Settles a displaced top card of a CardStackLayoutManager by either swiping it off the stack or
 * sending it back to rest. findTargetSnapPosition records the absolute fling speeds in the two
 * public fields and answers with the top position. findSnapView offers the top card only while it
 * is displaced. calculateDistanceToFinalSnap compares the card's displacement and the recorded
 * speed with the manager's settings and starts a ManualSwipe or ManualCancel smooth scroll itself,
 * so RecyclerView never scrolls by a distance of its own.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.internal.CardStackSmoothScroller$ScrollType;

public final class CardStackSnapHelper extends BaseSnapHelper {
    /**
     * Absolute horizontal fling speed from the last findTargetSnapPosition call; only a swipe
     * clears it, so after a cancel it is still there for the next decision.
     */
    public int velocityX;
    public int velocityY;

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            StackSetting setting = manager.c;
            StackState state = manager.d;

            View topView = manager.findViewByPosition(state.topPosition);
            if (topView != null) {
                int translationX = (int) targetView.getTranslationX();
                int translationY = (int) targetView.getTranslationY();
                // A card at rest needs no settling, so no scroll is started.
                if (translationX != 0 || translationY != 0) {
                    float horizontalRatio = (float) Math.abs(translationX) / (float) targetView.getWidth();
                    float verticalRatio = (float) Math.abs(translationY) / (float) targetView.getHeight();
                    int velocity = this.velocityY;
                    int horizontalVelocity = this.velocityX;
                    // The faster axis picks the duration, e.g. velocityX 1200 and velocityY 300
                    // give 1200.
                    if (velocity < horizontalVelocity) {
                        velocity = horizontalVelocity;
                    }

                    Duration duration = Duration.fromVelocity(velocity);
                    // The card springs back only when the speed is not Fast and neither ratio is
                    // strictly above the threshold: a 150 px shift on a 500 px card gives 0.3,
                    // which still cancels against a threshold of 0.3.
                    if (duration != Duration.Fast && !(setting.swipeThreshold < horizontalRatio) && !(setting.swipeThreshold < verticalRatio)) {
                        StackSmoothScroller cancelScroller = new StackSmoothScroller(CardStackSmoothScroller$ScrollType.ManualCancel, manager);
                        cancelScroller.setTargetPosition(state.topPosition);
                        manager.startSmoothScroll(cancelScroller);
                    } else if (setting.directions.contains(state.getDirection())) {
                        state.targetPosition = state.topPosition + 1;
                        // default values of the swipe animation builder; not used further
                        Direction direction = Direction.Left;
                        int normalDuration = Duration.Normal.duration;
                        AccelerateInterpolator interpolator = new AccelerateInterpolator();
                        // Keeps the configured direction and interpolator, but replaces the
                        // duration with the one derived from fling speed.
                        setting.swipeAnimation = new SwipeAnimation(setting.swipeAnimation.direction, duration.duration, setting.swipeAnimation.interpolator);
                        // Clearing the speeds keeps this fling from deciding the duration of the
                        // next release.
                        this.velocityX = 0;
                        this.velocityY = 0;
                        StackSmoothScroller swipeScroller = new StackSmoothScroller(CardStackSmoothScroller$ScrollType.ManualSwipe, manager);
                        swipeScroller.setTargetPosition(state.topPosition);
                        manager.startSmoothScroll(swipeScroller);
                    } else {
                        StackSmoothScroller cancelScroller = new StackSmoothScroller(CardStackSmoothScroller$ScrollType.ManualCancel, manager);
                        cancelScroller.setTargetPosition(state.topPosition);
                        manager.startSmoothScroll(cancelScroller);
                    }
                }
            }
        }

        // Always a zero distance {0, 0}; all card motion comes from the smooth scrollers started
        // above.
        return new int[2];
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            View topView = manager.findViewByPosition(manager.d.topPosition);
            if (topView != null) {
                int translationX = (int) topView.getTranslationX();
                int translationY = (int) topView.getTranslationY();
                // Returning null for an undisturbed card means no snap follows.
                if (translationX != 0 || translationY != 0) {
                    return topView;
                }
            }
        }

        return null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Stored as magnitudes, so the later comparison is by speed whatever the direction.
        this.velocityX = Math.abs(velocityX);
        this.velocityY = Math.abs(velocityY);
        if (layoutManager instanceof CardStackLayoutManager) {
            StackState state = ((CardStackLayoutManager) layoutManager).d;
            return state.topPosition;
        }

        // Any other layout manager gets -1, meaning no target position.
        return -1;
    }
}
