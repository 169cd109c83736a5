/*
 * Gathers unrelated callbacks and helpers in one class; the kind set at construction picks the
 * branch taken by create, parseErrorResponse and provide, and kinds without a matching case fall
 * to each switch's default. logViewEvent builds a parameter bundle, normalizes it with
 * parseValueToSum and then hands it to the SDK executor. Several paths first check
 * transformMap.transformerCache for the class or instance, skip their work when it is listed, and
 * pass any throwable to transformMap.handleCrash. The log helpers share one tag gated by
 * isLoggable, and getSingleton lazily creates a shared instance once SdkState reports
 * initialization.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import aws.sdk.kotlin.runtime.auth.credentials.internal.signin.model.SigninException;
import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahn;
import com.google.android.gms.internal.measurement.zzail;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.yuyakaido.android.cardstackview.Direction;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * One class acts as component factory, delay-strategy factory, card listener, task continuation,
 * value provider and response parser; create, parseErrorResponse and provide pick their behaviour
 * from kind, while the card callbacks and then ignore it.
 */
public final class Defaults implements DelayStrategyFactory, ComponentFactory, CardEventListener, DefaultHandler, CredentialCallback, ValueProvider3, Continuation {
    /**
     * Shared kind-0 instance, used by logViewEvent to call parseValueToSum; kind 0 matches no
     * case, so it takes the default branch of create, parseErrorResponse and provide.
     */
    public static final Defaults INSTANCE = new Defaults(0);
    /**
     * Alignment points on a -1 to 1 grid: the first value runs from left (-1) to right (1), the
     * second from top (-1) to bottom (1), so CENTER is (0, 0) and BOTTOM_RIGHT is (1, 1).
     */
    public static final Easing TOP_LEFT = new Easing(-1.0f, -1.0f);
    public static final Easing TOP_CENTER = new Easing(0.0f, -1.0f);
    public static final Easing TOP_RIGHT = new Easing(1.0f, -1.0f);
    public static final Easing CENTER_LEFT = new Easing(-1.0f, 0.0f);
    public static final Easing CENTER = new Easing(0.0f, 0.0f);
    public static final Easing CENTER_RIGHT = new Easing(1.0f, 0.0f);
    public static final Easing BOTTOM_LEFT = new Easing(-1.0f, 1.0f);
    public static final Easing BOTTOM_CENTER = new Easing(0.0f, 1.0f);
    public static final Easing BOTTOM_RIGHT = new Easing(1.0f, 1.0f);
    /**
     * Single-axis variants: START_EDGE and CENTER_EDGE carry horizontal values -1 and 0, and
     * END_EDGE carries a vertical value of -1.
     */
    public static final HorizontalEasing START_EDGE = new HorizontalEasing(-1.0f);
    public static final HorizontalEasing CENTER_EDGE = new HorizontalEasing(0.0f);
    public static final VerticalEasing END_EDGE = new VerticalEasing(-1.0f);
    /**
     * Preset instances by kind: KIND_EIGHTEEN reaches create's case 18, and KIND_NINETEEN,
     * KIND_TWENTY, KIND_TWENTY_ONE and KIND_TWENTY_THREE reach provide's matching cases; any kind
     * no switch names uses that switch's default.
     */
    public static final Defaults KIND_TWO;
    public static final Defaults KIND_THREE;
    public static final Defaults KIND_FOUR;
    public static final Defaults KIND_EIGHTEEN;
    public static final Defaults KIND_NINETEEN;
    public static final Defaults KIND_TWENTY;
    public static final Defaults KIND_TWENTY_ONE;
    public static final Defaults KIND_TWENTY_THREE;
    public static final Defaults KIND_TWENTY_FOUR;
    public static final Defaults KIND_TWENTY_FIVE;

    /**
     * Branch selector read by create, parseErrorResponse and provide; it is fixed at construction.
     */
    public final int kind;

    static {
        new VerticalEasing(0.0f);
        KIND_TWO = new Defaults(2);
        KIND_THREE = new Defaults(3);
        KIND_FOUR = new Defaults(4);
        KIND_EIGHTEEN = new Defaults(18);
        KIND_NINETEEN = new Defaults(19);
        KIND_TWENTY = new Defaults(20);
        KIND_TWENTY_ONE = new Defaults(21);
        KIND_TWENTY_THREE = new Defaults(23);
        KIND_TWENTY_FOUR = new Defaults(24);
        KIND_TWENTY_FIVE = new Defaults(25);
    }

    public Defaults(int kind) {
        this.kind = kind;
    }

    public static ElementStats createBuffer(int minSize) {
        // Clamps the requested size into the range 4096 to 1048576 before the stats are built over
        // a new BufferSource: 100 becomes 4096, 10000 stays 10000, and 2000000 becomes 1048576.
        int maxSize = Math.min(1048576, Math.max(4096, minSize));
        return new ElementStats(new BufferSource(), maxSize);
    }

    /**
     * Looks up the billing library's SkuDetailsParams and its Builder by reflection. If both
     * classes and all four builder methods are found, it publishes a bridge holding them in
     * DependencyResolver.instance and returns what that field then holds; otherwise it returns
     * null.
     */
    public static DependencyResolver findSkuDetailsBridge() {
        Class params = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class builder = ReflectionUtils.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        DependencyResolver result = null;
        if (params != null && builder != null) {
            Method newBuilder = ReflectionUtils.findMethod(params, "newBuilder");
            Method setType = ReflectionUtils.findMethod(builder, "setType", String.class);
            Method setSkusList = ReflectionUtils.findMethod(builder, "setSkusList", List.class);
            Method build = ReflectionUtils.findMethod(builder, "build");
            // Any missing method leaves result null, so a bridge with only some of its methods is
            // never published.
            if (newBuilder != null && setType != null && setSkusList != null && build != null) {
                DependencyResolver bridge = new DependencyResolver();
                bridge.paramsClass = params;
                bridge.builderClass = builder;
                bridge.newBuilderMethod = newBuilder;
                bridge.setTypeMethod = setType;
                bridge.setSkusListMethod = setSkusList;
                bridge.buildMethod = build;
                // Each successful lookup replaces DependencyResolver.instance with a fresh bridge.
                // When DependencyResolver is listed in transformerCache, both the write and the
                // read are skipped, and the method returns null.
                if (!transformMap.transformerCache.contains(DependencyResolver.class)) {
                    try {
                        DependencyResolver.instance = bridge;
                    } catch (Throwable th) {
                        transformMap.handleCrash(DependencyResolver.class, th);
                    }
                }
                if (!transformMap.transformerCache.contains(DependencyResolver.class)) {
                    try {
                        result = DependencyResolver.instance;
                    } catch (Throwable th2) {
                        transformMap.handleCrash(DependencyResolver.class, th2);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Does nothing once Defaults is listed in transformerCache; any throwable from building or
     * queuing the event goes to handleCrash instead of reaching the caller.
     */
    public static final void logViewEvent(EventBinding event, View hostView, View rootView) {
        if (transformMap.transformerCache.contains(Defaults.class)) {
            return;
        }
        try {
            String eventName = event.eventName;
            ParameterBuilder paramHandler = ResultBuilder.parameterBuilder;
            Bundle viewParams = ParameterBuilder.buildParameters(event, hostView, rootView);
            // Normalizes the bundle before execute, so the queued task receives _valueToSum
            // already converted to a double.
            INSTANCE.parseValueToSum(viewParams);
            // A kind-15 TaskRunnable2 carrying the event name and the bundle is handed to the
            // executor obtained from SdkState.
            SdkState.getExecutor().execute(new TaskRunnable2(15, eventName, viewParams));
        } catch (Throwable th) {
            transformMap.handleCrash(Defaults.class, th);
        }
    }

    /**
     * Levels 4 (INFO) and above always pass; lower levels pass only when Android logging is
     * enabled for the FirebaseCrashlytics tag. So logWarning at level 5 always writes, while
     * logDebug at 3 and logVerbose at 2 depend on the tag setting.
     */
    public boolean isLoggable(int i) {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    /**
     * Runs the caller's block against a new DelayConfigShortcutHandler, then returns a delay
     * object built from a new RetryConfigBlock(15).
     */
    @Override
    public Object configureDelay(Function1 block) {
        Object builder = aws.smithy.kotlin.runtime.retries.delay.c.f;
        block.invoke(new DelayConfigShortcutHandler());
        RetryConfigBlock strategyConfigBuilder = new RetryConfigBlock(15);
        return new aws.smithy.kotlin.runtime.retries.delay.c(strategyConfigBuilder);
    }

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Returns the cached static instance when one exists. Otherwise, under this object's lock and
     * only once SdkState.initialized is set, it re-reads the field, and if it is still empty it
     * creates and stores a new instance and returns it. Before initialization it returns null and
     * creates nothing.
     */
    public com.facebook.appevents.internal.a getSingleton() {
        boolean crashed = transformMap.transformerCache.contains(com.facebook.appevents.internal.a.class);
        com.facebook.appevents.internal.a result = null;
        com.facebook.appevents.internal.a instance;
        if (!crashed) {
            try {
                instance = com.facebook.appevents.internal.a.c;
            } catch (Throwable th) {
                transformMap.handleCrash(com.facebook.appevents.internal.a.class, th);
                instance = null;
            }
        } else {
            instance = null;
        }
        // Only a missing instance takes the lock, so the common path runs without synchronization.
        if (instance == null) {
            synchronized (this) {
                if (SdkState.initialized.get()) {
                    // The field is read again inside the lock, so a thread that waited does not
                    // replace an instance that another thread has just stored.
                    if (!transformMap.transformerCache.contains(com.facebook.appevents.internal.a.class)) {
                        try {
                            result = com.facebook.appevents.internal.a.c;
                        } catch (Throwable th) {
                            transformMap.handleCrash(com.facebook.appevents.internal.a.class, th);
                        }
                    }
                    if (result == null) {
                        result = new com.facebook.appevents.internal.a();
                        // When the class is listed in transformerCache the store is skipped, so
                        // each call returns a new instance that is not cached.
                        if (!transformMap.transformerCache.contains(com.facebook.appevents.internal.a.class)) {
                            try {
                                com.facebook.appevents.internal.a.c = result;
                            } catch (Throwable th) {
                                transformMap.handleCrash(com.facebook.appevents.internal.a.class, th);
                            }
                        }
                    }
                    return result;
                }
            }
            // Reached only when SDK initialization has not happened yet; the caller gets null.
            return null;
        }
        return instance;
    }

    /**
     * Rewrites a string _valueToSum as a double. The first numeric run in the text is parsed with
     * the app's configured locale, falling back to the default locale, and the result replaces the
     * string. A bundle without the key gets no _valueToSum added.
     */
    public void parseValueToSum(Bundle bundle) {
        if (transformMap.transformerCache.contains(this)) {
            return;
        }
        try {
            String valueToSum = bundle.getString("_valueToSum");
            if (valueToSum != null) {
                double valueToSumDouble = 0.0;
                // Flag 8 is Pattern.MULTILINE. The pattern takes optional signs, then digits, then
                // any dot- or comma-separated digit groups, so "Total: 1,234.56 USD" yields
                // "1,234.56".
                Pattern compile = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8);
                Matcher m = compile.matcher(valueToSum);
                if (m.find()) {
                    String valueToSumStr = m.group(0);
                    Locale currentLocale = null;
                    try {
                        currentLocale = SdkState.getApplicationContext().getResources().getConfiguration().locale;
                    } catch (Exception e) {
                        // falls back to the default locale below
                    }
                    try {
                        if (currentLocale == null) {
                            currentLocale = Locale.getDefault();
                        }
                        // The locale decides which separator marks the decimals: under Locale.US,
                        // "1,234.56" parses to 1234.56.
                        NumberFormat nf = NumberFormat.getNumberInstance(currentLocale);
                        Number valueToSumNum = nf.parse(valueToSumStr);
                        valueToSumDouble = valueToSumNum.doubleValue();
                    } catch (ParseException e) {
                        // an unparsable amount is reported as 0
                    }
                }
                // Text with no digits, or text that fails to parse, is stored as 0.0 and replaces
                // the original string.
                bundle.putDouble("_valueToSum", valueToSumDouble);
            }
            // Set on every bundle that gets this far, whether or not _valueToSum was present.
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable th) {
            transformMap.handleCrash(this, th);
        }
    }

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Builds a component by kind. Kind 17 fetches the DispatcherExecutor from the container and
     * returns a new ServiceDispatcher(0), kind 18 delegates to AnalyticsConnectorRegistrar.zza,
     * and any other kind returns a new CleanerRegistry that runs its own thread.
     */
    @Override
    public Object create(DependencyResolver container) {
        switch (this.kind) {
            case 17: {
                Object listenerSet = ServiceDispatcher.KIND_1;
                DispatcherExecutor executor = (DispatcherExecutor) container.get(DispatcherExecutor.class);
                return new ServiceDispatcher(0);
            }
            case 18:
                return AnalyticsConnectorRegistrar.zza(container);
            default: {
                CleanerRegistry cleaner = new CleanerRegistry();
                CleanupAction cleanupAction = new CleanupAction(4);
                ReferenceQueue referenceQueue = cleaner.queue;
                Set references = cleaner.references;
                // Registers a PhantomCleanable for the registry itself, given the registry's
                // queue, its reference set and a kind-4 CleanupAction.
                references.add(new PhantomCleanable(cleaner, referenceQueue, references, cleanupAction));
                TaskRunnable3 runnable = new TaskRunnable3(referenceQueue, 23, references, false);
                // Every call starts a new thread that receives the same queue and reference set.
                // setDaemon must come before start, which would otherwise throw
                // IllegalThreadStateException; as a daemon, the thread does not keep the JVM
                // alive.
                Thread thread = new Thread(runnable, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            }
        }
    }

    /**
     * Turns a response into a result or a thrown exception. A non-success status is decoded into
     * an error; a success body becomes a token response for kind 7 and an identity response for
     * every other kind.
     */
    @Override
    public Object parseErrorResponse(OperationContext2 operation, CancellableCall attemptCall, byte[] body) {
        switch (this.kind) {
            case 7: {
                ResponseMeta meta = attemptCall.callback;
                // Holds the result of the success check on the status; only a failing status
                // enters the error branch.
                boolean isPreSigned = FontResultCallback.isSuccess(meta.status);
                if (!isPreSigned) {
                    // The error metadata carries the body as payload, and errorCall pairs the
                    // original call with that metadata so the error deserializers receive it.
                    ResponseMeta errorMeta = Reporter.withPayload(meta, body);
                    CancellableCall errorCall = CancellableCall.withCallback(attemptCall, errorMeta);
                    ErrorDetails errInfo;
                    try {
                        FieldDescriptor codec = ErrorDetailsParser.descriptor;
                        // Code and message come from the headers and the body. If parsing throws,
                        // a SigninException wrapping the cause is thrown with no error details.
                        errInfo = ErrorDetailsParser.parse(meta.headers, body);
                    } catch (Exception ex) {
                        SigninException ffe = new SigninException("Failed to parse response as 'restJson1' error", ex);
                        SharedUtils.applyErrorMetadata(ffe, errorCall.callback, null);
                        throw ffe;
                    }
                    String errorCode = errInfo.code;
                    String errorMessage = errInfo.message;
                    SigninException exception0;
                    // Each known code goes to its own deserializer, for example
                    // "AccessDeniedException" to ErrorShapes.deserializeAccessDenied. A null or
                    // unrecognized code falls through to a plain SigninException carrying the
                    // parsed message.
                    if (errorCode != null) {
                        switch (errorCode) {
                            case "ValidationException": {
                                exception0 = ValidationErrors.deserializeValidation(operation, errorCall, body);
                                SharedUtils.applyErrorMetadata(exception0, errorMeta, errInfo);
                                throw exception0;
                            }
                            case "AccessDeniedException": {
                                exception0 = ErrorShapes.deserializeAccessDenied(operation, errorCall, body);
                                SharedUtils.applyErrorMetadata(exception0, errorMeta, errInfo);
                                throw exception0;
                            }
                            case "TooManyRequestsError": {
                                exception0 = Interpolation.deserializeTooManyRequestsError(operation, errorCall, body);
                                SharedUtils.applyErrorMetadata(exception0, errorMeta, errInfo);
                                throw exception0;
                            }
                            case "InternalServerException": {
                                exception0 = Modifiers.deserializeInternalServer(operation, errorCall, body);
                                SharedUtils.applyErrorMetadata(exception0, errorMeta, errInfo);
                                throw exception0;
                            }
                            default:
                                break;
                        }
                    }
                    SigninException exception1 = new SigninException(errorMessage);
                    SharedUtils.applyErrorMetadata(exception1, errorMeta, errInfo);
                    throw exception1;
                }

                // holder.result is set only after the top-level object has been read to its end; a
                // null body leaves it unset.
                ResponseHolder holder = new ResponseHolder(8, false);
                if (body != null) {
                    JsonSource diff = new JsonSource(body);
                    ResultBuilder tokenResult = new ResultBuilder(0);
                    VariantKey accessTokenKind = VariantKey.STYLE_H;
                    // Each expected JSON member gets a descriptor with its serial name and value
                    // kind. The reader reports members by index, and the index is compared with
                    // each descriptor's cursor.
                    Set accessTokenTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("accessToken")});
                    FieldDescriptor accessTokenField = new FieldDescriptor(accessTokenKind, accessTokenTraits);
                    VariantKey expiresInKind = VariantKey.STYLE_C;
                    Set expiresInTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("expiresIn")});
                    FieldDescriptor expiresInField = new FieldDescriptor(expiresInKind, expiresInTraits);
                    VariantKey stringKind = VariantKey.STYLE_G;
                    Set idTokenTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("idToken")});
                    FieldDescriptor idTokenField = new FieldDescriptor(stringKind, idTokenTraits);
                    Set refreshTokenTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("refreshToken")});
                    FieldDescriptor refreshTokenField = new FieldDescriptor(stringKind, refreshTokenTraits);
                    Set tokenTypeTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("tokenType")});
                    FieldDescriptor tokenTypeField = new FieldDescriptor(stringKind, tokenTypeTraits);
                    SchemaBuilder tokenSchema = new SchemaBuilder(12);
                    tokenSchema.add(accessTokenField);
                    tokenSchema.add(expiresInField);
                    tokenSchema.add(idTokenField);
                    tokenSchema.add(refreshTokenField);
                    tokenSchema.add(tokenTypeField);
                    ViewModel tokenReader = MiscHelpers.createViewModel(tokenSchema, diff);
                    while (true) {
                        // A null index means the object has no more members; that ends the loop
                        // and applies the defaults.
                        Integer fieldIndex = tokenReader.findNextFieldIndex();
                        if (fieldIndex != null && fieldIndex.intValue() == accessTokenField.cursor) {
                            // the access token is a nested object holding the credentials
                            CredentialsBuilder credentials = new CredentialsBuilder();
                            Set accessKeyIdTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("accessKeyId")});
                            FieldDescriptor accessKeyIdField = new FieldDescriptor(stringKind, accessKeyIdTraits);
                            Set secretAccessKeyTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("secretAccessKey")});
                            FieldDescriptor secretAccessKeyField = new FieldDescriptor(stringKind, secretAccessKeyTraits);
                            Set sessionTokenTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("sessionToken")});
                            FieldDescriptor sessionTokenField = new FieldDescriptor(stringKind, sessionTokenTraits);
                            SchemaBuilder credentialsSchema = new SchemaBuilder(12);
                            credentialsSchema.add(accessKeyIdField);
                            credentialsSchema.add(secretAccessKeyField);
                            credentialsSchema.add(sessionTokenField);
                            // Built over the same source as the outer reader, this reader decodes
                            // the access token's members.
                            ViewModel credentialsReader = MiscHelpers.createViewModel(credentialsSchema, diff);
                            while (true) {
                                Integer credentialIndex = credentialsReader.findNextFieldIndex();
                                if (credentialIndex != null && credentialIndex.intValue() == accessKeyIdField.cursor) {
                                    credentials.accessKeyId = credentialsReader.deserializeString();
                                } else if (credentialIndex != null && credentialIndex.intValue() == secretAccessKeyField.cursor) {
                                    credentials.secretAccessKey = credentialsReader.deserializeString();
                                } else if (credentialIndex != null && credentialIndex.intValue() == sessionTokenField.cursor) {
                                    credentials.sessionToken = credentialsReader.deserializeString();
                                } else if (credentialIndex != null) {
                                    // Members not in the schema are skipped, so unknown fields do
                                    // not stop decoding.
                                    credentialsReader.skipValue();
                                } else {
                                    // Missing credential parts become empty strings, so a
                                    // TokenCredentials is built even from an empty object.
                                    if (credentials.accessKeyId == null) {
                                        credentials.accessKeyId = "";
                                    }
                                    if (credentials.secretAccessKey == null) {
                                        credentials.secretAccessKey = "";
                                    }
                                    if (credentials.sessionToken == null) {
                                        credentials.sessionToken = "";
                                    }
                                    tokenResult.accessToken = new TokenCredentials(credentials);
                                    break;
                                }
                            }
                        } else if (fieldIndex != null && fieldIndex.intValue() == expiresInField.cursor) {
                            tokenResult.expiresIn = tokenReader.deserializeInt();
                        } else if (fieldIndex != null && fieldIndex.intValue() == idTokenField.cursor) {
                            tokenResult.idToken = tokenReader.deserializeString();
                        } else if (fieldIndex != null && fieldIndex.intValue() == refreshTokenField.cursor) {
                            tokenResult.refreshToken = tokenReader.deserializeString();
                        } else if (fieldIndex != null && fieldIndex.intValue() == tokenTypeField.cursor) {
                            tokenResult.tokenType = tokenReader.deserializeString();
                        } else if (fieldIndex != null) {
                            tokenReader.skipValue();
                        } else {
                            // A missing expiresIn becomes 0, and missing refreshToken and
                            // tokenType become empty strings; idToken and accessToken stay null
                            // when absent.
                            if (tokenResult.expiresIn == null) {
                                tokenResult.expiresIn = 0;
                            }
                            if (tokenResult.refreshToken == null) {
                                tokenResult.refreshToken = "";
                            }
                            if (tokenResult.tokenType == null) {
                                tokenResult.tokenType = "";
                            }
                            holder.result = new TokenPayload(tokenResult);
                            break;
                        }
                    }
                }
                return new TokenResponse(holder);
            }
            // Follows the same status check and error steps as kind 7, but errors become
            // CognitoIdentityException, parse failures are labelled awsJson1_1, and a success body
            // yields only an IdentityId.
            default: {
                ResponseMeta meta = attemptCall.callback;
                boolean isPreSigned = FontResultCallback.isSuccess(meta.status);
                if (!isPreSigned) {
                    ResponseMeta errorMeta = Reporter.withPayload(meta, body);
                    CancellableCall errorCall = CancellableCall.withCallback(attemptCall, errorMeta);
                    ErrorDetails errInfo;
                    try {
                        FieldDescriptor codec = ErrorDetailsParser.descriptor;
                        errInfo = ErrorDetailsParser.parse(meta.headers, body);
                    } catch (Exception ex) {
                        CognitoIdentityException ffe = new CognitoIdentityException("Failed to parse response as 'awsJson1_1' error", ex);
                        SharedUtils.applyErrorMetadata(ffe, errorCall.callback, null);
                        throw ffe;
                    }
                    String errorCode = errInfo.code;
                    String errorMessage = errInfo.message;
                    CognitoIdentityException exception0;
                    // Each matched code assigns exception0 and breaks out of the labeled block,
                    // which skips the generic fallback. A null or unmatched code reaches the
                    // fallback. In every case, metadata is applied once before the throw.
                    resolved: {
                        if (errorCode != null) {
                            switch (errorCode) {
                                case "InvalidParameterException":
                                    exception0 = CoroutineBuilders.deserializeInvalidParameter(operation, errorCall, body);
                                    break resolved;
                                case "LimitExceededException":
                                    exception0 = ErrorShapes.deserializeLimitExceeded(operation, errorCall, body);
                                    break resolved;
                                case "InternalErrorException":
                                    exception0 = InternalErrors.deserializeInternalError(operation, errorCall, body);
                                    break resolved;
                                case "TooManyRequestsException":
                                    exception0 = RequestErrors.deserializeTooManyRequests(operation, errorCall, body);
                                    break resolved;
                                case "ResourceNotFoundException":
                                    exception0 = RequestErrors.deserializeResourceNotFound(operation, errorCall, body);
                                    break resolved;
                                case "ExternalServiceException":
                                    exception0 = ExternalErrors.deserializeExternalService(operation, errorCall, body);
                                    break resolved;
                                case "ResourceConflictException":
                                    exception0 = SharedHelpers.parseResourceConflictException(operation, errorCall, body);
                                    break resolved;
                                case "NotAuthorizedException":
                                    exception0 = AuthErrors.deserializeNotAuthorized(operation, errorCall, body);
                                    break resolved;
                                default:
                                    break;
                            }
                        }
                        exception0 = new CognitoIdentityException(errorMessage);
                    }
                    SharedUtils.applyErrorMetadata(exception0, errorMeta, errInfo);
                    throw exception0;
                }

                // identityId stays null when the body is null or has no IdentityId member; other
                // members are skipped.
                IdentityResultBuilder identity = new IdentityResultBuilder();
                if (body != null) {
                    JsonSource diff = new JsonSource(body);
                    VariantKey stringKind = VariantKey.STYLE_G;
                    Set identityIdTraits = SetFactory.setOf(new SerialElement[] {new SerialNameTrait("IdentityId")});
                    FieldDescriptor identityIdField = new FieldDescriptor(stringKind, identityIdTraits);
                    ViewModel identityReader = MiscHelpers.createViewModel(Schemas.of(identityIdField), diff);
                    while (true) {
                        Integer fieldIndex = identityReader.findNextFieldIndex();
                        if (fieldIndex != null && fieldIndex.intValue() == identityIdField.cursor) {
                            identity.identityId = identityReader.deserializeString();
                        } else if (fieldIndex != null) {
                            identityReader.skipValue();
                        } else {
                            break;
                        }
                    }
                }
                return new IdentityResponse(identity);
            }
        }
    }

    public void logWarning(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    /**
     * All six card callbacks ignore their arguments and do nothing.
     */
    @Override
    public void onCardAppeared(View view, int i) {}

    @Override
    public void onCardCanceled() {}

    @Override
    public void onCardDisappeared(View view, int i) {}

    @Override
    public void onCardDragging(Direction direction, float f) {}

    @Override
    public void onCardRewound() {}

    @Override
    public void onCardSwiped(Direction direction) {}

    /**
     * Continuation that returns whatever TaskResults.unwrap extracts from the completed task.
     */
    @Override
    public Object then(Task result) {
        return TaskResults.unwrap(result);
    }

    @Override
    public Object provide() {
        // Kinds 19, 20, 21 and 23 each return one accessor's value, and any other kind returns
        // zzail.zzb(); every branch first reads ProviderLists.values.
        switch (this.kind) {
            case 19: {
                List flags = ProviderLists.values;
                // The int cast narrows the value before boxing, so this branch returns an Integer.
                return (int) zzags.zzaq();
            }
            case 20: {
                List flags = ProviderLists.values;
                return zzags.zzU();
            }
            case 21: {
                List flags = ProviderLists.values;
                return zzags.zzo();
            }
            case 23: {
                List flags = ProviderLists.values;
                return zzahn.zzc();
            }
            default: {
                List flags = ProviderLists.values;
                return zzail.zzb();
            }
        }
    }
}
