/*
 * Moves a tab indicator drawable between two tabs as the scroll offset goes from 0 to 1. In mode 0
 * the bounds slide, with the left and right edges eased separately. Any other mode shows the
 * indicator on one tab at a time, fading it out and back in and switching tabs at offset 0.5.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorSlideInterpolator extends TabIndicatorInterpolator {

    public final int mode;

    public TabIndicatorSlideInterpolator(int mode) {
        super(15);
        this.mode = mode;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        float rightFraction;
        float leftFraction;
        switch (this.mode) {
            case 0:
                RectF startBounds = TabIndicatorInterpolator.indicatorBoundsForTab(tabLayout, startTab);
                RectF endBounds = TabIndicatorInterpolator.indicatorBoundsForTab(tabLayout, endTab);
                // The leading edge follows sin and moves first, while the trailing edge follows 1
                // − cos and lags, so the indicator stretches toward the target and then contracts;
                // at offset 0.5 the fractions are about 0.71 and 0.29.
                if (startBounds.left < endBounds.left) {
                    double angle = offset * 3.141592653589793d / 2.0d;
                    leftFraction = (float) (1.0d - Math.cos(angle));
                    rightFraction = (float) Math.sin(angle);
                } else {
                    double angle = offset * 3.141592653589793d / 2.0d;
                    leftFraction = (float) Math.sin(angle);
                    rightFraction = (float) (1.0d - Math.cos(angle));
                }
                indicator.setBounds(AnimationUtils.lerpInt((int) startBounds.left, leftFraction, (int) endBounds.left), indicator.getBounds().top, AnimationUtils.lerpInt((int) startBounds.right, rightFraction, (int) endBounds.right), indicator.getBounds().bottom);
                return;
            default:
                // Alpha falls from 1 to 0 over [0, 0.5) and rises back over [0.5, 1]; offset 0.25
                // gives 0.5, which becomes alpha 127.
                RectF tabBounds = TabIndicatorInterpolator.indicatorBoundsForTab(tabLayout, offset < 0.5f ? startTab : endTab);
                float alpha = offset < 0.5f ? AnimationUtils.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : AnimationUtils.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
                indicator.setBounds((int) tabBounds.left, indicator.getBounds().top, (int) tabBounds.right, indicator.getBounds().bottom);
                indicator.setAlpha((int) (alpha * 255.0f));
                return;
        }
    }
}
