/*
 * Builds telemetry events for a prompt session and hands them to one logger, one event per create,
 * inference, token count or close. The constructor fixes three shared values: the inference mode,
 * a generation config set to regenerative mode, and a logger tagged "genai-prompt". Each logging
 * method wraps that config in a section builder and places the section in a new zzanv builder. It
 * then converts the builder with zzavd.zze and passes it to the logger with an event type that zzm
 * picks from the mode, the operation and a structured-output flag. zzl measures a request's size
 * in characters of system instruction and text parts.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.GenerationOptions;
import unnamed.GenerationRequest;
import unnamed.ItemList;
import unnamed.Logger2;
import unnamed.SystemInstruction;
import unnamed.TextItem;
import unnamed.TextPart;
import unnamed.TokenCountRequest;

public final class zzyj implements zzaty {
    /**
     * Inference mode. Its ordinal picks the plain or with-cache event family in zzm, and only
     * ordinals 0 and 1 let zzl and zzd produce data.
     */
    private final zzaam zza;
    /**
     * Generation config built once with regenerative mode and attached to every event section this
     * class builds.
     */
    private final zzaro zzb;
    private final zzavc zzc;

    public zzyj(GenerationRequest request, zzaam inferenceMode) {
        // The getClass() calls act as null checks: a null request or mode throws
        // NullPointerException before any field is set.
        request.getClass();
        inferenceMode.getClass();
        zza = inferenceMode;
        zzarm b = new zzarm();
        b.zza(zzarn.GENERATION_MODE_REGENERATIVE);
        zzaro config = b.zzb();
        config.getClass();
        zzb = config;
        zzavc logger = zzavk.zza("genai-prompt");
        logger.getClass();
        zzc = logger;
    }

    // Sums the length of the system instruction and of all text parts of the request.
    private final int zzl(TokenCountRequest request) {
        SystemInstruction instruction = request.systemInstruction;
        // The count starts from the system instruction's length, or 0 when the instruction or its
        // text is null; e.g. instruction "Be brief" (8) plus text parts "Hi" and "there" gives 15.
        int result = instruction != null && instruction.text != null ? instruction.text.length() : 0;
        for (ItemList list : (List<ItemList>)request.contents) {
            for (Object obj : list.items) {
                // Parts that are not TextPart add nothing; a TextPart whose textString is null
                // throws NullPointerException.
                if (obj instanceof TextPart) {
                    result += ((TextPart)obj).textString.length();
                }
            }
        }
        zzaam m = zza;
        zzaam expected = zzaam.INFERENCE_WITHOUT_CACHE;
        zzyi o = zzyi.CREATE;
        int v = m.ordinal();
        // Only mode ordinals 0 and 1 return the count; any other mode is reported through
        // Logger2.logUnexpected and counts as 0.
        if (v == 0 || v == 1) {
            return result;
        } else {
            Logger2.logUnexpected();
            return 0;
        }
    }

    // Maps the inference mode and the operation to the event type that is logged.
    private static final zzanu zzm(final zzaam event, final zzyi operation, final boolean tokenCount) {
        zzaam expectedEvent = zzaam.INFERENCE_WITHOUT_CACHE;
        zzyi expectedOperation = zzyi.CREATE;
        // Two-level choice: the mode ordinal picks the family, then the operation ordinal, in
        // CREATE, INFERENCE, COUNT_TOKENS, CLOSE order, picks the event.
        int v = event.ordinal();
        if (v == 0){
            v = operation.ordinal();
            if (v == 0)
                return zzanu.SAPI_PROMPT_CREATE;
            // The flag, which callers set when the request's zzb() is non-null, selects the
            // structured-output variant; it only matters for INFERENCE and COUNT_TOKENS.
            if (v == 1)
                return tokenCount ? zzanu.SAPI_PROMPT_STRUCTURED_OUTPUT_INFERENCE : zzanu.SAPI_PROMPT_INFERENCE;
            if (v == 2)
                return tokenCount ? zzanu.SAPI_PROMPT_STRUCTURED_OUTPUT_COUNT_TOKENS : zzanu.SAPI_PROMPT_COUNT_TOKENS;
            if (v == 3)
                return zzanu.SAPI_PROMPT_CLOSE;
            Logger2.logUnexpected();
            return null;
        }
        // Mode ordinal 1 uses the with-cache events for create, inference and close, but shares
        // the count-tokens events with ordinal 0.
        if (v == 1){
            v = operation.ordinal();
            if (v == 0)
                return zzanu.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE;
            if (v == 1)
                return tokenCount ? zzanu.SAPI_PROMPT_STRUCTURED_OUTPUT_INFERENCE_WITH_CACHE_INFERENCE : zzanu.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE;
            if (v == 2)
                return tokenCount ? zzanu.SAPI_PROMPT_STRUCTURED_OUTPUT_COUNT_TOKENS : zzanu.SAPI_PROMPT_COUNT_TOKENS;
            if (v == 3)
                return zzanu.SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE;
            Logger2.logUnexpected();
            return null;
        }
        // Unknown modes give null after reporting, and zza, zzc, zze, zzf and zzi still pass that
        // null to the logger.
        Logger2.logUnexpected();
        return null;
    }

    /**
     * Logs session creation: the config is wrapped in a zzarg section and stored on the event
     * builder through zzd.
     */
    @Override
    public final void zza() {
        zzanv eb = new zzanv();
        zzarg b = new zzarg();
        b.zza(zzb);
        eb.zzd(b.zzb());
        zzauu event = zzavd.zze(eb);
        zzanu eventType = zzm(zza, zzyi.CREATE, false);
        zzc.zza(event, eventType);
    }

    /**
     * Inference result with no request, so the structured-output flag stays false.
     */
    @Override
    public final void zzb(int tokenCount, int duration) {
        zze(null, tokenCount, duration);
    }

    /**
     * Logs session close, with the config in a zzarc section stored through zze.
     */
    @Override
    public final void zzc() {
        zzanv eb = new zzanv();
        zzarc b = new zzarc();
        b.zza(zzb);
        eb.zze(b.zzb());
        zzauu event = zzavd.zze(eb);
        zzanu eventType = zzm(this.zza, zzyi.CLOSE, false);
        this.zzc.zza(event, eventType);
    }

    /**
     * Logs an inference request. One text-modality entry records the request's character total and
     * its split into total and system-instruction sizes. That entry sits in the request section
     * together with the config, safety, tools, tool config and labels copied from the request. The
     * caller's zzars builder b gets the character total and the longest option text before it is
     * built into the same event.
     */
    @Override
    public final void zzd(zzars b, Object obj, Object obj2) {
        zzaan request = (zzaan)obj;
        GenerationOptions options = (GenerationOptions)obj2;
        b.getClass();
        request.getClass();
        options.getClass();
        TokenCountRequest gcRequest = request.zza();
        List vec = new ArrayList();
        for (ItemList list : (List<ItemList>)gcRequest.contents) {
            for (Object obj3 : list.items) {
            }
        }
        zzaqz mb = new zzaqz();
        mb.zza(zzara.MODALITY_TYPE_TEXT);
        int totalTokens = zzl(gcRequest);
        mb.zzb(totalTokens);
        SystemInstruction instruction = gcRequest.systemInstruction;
        // Recomputes the sums from zzl in two parts: itemsLen holds only the system instruction
        // length, and tlen the text-part characters.
        int itemsLen = instruction != null && instruction.text != null ? instruction.text.length() : 0;
        int tlen = 0;
        for (ItemList list : (List<ItemList>)gcRequest.contents) {
            for (Object obj4 : list.items) {
                if (obj4 instanceof TextPart) {
                    tlen += ((TextPart)obj4).textString.length();
                }
            }
        }
        zzasg tcb = new zzasg();
        zzaam m = zza;
        zzaam expected = zzaam.INFERENCE_WITHOUT_CACHE;
        zzyi o = zzyi.CREATE;
        int v = m.ordinal();
        if (v == 0 || v == 1) {
            // Total and instruction sizes are kept apart; with an 8-character instruction and 7
            // characters of parts, zza gets 15 and zzb gets 8.
            tcb.zza(itemsLen + tlen);
            tcb.zzb(itemsLen);
            zzash tc = tcb.zzc();
            tc.getClass();
            mb.zzc(tc);
            zzarb mi = mb.zzd();
            mi.getClass();
            vec.add(mi);
            zzavc logger = zzc;
            zzanv eb = new zzanv();
            zzari ieb = new zzari();
            ieb.zza(zzb);
            zzark rb = new zzark();
            rb.zza(gcRequest.config);
            rb.zzb(gcRequest.safety);
            rb.zzc(gcRequest.tools);
            rb.zzd(gcRequest.toolConfig);
            rb.zze(gcRequest.labels);
            rb.zzf(zzml.zzq(vec));
            ieb.zzb(rb.zzg());
            // The caller's builder also receives the total, computed again by zzl.
            b.zzd(zzl(gcRequest));
            // Longest text among the option items, or null when there are none.
            Iterator iterator = options.items.iterator();
            Integer maxLen = null;
            if (iterator.hasNext()) {
                Object first = iterator.next();
                String t1 = ((TextItem)first).text;
                maxLen = t1 != null ? t1.length() : 0;
                while (iterator.hasNext()) {
                    String t2 = ((TextItem)iterator.next()).text;
                    Integer len = t2 != null ? t2.length() : 0;
                    // Only a strictly greater length replaces the maximum, so ties keep the
                    // earlier item, and null texts count as 0; e.g. texts "ab", null, "abcd" give
                    // 4.
                    if (maxLen.compareTo(len) < 0) {
                        maxLen = len;
                    }
                }
            }
            // No option items gives 0.
            b.zze(maxLen != null ? maxLen : 0);
            ieb.zzc(b.zzh());
            eb.zzc(ieb.zzd());
            zzauu event = zzavd.zze(eb);
            zzanu eventType = zzm(m, zzyi.INFERENCE, request.zzb() != null);
            logger.zza(event, eventType);
        } else {
            // Other modes build and log nothing here.
            Logger2.logUnexpected();
        }
    }

    /**
     * Logs an inference result: the token count and the duration converted by zzaty.zzk go in a
     * zzars section inside the inference section, and a null request means no structured-output
     * flag.
     */
    public final void zze(zzaan request, int tokenCount, int duration) {
        zzanv eb = new zzanv();
        zzari ieb = new zzari();
        ieb.zza(zzb);
        zzars mb = new zzars();
        mb.zza(tokenCount);
        mb.zzb(zzaty.zzk(duration));
        ieb.zzc(mb.zzh());
        eb.zzc(ieb.zzd());
        zzauu event = zzavd.zze(eb);
        zzyi op = zzyi.INFERENCE;
        boolean structuredOutput = false;
        if (request != null) {
            structuredOutput = request.zzb() != null;
        }
        zzanu eventType = zzm(this.zza, op, structuredOutput);
        this.zzc.zza(event, eventType);
    }

    /**
     * Same shape as zze for token counting, using a zzare section stored through zzf and the
     * COUNT_TOKENS event.
     */
    public final void zzf(zzaan request, int tokenCount, int duration) {
        zzanv eb = new zzanv();
        zzare cteb = new zzare();
        cteb.zza(zzb);
        zzars mb = new zzars();
        mb.zza(tokenCount);
        mb.zzb(zzaty.zzk(duration));
        cteb.zzb(mb.zzh());
        eb.zzf(cteb.zzd());
        zzauu event = zzavd.zze(eb);
        zzyi op = zzyi.COUNT_TOKENS;
        boolean structuredOutput = false;
        if (request != null) {
            structuredOutput = request.zzb() != null;
        }
        zzanu eventType = zzm(zza, op, structuredOutput);
        zzc.zza(event, eventType);
    }

    @Override
    public final void zzg(int tokenCount, int duration) {
        zzf(null, tokenCount, duration);
    }

    /**
     * The cast throws ClassCastException for any type other than zzaan, while null passes through
     * and zze treats it as no structured output.
     */
    @Override
    public final void zzh(Object obj, int tokenCount, int duration) {
        zze((zzaan)obj, tokenCount, duration);
    }

    /**
     * Logs a count-tokens request through the caller's builder b: the token count goes on the
     * section itself, and b gets the request's zzl character total before it is built in.
     */
    @Override
    public final void zzi(zzars b, Object obj, int tokenCount, Duration duration) {
        zzaan request = (zzaan)obj;
        b.getClass();
        request.getClass();
        // A null duration leaves the millisecond field unset; Duration.ofSeconds(2) would set
        // 2000.
        if (duration != null) {
            long millis = duration.toMillis();
            b.zzf(millis);
        }
        zzavc logger = zzc;
        zzanv eb = new zzanv();
        zzare cteb = new zzare();
        cteb.zza(zzb);
        cteb.zzc(tokenCount);
        int totalTokens = zzl(request.zza());
        b.zzd(totalTokens);
        cteb.zzb(b.zzh());
        eb.zzf(cteb.zzd());
        zzauu event = zzavd.zze(eb);
        zzanu eventType = zzm(zza, zzyi.COUNT_TOKENS, request.zzb() != null);
        logger.zza(event, eventType);
    }

    /**
     * Casts and forwards to zzf; null yields the plain count-tokens event.
     */
    @Override
    public final void zzj(Object obj, int tokenCount, int duration) {
        zzf((zzaan)obj, tokenCount, duration);
    }
}
