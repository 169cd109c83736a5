/*
 * Contract for an entry that exposes two strings and a JSON form whose building may fail.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import org.json.JSONException;
import org.json.JSONObject;

public interface zzxi {
    String zza();

    String zzb();

    JSONObject zzc() throws JSONException;
}
