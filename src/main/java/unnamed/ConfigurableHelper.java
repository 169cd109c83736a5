/*
 * One small class implementing many unrelated callback interfaces; the int type chosen at
 * construction is read only by provide, and every other method ignores it. As a tree node it
 * always acts as the empty leaf: no key or value, size 0, not red, and each structural call
 * returns itself, while newNode builds a RedTreeNode hung on the shared TWO leaf. parseResponse
 * turns a raw JSON response into either a credentials response or a thrown
 * CognitoIdentityException. The remaining methods are one-line adapters for clocks, executors,
 * Binder proxies and task continuations.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException;
import aws.smithy.kotlin.runtime.time.TimestampFormat;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzaii;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.collection.LLRBNode$Color;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

public final class ConfigurableHelper implements ByteRangeCopier, TreeNode, TimeSource, ValueSupplier, ComponentCreator,
        SuccessContinuation, ResponseDeserializer, ForegroundStyle, ResultTransformer, BinderConverter, ValueProvider3,
        Continuation, CredentialCallback {
    /**
     * Shared instances; provide has its own branch only for types 18 to 22, so all the others
     * behave identically.
     */
    public static final ConfigurableHelper ONE = new ConfigurableHelper(1);
    public static final ConfigurableHelper TWO = new ConfigurableHelper(2);
    public static final ConfigurableHelper THREE = new ConfigurableHelper(3);
    public static final ConfigurableHelper SEVENTEEN = new ConfigurableHelper(17);
    public static final ConfigurableHelper EIGHTEEN = new ConfigurableHelper(18);
    public static final ConfigurableHelper NINETEEN = new ConfigurableHelper(19);
    public static final ConfigurableHelper TWENTY = new ConfigurableHelper(20);
    public static final ConfigurableHelper TWENTY_ONE = new ConfigurableHelper(21);
    public static final ConfigurableHelper TWENTY_TWO = new ConfigurableHelper(22);
    public static final ConfigurableHelper TWENTY_THREE = new ConfigurableHelper(23);
    public static final ConfigurableHelper TWENTY_FOUR = new ConfigurableHelper(24);
    public final int type;

    public ConfigurableHelper(int type) {
        this.type = type;
    }

    @Override
    public byte[] copyBytes(byte[] bytes, int startIndex, int length) {
        byte[] newBytes = new byte[length];
        System.arraycopy(bytes, startIndex, newBytes, 0, length);
        return newBytes;
    }

    @Override
    public TreeNode asSelf() {
        return this;
    }

    @Override
    public TreeNode asSelfAlias() {
        return this;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public float floatNaN() {
        return Float.NaN;
    }

    @Override
    public long getDefaultLong() {
        int i = Color2.DefaultColorSpaceIndex;
        return Color2.Unspecified;
    }

    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep, so unlike currentTimeMillis it does not
        // jump when the wall clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public TreeNode createNode(LLRBNode$Color color, ValueTreeNode left, ValueTreeNode right) {
        // Building a node from this leaf ignores the colour and both children and yields the same
        // empty leaf.
        return this;
    }

    @Override
    public TreeNode withComparator(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public Object get() {
        // Each call starts a new single-thread executor and wraps it, so every caller gets its own
        // worker thread rather than a shared one.
        return new ExecutorHolder(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    @Override
    public ForegroundBrush getBrush() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object createContextHelper(DependencyResolver dependencyResolver) {
        // Pulls the Android Context out of the resolver and wraps it; a resolver returning a
        // non-Context here makes the cast throw ClassCastException.
        return new ContextComponent((Context) dependencyResolver.get(Context.class));
    }

    @Override
    public Object parseResponse(OperationContext2 operationContext, CancellableCall cancellableCall, byte[] payload) {
        // The call's response metadata is read first; its status decides between the error branch
        // and the credentials parser.
        ResponseData eventTransformer = cancellableCall.eventTransformer;
        if (!FontResultCallback.isSuccess(eventTransformer.status)) {
            // Attaches the payload to the response and rebuilds the call around it; the specific
            // error parsers and the final metadata step both use this copy.
            ResponseData context = Reporter.withBody(eventTransformer, payload);
            cancellableCall = CancellableCall.withCallback(cancellableCall, context);
            ErrorDetails error;
            try {
                // Reading the descriptor makes sure the parser class is initialized.
                JsonFieldDescriptor errorDescriptor = JsonErrorParser.DESCRIPTOR;
                error = JsonErrorParser.parse(eventTransformer.headers, payload);
            } catch (Exception exception) {
                CognitoIdentityException exception2 = new CognitoIdentityException("Failed to parse response as 'awsJson1_1' error", exception);
                SharedUtils.applyErrorMetadata(exception2, cancellableCall.eventTransformer, null);
                throw exception2;
            }
            String code = error.code;
            CognitoIdentityException cognitoIdentityException;
            // The labelled block lets each known code assign its own exception and jump past the
            // generic fallback; a null or unrecognised code falls through to an exception carrying
            // only the error message. For example code "TooManyRequestsException" goes to
            // RequestErrorParser.parseTooManyRequests with the body-carrying call.
            resolved: {
                if (code != null) {
                    switch (code) {
                        case "NotAuthorizedException":
                            cognitoIdentityException = ViewLookup.parseNotAuthorized(operationContext, cancellableCall, payload);
                            break resolved;
                        case "ExternalServiceException":
                            cognitoIdentityException = Dimens.parseExternalService(operationContext, cancellableCall, payload);
                            break resolved;
                        case "ResourceConflictException":
                            cognitoIdentityException = SharedHelpers.parseResourceConflict(operationContext, cancellableCall, payload);
                            break resolved;
                        case "InvalidIdentityPoolConfigurationException":
                            cognitoIdentityException = IdentityPoolErrorParser.parseInvalidIdentityPoolConfiguration(operationContext, cancellableCall, payload);
                            break resolved;
                        case "InternalErrorException":
                            cognitoIdentityException = InternalErrorParser.parseInternalError(operationContext, cancellableCall, payload);
                            break resolved;
                        case "TooManyRequestsException":
                            cognitoIdentityException = RequestErrorParser.parseTooManyRequests(operationContext, cancellableCall, payload);
                            break resolved;
                        case "InvalidParameterException":
                            cognitoIdentityException = CoroutineBuilders.parseInvalidParameter(operationContext, cancellableCall, payload);
                            break resolved;
                        case "ResourceNotFoundException":
                            cognitoIdentityException = RequestErrorParser.parseResourceNotFound(operationContext, cancellableCall, payload);
                            break resolved;
                        default:
                            break;
                    }
                }
                String message = error.message;
                cognitoIdentityException = new CognitoIdentityException(message);
            }
            // Metadata from the body-carrying response and the parsed error is applied to
            // whichever exception was chosen; this branch never returns normally.
            SharedUtils.applyErrorMetadata(cognitoIdentityException, context, error);
            throw cognitoIdentityException;
        }
        // On success a null payload skips all reading, so nothing is set on the builder before the
        // response is built.
        CredentialsResponseBuilder builder = new CredentialsResponseBuilder();
        if (payload != null) {
            ViewModelFactory2 reader = new ViewModelFactory2(payload);
            // Descriptors and schemas are rebuilt on every call; the top level expects Credentials
            // as a nested object and IdentityId read as a string.
            JsonFieldDescriptor descriptor1 = new JsonFieldDescriptor(VariantKey.STYLE_H, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("Credentials")}));
            JsonFieldDescriptor descriptor2 = new JsonFieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("IdentityId")}));
            SchemaBuilder schema = new SchemaBuilder(12);
            schema.addField(descriptor1);
            schema.addField(descriptor2);
            JsonFieldIterator iterator = MiscHelpers.beginStruct(schema, reader);
            while (true) {
                // Each pass asks for the next field's index and compares it with each descriptor's
                // cursor; a null index marks the end of the object, and fields matching neither
                // are skipped, so unknown keys are tolerated.
                Integer index = iterator.nextFieldIndex();
                int cursor = descriptor1.cursor;
                if (index == null || index.intValue() != cursor) {
                    int cursor2 = descriptor2.cursor;
                    if (index == null || index.intValue() != cursor2) {
                        if (index != null) {
                            iterator.skipValue();
                        } else {
                            break;
                        }
                    } else {
                        builder.identityId = iterator.readString();
                    }
                } else {
                    // Credentials is read as a nested object with its own schema from the same
                    // reader, filling a separate builder field by field.
                    CredentialsBuilder builder2 = new CredentialsBuilder(3);
                    JsonFieldDescriptor descriptor3 = new JsonFieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("AccessKeyId")}));
                    JsonFieldDescriptor descriptor4 = new JsonFieldDescriptor(VariantKey.STYLE_I, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("Expiration")}));
                    JsonFieldDescriptor descriptor5 = new JsonFieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("SecretKey")}));
                    JsonFieldDescriptor descriptor6 = new JsonFieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(new FieldTrait[]{new JsonSerialName("SessionToken")}));
                    SchemaBuilder builder3 = new SchemaBuilder(12);
                    builder3.addField(descriptor3);
                    builder3.addField(descriptor4);
                    builder3.addField(descriptor5);
                    builder3.addField(descriptor6);
                    JsonFieldIterator iterator2 = MiscHelpers.beginStruct(builder3, reader);
                    while (true) {
                        Integer index2 = iterator2.nextFieldIndex();
                        int cursor3 = descriptor3.cursor;
                        if (index2 == null || index2.intValue() != cursor3) {
                            int cursor4 = descriptor4.cursor;
                            if (index2 == null || index2.intValue() != cursor4) {
                                int cursor5 = descriptor5.cursor;
                                if (index2 == null || index2.intValue() != cursor5) {
                                    int cursor6 = descriptor6.cursor;
                                    if (index2 == null || index2.intValue() != cursor6) {
                                        if (index2 != null) {
                                            iterator2.skipValue();
                                        } else {
                                            // The credentials object is built only when the nested
                                            // object ends, after which control returns to the
                                            // outer loop for any remaining top-level fields.
                                            builder.credentials = new IdentityCredentials(builder2);
                                            break;
                                        }
                                    } else {
                                        builder2.sessionToken = iterator2.readString();
                                    }
                                } else {
                                    builder2.secretKey = iterator2.readString();
                                }
                            } else {
                                // Expiration is decoded as an epoch-seconds timestamp, so a value
                                // of 60 means one minute after the epoch.
                                builder2.expiration = iterator2.readTimestamp(TimestampFormat.EPOCH_SECONDS);
                            }
                        } else {
                            builder2.accessKeyId = iterator2.readString();
                        }
                    }
                }
            }
        }
        return new CredentialsResponse(builder);
    }

    @Override
    public TreeNode newNode(Comparator comparator, Object key, Object value) {
        // Creates a RedTreeNode for the key and value with the shared TWO leaf as both children;
        // the comparator is not consulted.
        return new RedTreeNode(key, value, TWO, TWO);
    }

    @Override
    public TreeNode asDefault() {
        return this;
    }

    @Override
    public TreeNode asEmpty() {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Task then(Object obj) {
        Boolean bool = Boolean.TRUE;
        return Tasks.forResult(bool);
    }

    @Override
    public Object provide() {
        // Types 18 to 22 each fetch a different value from the measurement classes, the three
        // numeric ones narrowed with an int cast and boxed; any other type, such as 1, 2, 3, 17,
        // 23 or 24, takes the default branch.
        switch (this.type) {
            case 18: {
                // Each branch first reads ProviderLists.providers, which makes sure that class has
                // run its static initialization before the value is fetched.
                List providers = ProviderLists.providers;
                return zzahe.zzc();
            }
            case 19: {
                List providers = ProviderLists.providers;
                return Integer.valueOf((int) zzags.zzQ());
            }
            case 20: {
                List providers = ProviderLists.providers;
                return Integer.valueOf((int) zzags.zzau());
            }
            case 21: {
                List providers = ProviderLists.providers;
                return Integer.valueOf((int) zzags.zzz());
            }
            case 22: {
                List providers = ProviderLists.providers;
                return zzags.zzk();
            }
            default: {
                List providers = ProviderLists.providers;
                return zzaii.zza();
            }
        }
    }

    @Override
    public Object then(Task task) {
        return TaskResults.getResult(task);
    }

    @Override
    public Object toAdPreloaderCreator(Object obj) {
        // A null binder gives null; otherwise queryLocalInterface returns the in-process object
        // registered under this descriptor, used directly when it is already the proxy type, and
        // in every other case the binder is wrapped in a new AdPreloaderCreatorProxy.
        IBinder iBinder = (IBinder) obj;
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
        if (localInterface instanceof AdPreloaderCreatorProxy) {
            return (AdPreloaderCreatorProxy) localInterface;
        }
        return new AdPreloaderCreatorProxy(iBinder);
    }
}
