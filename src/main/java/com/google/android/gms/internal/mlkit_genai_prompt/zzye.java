/*
 * Five request kinds, split by cache use, cache creation and structured output.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.enums.a;

public enum zzye {
    INFERENCE_WITHOUT_CACHE,
    CACHE_CREATION,
    INFERENCE_WITH_CACHE,
    STRUCTURED_OUTPUT_INFERENCE_WITHOUT_CACHE,
    STRUCTURED_OUTPUT_INFERENCE_WITH_CACHE;

    static {
        a.a(values());
    }
}
