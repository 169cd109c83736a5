package com.google.android.gms.internal.mlkit_genai_prompt;

import unnamed.TextListener;

/**
 * Adapts streamed chunks to a TextListener, sending each one as either a thought or output text.
 */
final class zzyk implements zzik {
    private final TextListener zza;

    public zzyk(TextListener listener) {
        this.zza = listener;
    }

    // A chunk type of 1 marks a thought, anything else is output text.
    @Override
    public final void zza(int chunkType, String text) {
        final TextListener listener = this.zza;
        if (chunkType == 1) {
            listener.onNewThought(text);
        } else {
            listener.onNewText(text);
        }
    }
}
