/*
 * Records prompt-cache telemetry. Each of the four logging methods wraps the shared
 * regenerative-mode configuration in a step-specific builder and places the result in a new zzanv
 * request. It then converts the request with zzavd.zze and passes it to the "genai-prompt" logger
 * with a matching zzanu event. The constructor builds the configuration and the logger once, and
 * every call reuses them, so no call depends on another having run first. zzd also derives
 * text-size details from the prompt.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.ArrayList;
import java.util.List;

import unnamed.PromptRequest;
import unnamed.TextPart;

public final class zzwf implements zzaty {
    private final zzaro zza;
    private final zzavc zzb;

    public zzwf() {
        zzarm builder = new zzarm();
        builder.zza(zzarn.GENERATION_MODE_REGENERATIVE);
        zzaro config = builder.zzb();
        // getClass() serves as a null check, so a null config or logger throws
        // NullPointerException during construction rather than on the first logging call.
        config.getClass();
        this.zza = config;
        zzavc logger = zzavk.zza("genai-prompt");
        logger.getClass();
        this.zzb = logger;
    }

    /**
     * Returns the request's character count, e.g. 5 for "hello". A missing text part and a null
     * text both give 0 instead of throwing.
     */
    private static final int zze(PromptRequest request) {
        TextPart part = request.textPart;
        if (part != null) {
            String text = part.text;
            if (text != null) {
                return text.length();
            }
        }
        return 0;
    }

    @Override
    public final void zza() {
        zzanv request = new zzanv();
        zzarg cacheBuilder = new zzarg();
        cacheBuilder.zza(this.zza);
        request.zzd(cacheBuilder.zzb());
        zzauu logEvent = zzavd.zze(request);
        this.zzb.zza(logEvent, zzanu.SAPI_PROMPT_CACHE_CREATION_CREATE);
    }

    @Override
    public final void zzb(int inferenceId, int mode) {
        zzanv requestBuilder = new zzanv();
        zzari inferenceBuilder = new zzari();
        inferenceBuilder.zza(this.zza);
        zzars inference = new zzars();
        inference.zza(inferenceId);
        // The raw mode integer passes through zzaty.zzk before it is stored next to the inference
        // id.
        inference.zzb(zzaty.zzk(mode));
        inferenceBuilder.zzc(inference.zzh());
        requestBuilder.zzc(inferenceBuilder.zzd());
        zzauu logEvent = zzavd.zze(requestBuilder);
        this.zzb.zza(logEvent, zzanu.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
    }

    @Override
    public final void zzc() {
        zzanv requestBuilder = new zzanv();
        zzarc closeBuilder = new zzarc();
        closeBuilder.zza(this.zza);
        requestBuilder.zze(closeBuilder.zzb());
        zzauu logEvent = zzavd.zze(requestBuilder);
        this.zzb.zza(logEvent, zzanu.SAPI_PROMPT_CACHE_CREATION_CLOSE);
    }

    @Override
    public final void zzd(zzars inference, Object input, Object useCache) {
        PromptRequest request = (PromptRequest) input;
        ((Boolean) useCache).getClass();
        inference.getClass();
        request.getClass();
        List parts = new ArrayList();
        zzaqz partBuilder = new zzaqz();
        partBuilder.zza(zzara.MODALITY_TYPE_TEXT);
        partBuilder.zzb((long) zze(request));
        TextPart textPart = request.textPart;
        String text;
        int length;
        // This repeats the null-tolerant length from zze; for the text "hello", both values in the
        // size info become 5.
        if (textPart != null && (text = textPart.text) != null) {
            length = text.length();
        } else {
            length = 0;
        }
        zzasg sizeBuilder = new zzasg();
        Integer boxedLength = length;
        sizeBuilder.zza(boxedLength);
        sizeBuilder.zzb(boxedLength);
        zzash sizeInfo = sizeBuilder.zzc();
        sizeInfo.getClass();
        partBuilder.zzc(sizeInfo);
        zzarb part = partBuilder.zzd();
        part.getClass();
        parts.add(part);
        zzavc logger = this.zzb;
        zzanv requestBuilder = new zzanv();
        zzari inferenceBuilder = new zzari();
        inferenceBuilder.zza(this.zza);
        zzark partsBuilder = new zzark();
        partsBuilder.zzf(zzml.zzq(parts));
        inferenceBuilder.zzb(partsBuilder.zzg());
        // The caller's inference builder gets the text length and a fixed 0 set on it before zzh
        // builds it into the logged record.
        inference.zzd(zze(request));
        inference.zze(0);
        inferenceBuilder.zzc(inference.zzh());
        requestBuilder.zzc(inferenceBuilder.zzd());
        logger.zza(zzavd.zze(requestBuilder), zzanu.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
    }
}
