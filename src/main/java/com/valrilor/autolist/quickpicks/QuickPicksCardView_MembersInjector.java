/*
 * Static setter that writes an animation config into a QuickPicksCardView's field.
 */
package com.valrilor.autolist.quickpicks;

public abstract class QuickPicksCardView_MembersInjector {
    public static void injectQuickPicksAnimationConfig(QuickPicksCardView view, QuickPicksAnimationConfig config) {
        view.quickPicksAnimationConfig = config;
    }
}
