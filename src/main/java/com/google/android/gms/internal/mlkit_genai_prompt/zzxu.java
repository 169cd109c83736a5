/*
 * Stateless singleton that turns a JSON object into a zzxt. "name", "path" and "prompt_prefix" are
 * required, and getString throws JSONException if any is missing; "model_name" falls back to
 * "unknown".
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import org.json.JSONException;
import org.json.JSONObject;

final class zzxu implements zzxj {
    public static final zzxu zza = new zzxu();

    private zzxu() {
    }

    @Override
    public final zzxi zza(JSONObject object) throws JSONException {
        object.getClass();
        String name = object.getString("name");
        name.getClass();
        String path = object.getString("path");
        path.getClass();
        String promptPrefix = object.getString("prompt_prefix");
        promptPrefix.getClass();
        String modelName = object.optString("model_name", "unknown");
        modelName.getClass();
        return new zzxt(name, path, promptPrefix, modelName);
    }
}
