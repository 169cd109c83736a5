// Stand-in for CardStackView's CardStackLayoutManager: lays out the top cards as a stack, moves the top card by drag or by swipe(), and tells the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.CardStackSetting;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private final CardStackSetting setting = new CardStackSetting();
    private int topPosition;
    private int appearedPosition = -1;
    private boolean swiping;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + setting.visibleCount, state.getItemCount()) - 1;
        for (int i = last; i >= topPosition; i--) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            layoutDecoratedWithMargins(v, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + getDecoratedMeasuredWidth(v), getPaddingTop() + getDecoratedMeasuredHeight(v));
            int depth = i - topPosition;
            v.setTranslationX(0);
            v.setRotation(0);
            v.setScaleX(1f - 0.05f * depth);
            v.setScaleY(1f - 0.05f * depth);
            int peek = setting.stackFrom == StackFrom.Bottom ? 1 : setting.stackFrom == StackFrom.Top ? -1 : 0;
            v.setTranslationY(peek * depth * v.getHeight() * 0.03f);
        }
        View top = getTopView();
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public CardStackSetting getCardStackSetting() {
        return setting;
    }

    public void setStackFrom(StackFrom stackFrom) {
        setting.stackFrom = stackFrom;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        setting.canScrollVertical = canScrollVertical;
    }

    public void setMaxDegree(float maxDegree) {
        setting.maxDegree = maxDegree;
    }

    public void setSwipeableMethod(SwipeableMethod method) {
        setting.swipeableMethod = method;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        setting.swipeAnimationSetting = swipeAnimationSetting;
    }

    /** The top card follows a drag of (dx, dy), tilting with it. */
    void drag(float dx, float dy) {
        View top = getTopView();
        if (top == null || !setting.swipeableMethod.canSwipeManually() || swiping) {
            return;
        }
        top.setTranslationX(dx);
        top.setTranslationY(setting.canScrollVertical ? dy : 0);
        float ratio = Math.min(1f, Math.abs(dx) / Math.max(1, getWidth()));
        top.setRotation(Math.signum(dx) * ratio * setting.maxDegree);
        listener.onCardDragging(dx < 0 ? Direction.Left : Direction.Right, ratio);
    }

    /** At the end of a drag: a card moved past a quarter of the width goes that way, else it returns. */
    void release() {
        View top = getTopView();
        if (top == null || !setting.swipeableMethod.canSwipeManually() || swiping) {
            return;
        }
        float dx = top.getTranslationX();
        if (Math.abs(dx) > getWidth() / 4f) {
            animateOut(top, dx < 0 ? Direction.Left : Direction.Right, Duration.Fast.duration, null);
        } else {
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(Duration.Fast.duration)
                    .withEndAction(listener::onCardCanceled).start();
        }
    }

    /** Swipes the top card as the swipe animation setting says. */
    void swipe() {
        View top = getTopView();
        if (top == null || !setting.swipeableMethod.canSwipeAutomatically() || swiping) {
            return;
        }
        SwipeAnimationSetting s = setting.swipeAnimationSetting;
        animateOut(top, s.direction, s.duration, s);
    }

    private void animateOut(View top, Direction direction, int duration, SwipeAnimationSetting s) {
        swiping = true;
        float w = getWidth() * 1.5f, h = getHeight() * 1.5f;
        top.animate()
                .translationX(direction == Direction.Left ? -w : direction == Direction.Right ? w : 0)
                .translationY(direction == Direction.Top ? -h : direction == Direction.Bottom ? h : 0)
                .rotation(direction == Direction.Left ? -setting.maxDegree : direction == Direction.Right ? setting.maxDegree : 0)
                .setDuration(duration)
                .setInterpolator(s != null ? s.interpolator : null)
                .withEndAction(() -> {
                    swiping = false;
                    listener.onCardDisappeared(top, topPosition);
                    topPosition++;
                    listener.onCardSwiped(direction);
                    requestLayout();
                }).start();
    }
}
