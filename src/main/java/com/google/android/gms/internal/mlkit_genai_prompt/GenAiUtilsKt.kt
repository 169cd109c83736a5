package com.google.android.gms.internal.mlkit_genai_prompt

import android.content.Context
import unnamed.GenerationRequest
import unnamed.Logger2

fun getAppContext(): Context {
  // !! throws if the stored value is null.
  return zzyy.zzp().getValue()!! as Context
}

/**
 * Returns -1 for cache modes other than 1 and 2; ordinals above 4 call Logger2.u() and return 0.
 */
fun mapErrorCode(request: GenerationRequest, mode: zzye): Int {
  val cacheState = request.cacheState
  // Each cache mode has its own set of codes, chosen by the position of the mode.
  return when (cacheState.mode) {
    0x00000001 -> {
      when (mode.ordinal) {
        0 -> 645
        1 -> 649
        2 -> 650
        3 -> 651
        4 -> 655
        else -> {
          Logger2.u()
          0
        }
      }
    }

    0x00000002 -> {
      when (mode.ordinal) {
        0 -> 636
        1 -> 643
        2 -> 644
        3 -> 648
        4 -> 654
        else -> {
          Logger2.u()
          0
        }
      }
    }
    else -> -1
  }
}
