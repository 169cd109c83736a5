/*
 * Base callbacks that a behavior for a CoordinatorLayout child can override, with defaults that
 * leave the child to the layout. Each boolean hook returns false, meaning the behavior does not
 * take over that event or step. Each void hook does nothing, except onNestedScroll.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewBehavior {
    public void onAttachedToLayoutParams(@NonNull BehaviorLayoutParams lp) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        return false;
    }

    public boolean blocksInteraction(@NonNull View child) {
        return false;
    }

    public boolean layoutDependsOn(@NonNull View child, @NonNull View dependency) {
        return false;
    }

    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return false;
    }

    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child) {
    }

    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    /**
     * Returning false leaves the parent to lay out the child itself.
     */
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return false;
    }

    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View target,
                                       int axes, int type) {
        // Returning false means this behavior receives no later nested scroll callbacks for the
        // gesture.
        return false;
    }

    // By default the unconsumed distances are reported as consumed.
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               @NonNull int[] consumed) {
        // Index 0 holds x and index 1 holds y. Adding rather than assigning keeps whatever was
        // already recorded in consumed.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
    }

    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed,
                                  int type) {
    }

    public boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(@NonNull View child,
                                       @NonNull Parcelable state) {
    }

    @NonNull
    public Parcelable onSaveInstanceState(@NonNull View child) {
        // Returns the shared empty state instead of null, keeping the @NonNull promise when there
        // is nothing to save.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean blocksNestedScroll(@NonNull View child) {
        return false;
    }
}
