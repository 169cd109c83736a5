/*
 * Writes the animation helper and the CTA tray event emitter straight into a LeadCtaView's fields.
 * No check is made, and either call may come first.
 */
package com.valrilor.autolist.views;

import com.valrilor.autolist.clean.domain.events.CtaTrayEventEmitter;
import com.valrilor.autolist.utils.AnimationUtils;

/**
 * Static setters that store each dependency in the matching LeadCtaView field.
 */
public abstract class LeadCtaView_MembersInjector {
  public static void injectAnimationUtils(LeadCtaView instance, AnimationUtils animationUtils) {
    instance.animationUtils = animationUtils;
  }

  public static void injectCtaTrayEventEmitter(LeadCtaView instance, CtaTrayEventEmitter ctaTrayEventEmitter) {
    instance.ctaTrayEventEmitter = ctaTrayEventEmitter;
  }
}
