package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.FontCallbackBase;

/** Returns 2 when the authority has a user part ('@') and INTERACT_ACROSS_USERS is granted, else 3. */
final class zzkm extends zzkr {

  public zzkm() {}

  /**
   * The primary flag plays no part in the result.
   */
  @Override
  public final int zza(Context context, zzkq request, boolean primary) {
    // Checks only whether some '@' appears in the authority, found with lastIndexOf.
    if ((request.zza.getAuthority().lastIndexOf('@') >= 0)
        && (FontCallbackBase.checkSelfPermission(context, "android.permission.INTERACT_ACROSS_USERS")
            == PackageManager.PERMISSION_GRANTED)) {
      return 2;
    }
    return 3;
  }

}
