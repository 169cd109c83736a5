/*
 * Groups several small, unrelated strategies in one class; the interface method called picks the
 * behavior, and supply also branches on the kind fixed at construction. serialize builds a JSON
 * POST request from a PutRecordRequest: it registers seven field descriptors, writes Data as
 * padded Base64, adds PartitionKey and StreamName when present, and sets the x-amz-json-1.1
 * content type. Other methods copy byte ranges, build a retry strategy from a configuration
 * lambda, assemble interval tasks, or pass a value through to a single call. The static instances
 * are shared, one per kind.
 */
package unnamed;

import android.content.Context;

import aws.smithy.kotlin.runtime.http.HttpMethod;

import com.bumptech.glide.load.DataSource;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class ServiceDispatcher implements kotlin.coroutines.f, Mapper, RetryStrategyFactory, ResolverProvider,
        TransitionProvider, RequestSerializer, ByteRangeCopier, Continuation, ValueSupplier {
    public static final ServiceDispatcher INSTANCE_KIND_1 = new ServiceDispatcher(1);
    public static final ServiceDispatcher INSTANCE_KIND_2 = new ServiceDispatcher(2);
    public static final ServiceDispatcher INSTANCE_KIND_3 = new ServiceDispatcher(3);
    public static final SharedState SHARED_STATE = new SharedState();
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_18 = new ServiceDispatcher(18);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_19 = new ServiceDispatcher(19);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_20 = new ServiceDispatcher(20);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_21 = new ServiceDispatcher(21);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_22 = new ServiceDispatcher(22);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_23 = new ServiceDispatcher(23);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_24 = new ServiceDispatcher(24);
    public static final ServiceDispatcher FLAG_SUPPLIER_KIND_25 = new ServiceDispatcher(25);
    /**
     * Selects the branch in supply: kinds 18 to 22 each map to one call, and every other value,
     * including 1 to 3 and 23 to 25, takes the default branch.
     */
    public final int kind;

    public ServiceDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public Object apply(Object input) {
        return ((com.google.android.libraries.places.internal.dd) input).a();
    }

    /**
     * Synchronized on this dispatcher instance. The getClass calls throw NullPointerException
     * early for a null context or unit. Callbacks come from runnables only when exactly four are
     * supplied; otherwise all four stay null.
     */
    public synchronized IntervalTask createIntervalTask(Context context, long delay, long period, TimeUnit unit,
            Runnable[] runnables, boolean enabled) {
        context.getClass();
        unit.getClass();
        IntervalTask task = new IntervalTask(delay, period, unit, context, enabled);
        Runnable[] callbacks = {null, null, null, null};
        if (runnables != null && runnables.length == 4) {
            callbacks = runnables;
        }
        task.firstCallback = callbacks[0];
        task.secondCallback = callbacks[1];
        task.thirdCallback = callbacks[2];
        task.fourthCallback = callbacks[3];
        return task;
    }

    @Override
    public Object createRetryStrategy(Function1 configure) {
        Object companion = aws.smithy.kotlin.runtime.retries.a.d;
        RetryConfigBuilder configBuilder = new RetryConfigBuilder();
        configure.invoke(configBuilder);
        RetryConfig config = new RetryConfig(configBuilder);
        return new aws.smithy.kotlin.runtime.retries.a(config);
    }

    @Override
    public TransitionEffect transitionFor(DataSource source) {
        return NoTransitionEffect.INSTANCE;
    }

    @Override
    public HttpRequestBuilder serialize(OperationContext context, Object input) {
        // The cast throws ClassCastException for any other input type, and getClass rejects null.
        PutRecordRequest request = (PutRecordRequest) input;
        request.getClass();
        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.setMethod(HttpMethod.POST);
        builder.url.path.setEncoded("/");
        JsonSerializer serializer = new JsonSerializer();
        SerialKind blobKind = SerialKind.BLOB;
        Set dataTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("Data")});
        FieldDescriptor dataDescriptor = new FieldDescriptor(blobKind, dataTraits);
        SerialKind stringKind = SerialKind.STRING;
        Set explicitHashKeyTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("ExplicitHashKey")});
        FieldDescriptor explicitHashKeyDescriptor = new FieldDescriptor(stringKind, explicitHashKeyTraits);
        Set partitionKeyTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("PartitionKey")});
        FieldDescriptor partitionKeyDescriptor = new FieldDescriptor(stringKind, partitionKeyTraits);
        Set sequenceNumberTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("SequenceNumberForOrdering")});
        FieldDescriptor sequenceNumberDescriptor = new FieldDescriptor(stringKind, sequenceNumberTraits);
        Set streamArnTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("StreamARN")});
        FieldDescriptor streamArnDescriptor = new FieldDescriptor(stringKind, streamArnTraits);
        Set streamIdTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("StreamId")});
        FieldDescriptor streamIdDescriptor = new FieldDescriptor(stringKind, streamIdTraits);
        Set streamNameTraits = CollectionUtils.setOf(new FieldTrait[]{new JsonSerialName("StreamName")});
        FieldDescriptor streamNameDescriptor = new FieldDescriptor(stringKind, streamNameTraits);
        // Each descriptor's index is the list size just before it is added, so Data gets 0 and
        // StreamName gets 6.
        ArrayList descriptors = new ArrayList<>();
        new LinkedHashSet<>();
        dataDescriptor.index = descriptors.size();
        descriptors.add(dataDescriptor);
        explicitHashKeyDescriptor.index = descriptors.size();
        descriptors.add(explicitHashKeyDescriptor);
        partitionKeyDescriptor.index = descriptors.size();
        descriptors.add(partitionKeyDescriptor);
        sequenceNumberDescriptor.index = descriptors.size();
        descriptors.add(sequenceNumberDescriptor);
        streamArnDescriptor.index = descriptors.size();
        descriptors.add(streamArnDescriptor);
        streamIdDescriptor.index = descriptors.size();
        descriptors.add(streamIdDescriptor);
        streamNameDescriptor.index = descriptors.size();
        descriptors.add(streamNameDescriptor);
        JsonStreamWriter writer = serializer.writer;
        // Data is written by hand as a name followed by a Base64 string, while the other fields go
        // through serializer.field. Only Data, PartitionKey and StreamName are emitted, each only
        // when it is non-null.
        writer.beginObject();
        byte[] data = request.data;
        if (data != null) {
            writer.writeName(DescriptorUtils.serialName(dataDescriptor));
            int[] base64Table = Base64Tables.TABLE;
            // Base64-encode the record data with '=' padding
            byte[] encoded = new byte[(data.length + 2) / 3 * 4];
            // Output takes four characters for each started group of three bytes; 4 input bytes
            // give 2 groups, 8 characters and a remainder of 1.
            int remainder = data.length % 3;
            int groupCount = (data.length + 2) / 3;
            // Start index of the last three-byte group. The loop runs only when this is
            // non-negative; for 4 bytes the groups start at 0 and 3.
            int lastIndex = MathUtils.getProgressionLastElement(0, data.length - 1, 3);
            if (lastIndex >= 0) {
                int inIndex = 0;
                int outIndex = 0;
                while (true) {
                    // Packs up to three bytes into 24 bits. Masking with 0xff drops sign
                    // extension, and bytes past the end are read as 0.
                    int high = (inIndex >= data.length ? 0 : data[inIndex] & 0xff) << 16;
                    int midIndex = inIndex + 1;
                    int highMid = (midIndex >= data.length ? 0 : data[midIndex] & 0xff) << 8 | high;
                    int lowIndex = inIndex + 2;
                    int triple = highMid | (lowIndex >= data.length ? 0 : data[lowIndex] & 0xff);
                    int secondOut = outIndex + 1;
                    // Each output character takes six bits, from bits 23–18 down to 5–0, as an
                    // index into the standard Base64 alphabet.
                    encoded[outIndex] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt(triple >> 18 & 0x3f);
                    encoded[secondOut] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt(triple >> 12 & 0x3f);
                    int fourthOut = outIndex + 3;
                    encoded[outIndex + 2] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt(triple >> 6 & 0x3f);
                    outIndex += 4;
                    encoded[fourthOut] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                            .charAt(triple & 0x3f);
                    // The loop ends after the group at lastIndex because inIndex advances in steps
                    // of three rather than one.
                    if (inIndex == lastIndex) {
                        break;
                    }
                    inIndex += 3;
                }
            }
            // Replaces the characters produced from zero-filled bytes with '=' (61): remainder 2
            // pads the last character and remainder 1 the last two, so with 4 bytes positions 7
            // and 6 become '='.
            if (remainder > 0) {
                int padIndex = groupCount * 4;
                encoded[padIndex - 1] = 61;
                if (remainder == 1) {
                    padIndex -= 2;
                    encoded[padIndex] = 61;
                }
            }
            writer.writeValue(kotlin.text.d.h(encoded));
        }
        String partitionKey = request.partitionKey;
        if (partitionKey != null) {
            serializer.field(partitionKeyDescriptor, partitionKey);
        }
        String streamName = request.streamName;
        if (streamName != null) {
            serializer.field(streamNameDescriptor, streamName);
        }
        serializer.endStruct();
        // The serialized JSON bytes become the request body, and the content type marks it as AWS
        // JSON 1.1.
        byte[] payload = serializer.toByteArray();
        builder.body = new ByteArrayContent(payload);
        builder.headers.setContentType("application/x-amz-json-1.1");
        return builder;
    }

    @Override
    public Object then(Task task) {
        return TaskResults.resultOf(task);
    }

    @Override
    public Resolver resolverFor(String name) {
        name.getClass();
        return DefaultResolver.INSTANCE;
    }

    @Override
    public Object supply() {
        // Each branch reads FlagDefaults.VALUES before returning, which makes the JVM initialize
        // FlagDefaults first; kinds 19 and 22 narrow their results to int.
        switch (kind) {
            case 18:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return zzahe.zzb();
                }
            case 19:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return (int) zzags.zzM();
                }
            case 20:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return zzags.zzh();
                }
            case 21:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return zzags.zzag();
                }
            case 22:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return (int) zzags.zzD();
                }
            default:
                {
                    List flagDefaults = FlagDefaults.VALUES;
                    return zzaif.zzf();
                }
        }
    }
}
