/*
 * Lists the four session operations that zzyj maps to logged event types.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

enum zzyi {
    CREATE, INFERENCE, COUNT_TOKENS, CLOSE;
}
