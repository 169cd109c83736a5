/*
 * A single class implements eleven interfaces, and each static instance is a SharedHelper tagged
 * with an int kind. Among the instance methods, only provide reads kind, so the others behave the
 * same on every instance. Those methods cover unrelated jobs: writing a GIF decoder's data to a
 * file, rewriting component definitions, turning a task result into a CloudMessage, and
 * serializing an AssumeRole request as a form-encoded POST. Others measure an activity's visible
 * frame and pick a credential provider. getHiltRoot fills the static hiltBuilder and hiltRoot
 * lazily while holding fourKind's monitor, and it relies on prefixHiltClassName to name the
 * generated class it loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import aws.smithy.kotlin.runtime.http.HttpMethod;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzajd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.internal.inject.hilt.root._PlacesSdkRoot_Info;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class SharedHelper implements ServiceInitializer, ConfigurationProvider, CredentialHandler, ResultTransformer, ComponentLookup, ValueProvider, RequestInterceptor, EventListener3, Continuation, CredentialCallback, ValueProvider3 {
    /**
     * Filled at most once under fourKind's monitor from the generated class's static builder(); it
     * is volatile so the unlocked null check sees a fully published value.
     */
    public static volatile HiltComponentBuilder hiltBuilder;
    /**
     * Cached component that getHiltRoot returns. It is read without the lock first, then rechecked
     * inside the lock, so only one instance is ever stored.
     */
    public static volatile HiltComponent hiltRoot;
    /**
     * Besides being an ordinary instance, this object is the monitor that getHiltRoot synchronizes
     * on.
     */
    public static final SharedHelper fourKind = new SharedHelper(4);
    public static volatile SharedHelper sharedInstance;
    public static boolean sdkInitialized;
    public static final SharedHelper zeroKind = new SharedHelper(0);
    public static final SharedHelper twentyFourKind = new SharedHelper(24);
    public static final SharedHelper twentyThreeKind = new SharedHelper(23);
    public static final SharedHelper twentyTwoKind = new SharedHelper(22);
    public static final SharedHelper twentyOneKind = new SharedHelper(21);
    public static final SharedHelper twentyKind = new SharedHelper(20);
    public static final SharedHelper seventeenKind = new SharedHelper(17);
    public static final SharedHelper threeKind = new SharedHelper(3);
    public static final SharedHelper twoKind = new SharedHelper(2);
    public static final SharedHelper oneKind = new SharedHelper(1);
    /**
     * Selects the branch in provide; the other methods ignore it.
     */
    public final int kind;

    public SharedHelper(int i) {
        this.kind = i;
    }

    /**
     * Unwraps the Resource to its GifDrawable and copies the frame loader's decoder data into
     * file. It returns true on success and false when writing throws IOException, so callers see
     * failure as a boolean rather than an exception.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions encodeOptions) {
        GifDrawable gifDrawable = (GifDrawable) ((Resource) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so streaming it out leaves the
            // decoder's buffer position untouched and nothing can be written through it.
            ByteBufferUtil.toFile(((GifFrameLoader) gifDrawable.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Priority 5 is Log.WARN, so the warning appears only when the GifEncoder tag is
            // enabled at that level.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * SOURCE marks the written bytes as the undecoded source data, whatever options are passed.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions encodeOptions) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Returns a new list with the same length and order as the registrar's components. A
     * definition with a null name is kept as is. A named one is copied field for field, with only
     * its factory replaced by a ComponentFactory built from the name and the original definition.
     */
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentDefinition componentDefinition : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String str = componentDefinition.name;
            if (str != null) {
                componentDefinition = new ComponentDefinition(str, componentDefinition.providedInterfaces, componentDefinition.dependencies, componentDefinition.instantiation, componentDefinition.type, new ComponentFactory(str, componentDefinition, 2), componentDefinition.publishedEvents);
            }
            arrayList.add(componentDefinition);
        }
        return arrayList;
    }

    /**
     * Reads the Bundle the task produced and wraps its notification_data Intent in a CloudMessage,
     * returning null when the Intent is missing. getResult is called without a success check, so a
     * failed or unfinished task surfaces its error here.
     */
    @Override
    public Object then(Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent == null) {
            return null;
        }
        return new CloudMessage(intent);
    }

    /**
     * Builds a POST to / whose body is the AssumeRole input in form-url encoding. A descriptor
     * with twelve fields and struct-level traits is opened on the encoder, the set values are
     * written into byteArrayBuilder, and those bytes become the body.
     */
    @Override
    public HttpRequestBuilder serialize(OperationContext2 operationContext2, Object obj) {
        AssumeRoleInput assumeRoleInput = (AssumeRoleInput) obj;
        // getClass forces a NullPointerException on a null input before any work is done.
        assumeRoleInput.getClass();
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        httpRequestBuilder.setMethod(HttpMethod.POST);
        httpRequestBuilder.url.path.set("/");
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        FormUrlEncoder formUrlEncoder = new FormUrlEncoder(byteArrayBuilder, "");
        FieldDescriptor durationSecondsField = new FieldDescriptor(SerialKind.INTEGER, ArrayUtils.toSet(new FieldTrait[]{new SerialName("DurationSeconds")}));
        FieldDescriptor externalIdField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("ExternalId")}));
        FieldDescriptor policyField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("Policy")}));
        FieldDescriptor policyArnsField = new FieldDescriptor(SerialKind.LIST, ArrayUtils.toSet(new FieldTrait[]{new SerialName("PolicyArns")}));
        FieldDescriptor providedContextsField = new FieldDescriptor(SerialKind.LIST, ArrayUtils.toSet(new FieldTrait[]{new SerialName("ProvidedContexts")}));
        FieldDescriptor roleArnField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("RoleArn")}));
        FieldDescriptor roleSessionNameField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("RoleSessionName")}));
        FieldDescriptor serialNumberField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("SerialNumber")}));
        FieldDescriptor sourceIdentityField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("SourceIdentity")}));
        FieldDescriptor tagsField = new FieldDescriptor(SerialKind.LIST, ArrayUtils.toSet(new FieldTrait[]{new SerialName("Tags")}));
        FieldDescriptor tokenCodeField = new FieldDescriptor(SerialKind.STRING, ArrayUtils.toSet(new FieldTrait[]{new SerialName("TokenCode")}));
        FieldDescriptor transitiveTagKeysField = new FieldDescriptor(SerialKind.LIST, ArrayUtils.toSet(new FieldTrait[]{new SerialName("TransitiveTagKeys")}));
        // Capacity 12 matches the twelve fields added below.
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder(12);
        Set traits = (LinkedHashSet) descriptorBuilder.traits;
        // Action and Version are attached to the struct as literal traits rather than taken from
        // the input.
        traits.add(new SerialName("AssumeRoleRequest"));
        traits.add(new QueryLiteral("Action", "AssumeRole"));
        traits.add(new QueryLiteral("Version", "2011-06-15"));
        descriptorBuilder.addField(durationSecondsField);
        descriptorBuilder.addField(externalIdField);
        descriptorBuilder.addField(policyField);
        descriptorBuilder.addField(policyArnsField);
        descriptorBuilder.addField(providedContextsField);
        descriptorBuilder.addField(roleArnField);
        descriptorBuilder.addField(roleSessionNameField);
        descriptorBuilder.addField(serialNumberField);
        descriptorBuilder.addField(sourceIdentityField);
        descriptorBuilder.addField(tagsField);
        descriptorBuilder.addField(tokenCodeField);
        descriptorBuilder.addField(transitiveTagKeysField);
        StructSerializer structSerializer = formUrlEncoder.beginStruct(new ObjectDescriptor(descriptorBuilder));
        // Each field below is written only when its input value is non-null, so an unset member
        // leaves no key in the body. durationSeconds is narrowed with intValue, which truncates a
        // fractional or oversized Number.
        Number num = assumeRoleInput.durationSeconds;
        if (num != null) {
            int intValue = num.intValue();
            FormUrlStructSerializer serializer = (FormUrlStructSerializer) structSerializer;
            serializer.intField(durationSecondsField, new IntValueWriter(intValue, 1, serializer));
        }
        String str = assumeRoleInput.externalId;
        if (str != null) {
            ((FormUrlStructSerializer) structSerializer).stringField(externalIdField, str);
        }
        if (assumeRoleInput.policyArns != null) {
            ((FormUrlStructSerializer) structSerializer).listField(policyArnsField, new aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.a(assumeRoleInput, 1));
        }
        String str2 = assumeRoleInput.roleArn;
        if (str2 != null) {
            ((FormUrlStructSerializer) structSerializer).stringField(roleArnField, str2);
        }
        String str3 = assumeRoleInput.roleSessionName;
        if (str3 != null) {
            ((FormUrlStructSerializer) structSerializer).stringField(roleSessionNameField, str3);
        }
        if (assumeRoleInput.tags != null) {
            ((FormUrlStructSerializer) structSerializer).listField(tagsField, new aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.a(assumeRoleInput, 0));
        }
        // byteArrayBuilder was handed to the encoder, so its bytes are read only after every field
        // has been written.
        httpRequestBuilder.body = new ByteArrayBody(byteArrayBuilder.toByteArray());
        httpRequestBuilder.headers.setContentType("application/x-www-form-urlencoded");
        return httpRequestBuilder;
    }

    /**
     * Returns the shared immutable empty map, whatever the kind.
     */
    @Override
    public Map get() {
        return Collections.emptyMap();
    }

    /**
     * The value is SystemClock.elapsedRealtime, not wall time: milliseconds since boot, counting
     * deep sleep and unaffected by clock changes, so it suits measuring intervals but not dates.
     */
    @Override
    public long getCurrentTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Starts from the display's rect size and, outside multi-window mode, extends it by the
     * navigation bar height toward the bottom or right edge, whichever then meets the real screen
     * size. In multi-window mode the rect is returned unadjusted.
     */
    @Override
    public Rect getVisibleFrame(Activity activity) {
        Point point;
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getRectSize(rect);
        if (!activity.isInMultiWindowMode()) {
            point = new Point();
            defaultDisplay.getRealSize(point);
        } else {
            point = null;
        }
        int i = 0;
        if (point != null) {
            Resources resources = activity.getResources();
            // getIdentifier returns 0 when the system dimen is absent, which leaves the bar height
            // at 0.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                i = resources.getDimensionPixelSize(identifier);
            }
            // Example: a rect bottom of 2274 plus a bar of 126 equals a real height of 2400, so
            // the bottom becomes 2400. If the sum misses, the right edge is tried the same way,
            // and if neither matches the rect stays as it was.
            int i2 = rect.bottom + i;
            if (i2 == point.y) {
                rect.bottom = i2;
            } else {
                int i3 = rect.right + i;
                if (i3 == point.x) {
                    rect.right = i3;
                }
            }
        }
        return rect;
    }

    /**
     * Resolves every bound DependencyMarker as a set and passes that set to a new
     * DependencyProvider2.
     */
    @Override
    public Object create(DependencyResolver dependencyResolver) {
        Set set = dependencyResolver.setOf(ClassRef.of(DependencyMarker.class));
        return new DependencyProvider2(set);
    }

    /**
     * Nothing is held, so release does nothing.
     */
    @Override
    public void release(Object obj) {
    }

    @Override
    public Object provide() {
        // Only kinds 20 through 23 have their own branch; kind 24, 17 and every other instance
        // fall to the default and get a boxed Boolean.
        switch (this.kind) {
            case 20: {
                // reading the field makes sure ProviderLists is loaded
                List list = ProviderLists.entries;
                return zzags.zzah();
            }
            case 21: {
                List list = ProviderLists.entries;
                return zzaic.zza();
            }
            case 22: {
                List list = ProviderLists.entries;
                return zzags.zzF();
            }
            case 23: {
                List list = ProviderLists.entries;
                return zzajd.zza();
            }
            default:
                return Boolean.valueOf(zzaht.zzb());
        }
    }

    /**
     * Double-checked lazy initialization. The volatile hiltRoot is read without locking, then
     * rechecked under fourKind's monitor, so at most one HiltComponent is stored even when threads
     * race.
     */
    public static final HiltComponent getHiltRoot(Context context) {
        // Null check on context before anything else.
        context.getClass();
        HiltComponent hiltComponent = hiltRoot;
        if (hiltComponent != null) {
            return hiltComponent;
        }
        SharedHelper sharedHelper = fourKind;
        synchronized (sharedHelper) {
            HiltComponent hiltComponent2 = hiltRoot;
            if (hiltComponent2 == null) {
                // The application context is kept instead of the caller's context, and
                // requireNonNull fails at once if it is null.
                ContextHolder contextHolder = new ContextHolder(Objects.requireNonNull(context.getApplicationContext()));
                if (hiltBuilder == null) {
                    // Java monitors are reentrant, so entering the same lock again cannot
                    // deadlock; this block only repeats the guard for hiltBuilder.
                    synchronized (sharedHelper) {
                        if (hiltBuilder == null) {
                            try {
                                // Reads the root class name from a static field (hence the null
                                // receiver), turns it into the Hilt_ class name, and invokes that
                                // class's static no-arg builder(); setAccessible allows the method
                                // to be non-public.
                                Object obj = _PlacesSdkRoot_Info.class.getField("SDK_ROOT_CLASS_NAME").get(null);
                                obj.getClass();
                                Method declaredMethod = Class.forName(prefixHiltClassName((String) obj)).getDeclaredMethod("builder", new Class[0]);
                                declaredMethod.setAccessible(true);
                                Object invoke = declaredMethod.invoke(null, new Object[0]);
                                invoke.getClass();
                                hiltBuilder = (HiltComponentBuilder) invoke;
                            } catch (Exception e) {
                                throw new IllegalStateException("Failed to reflectively load the Hilt root from compiled defaults: ", e);
                            }
                        }
                    }
                }
                HiltComponent hiltComponent3 = new HiltComponent(contextHolder);
                hiltRoot = hiltComponent3;
                return hiltComponent3;
            }
            return hiltComponent2;
        }
    }

    /**
     * Splits at the index returned by StringsKt.L and puts .Hilt_ between the parts: index 3 on
     * abc.Root gives the pieces abc and Root. The StringBuilder is presized to the two lengths
     * plus 6, the length of .Hilt_. With -1 the whole name is prefixed, so Root becomes Hilt_Root.
     */
    public static final String prefixHiltClassName(String str) {
        int L = StringsKt.L(str, '.', 0, 6);
        if (L != -1) {
            String substring = str.substring(0, L);
            String substring2 = str.substring(L + 1);
            return MiscHelpers.appendThreeAndGet(new StringBuilder(substring2.length() + 6 + substring.length()), substring, ".Hilt_", substring2);
        }
        return "Hilt_".concat(str);
    }

    /**
     * Hands the request to a provider chosen by device type and SDK level, together with a
     * CancellationSignal and a delegate bound to the continuation. It then returns whatever the
     * continuation's getResult gives as this suspend function's value.
     */
    public static Object getCredentialAsync(final SharedHelper sharedHelper, final Context context, CredentialRequest credentialRequest, kotlin.coroutines.Continuation continuation) {
        final CancellableContinuation cancellableContinuation = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellableContinuation.initCancellability();
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // The handler registered here and the provider share one CancellationSignal.
        cancellableContinuation.invokeOnCancellation(new CancelSignalHandler(cancellationSignal, 1));
        MultiDelegate multiDelegate = new MultiDelegate(cancellableContinuation, 8);
        final CallbackExecutor callbackExecutor = new CallbackExecutor(1);
        context.getClass();
        ProviderRegistry providerRegistry = new ProviderRegistry(context, 0);
        CredentialProvider provider;
        if ((Object) credentialRequest != "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
            for (CredentialOption credentialOption : (List<CredentialOption>) credentialRequest.credentialOptions) {
            }
            Context registryContext = providerRegistry.context;
            // TV and automotive devices only use the fallback provider
            if (!registryContext.getPackageManager().hasSystemFeature("android.software.leanback")
                    && !registryContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                int sdkInt = Build.VERSION.SDK_INT;
                provider = null;
                // From SDK 34 on, the framework provider is used when it is available on the
                // device and the fallback otherwise; SDK 33 and below always use the fallback.
                if (sdkInt >= 34) {
                    FrameworkCredentialProvider frameworkProvider = new FrameworkCredentialProvider(registryContext);
                    if (frameworkProvider.isAvailableOnDevice()) {
                        provider = frameworkProvider;
                    }
                    if (provider == null) {
                        provider = providerRegistry.getFallbackProvider();
                    }
                } else if (sdkInt <= 33) {
                    provider = providerRegistry.getFallbackProvider();
                }
            } else {
                provider = providerRegistry.getFallbackProvider();
            }
        } else {
            provider = providerRegistry.getFallbackProvider();
        }
        // When no provider was found, the delegate receives a configuration error instead of a
        // request.
        if (provider == null) {
            multiDelegate.onError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            provider.onGetCredential(context, credentialRequest, cancellationSignal, callbackExecutor, multiDelegate);
        }
        // Returned as is, following the suspend convention of returning either a value or the
        // suspended marker.
        Object r = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return r;
    }
}
