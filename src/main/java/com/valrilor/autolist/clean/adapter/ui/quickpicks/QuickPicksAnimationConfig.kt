/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

class QuickPicksAnimationConfig
