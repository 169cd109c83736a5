/*
 * Single static setter that writes the animation utilities into a OneTapLeadCtaView's field.
 */
package com.valrilor.autolist.onetapcontact;

import com.valrilor.autolist.utils.AnimationUtils;

public abstract class OneTapLeadCtaView_MembersInjector {
    public static void injectAnimationUtils(OneTapLeadCtaView instance, AnimationUtils utils) {
        instance.animationUtils = utils;
    }
}
