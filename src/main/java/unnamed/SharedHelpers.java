/*
 * static helpers used across the app: registering and removing a per-activity global layout
 * listener under CrashShield, a small file cache in an "instrument" folder of the app cache that
 * is written, read back as JSON, deleted and posted to an instruments endpoint, parsers that turn
 * JSON error bodies into exception objects, and lookups over a modifier-node tree. Every cache
 * helper first calls getInstrumentCacheDir, which creates the folder on demand and yields null
 * when it cannot, and each of them then does nothing. attachLayoutListener and
 * detachLayoutListener share one map keyed by the activity's hashCode, so a detach undoes the
 * matching attach. The remaining methods are independent validators, formatters and factories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.model.SlowDownException;
import aws.sdk.kotlin.services.cognitoidentity.model.ResourceConflictException;
import aws.sdk.kotlin.services.kinesis.model.KmsOptInRequired;
import aws.smithy.kotlin.runtime.time.IncompleteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SharedHelpers implements SharedContract {
    public static final TaskExecutor primaryExecutor;
    public static final TaskExecutor secondaryExecutor;
    public static final SharedState sharedState;

    static {
        // Four executors are built when the class loads; only the ones built with 1000 and 1002
        // are kept in fields.
        primaryExecutor = new TaskExecutor(1000);
        new TaskExecutor(1007);
        new TaskExecutor(1008);
        secondaryExecutor = new TaskExecutor(1002);
        sharedState = new SharedState();
    }

    /**
     * Creates, or reuses, the listener for this activity, then hooks it onto the root view's
     * ViewTreeObserver and has it process the current layout once.
     */
    public static void attachLayoutListener(Activity activity) {
        int n = activity.hashCode();
        HashMap observers = ActivityLayoutListener.observers;
        // the crash shield skips classes and objects that have failed before
        boolean crashing = CrashShield.crashingObjects.contains(ActivityLayoutListener.class);
        HashMap d = null;
        if (!crashing) {
            try {
                d = ActivityLayoutListener.observers;
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(ActivityLayoutListener.class, throwable);
            }
        }
        // Listeners are keyed by the activity's hashCode, so each key gets one listener, created
        // on first attach and reused by later attaches.
        Integer key = n;
        Object value = d.get(key);
        if (value == null) {
            value = new ActivityLayoutListener(activity);
            d.put(key, value);
        }
        ActivityLayoutListener activityLayoutListener = (ActivityLayoutListener) value;
        Set crashingObjects = CrashShield.crashingObjects;
        if (!crashingObjects.contains(ActivityLayoutListener.class)) {
            try {
                if (!crashingObjects.contains(activityLayoutListener)) {
                    try {
                        // getAndSet(true) lets only the attach that flips tracking from false to
                        // true register the listener; repeated attaches skip the registration.
                        if (!activityLayoutListener.tracking.getAndSet(true)) {
                            View rootView = ViewLookup.getRootView((Activity) activityLayoutListener.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(activityLayoutListener);
                                    // process runs once right after registration, so the current
                                    // layout is handled without waiting for the next global layout
                                    // pass.
                                    activityLayoutListener.process();
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        // A throw inside the listener's work is reported against the listener
                        // instance, a throw outside it against the class; the crashingObjects
                        // checks above then skip whichever has been recorded.
                        CrashShield.handleThrowable(activityLayoutListener, throwable);
                    }
                }
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(ActivityLayoutListener.class, throwable);
            }
        }
    }

    public static void detachLayoutListener(Activity activity) {
        int n = activity.hashCode();
        HashMap observers = ActivityLayoutListener.observers;
        boolean crashing = CrashShield.crashingObjects.contains(ActivityLayoutListener.class);
        HashMap d = null;
        if (!crashing) {
            try {
                d = ActivityLayoutListener.observers;
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(ActivityLayoutListener.class, throwable);
            }
        }
        // The map entry is removed before unregistering, so a later attach for the same hashCode
        // builds a fresh listener.
        ActivityLayoutListener activityLayoutListener = (ActivityLayoutListener) d.remove(Integer.valueOf(n));
        if (activityLayoutListener != null) {
            Set crashingObjects = CrashShield.crashingObjects;
            if (!crashingObjects.contains(ActivityLayoutListener.class)) {
                try {
                    if (!crashingObjects.contains(activityLayoutListener)) {
                        try {
                            // Only a listener still marked as tracking is unregistered, and the
                            // flag is cleared in the same step, so a second detach does nothing.
                            if (activityLayoutListener.tracking.getAndSet(false)) {
                                View rootView = ViewLookup.getRootView((Activity) activityLayoutListener.activityRef.get());
                                if (rootView != null) {
                                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(activityLayoutListener);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(activityLayoutListener, throwable);
                        }
                    }
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(ActivityLayoutListener.class, throwable);
                }
            }
        }
    }

    /**
     * Accepts nanoseconds in 0..999,999,999 and seconds in -62,135,596,800 up to but not including
     * 253,402,300,800; otherwise Preconditions2.fail gets a message. Nanoseconds are checked
     * first, so (1_000_000_000, 0) reports the nanoseconds error, and (0, 0) passes.
     */
    public static void validateTimestamp(int n, long l) {
        if (n >= 0 && n < 1_000_000_000) {
            if (-62_135_596_800L <= l && l < 253_402_300_800L) {
                return;
            }
            Preconditions2.fail(MiscFunctions.appendLong(l, "Timestamp seconds out of range: "));
            return;
        }
        Preconditions2.fail(StatusExceptions.appendInt(n, "Timestamp nanoseconds out of range: "));
    }

    /**
     * Writes content as UTF-8 to the named file in the instrument cache folder; a missing folder,
     * a null name or null content makes it a no-op.
     */
    public static final void writeCacheFile(String fileName, String content) {
        File file = SharedHelpers.getInstrumentCacheDir();
        if (file != null) {
            if (fileName == null || content == null) {
                return;
            }
            file = new File(file, fileName);
            try {
                // FileOutputStream truncates an existing file, so the content replaces what was
                // there; any exception ends the call without reporting.
                FileOutputStream stream = new FileOutputStream(file);
                byte[] bytes = content.getBytes(Charsets.UTF_8);
                stream.write(bytes);
                stream.close();
            }
            catch (Exception exception) {
                return;
            }
        }
    }

    public static String getGoogleAppId(Context context, String packageName) {
        BitmapUtils.checkNotNull(context);
        Resources resources = context.getResources();
        // TextUtils.isEmpty is true for both null and "", so either falls back to
        // PackageNames.resolve(context); getIdentifier yields 0 when the package has no such
        // string resource, which returns null.
        int n = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? PackageNames.resolve(context) : packageName);
        if (n == 0) {
            return null;
        }
        try {
            return resources.getString(n);
        }
        catch (Resources.NotFoundException exception) {
            return null;
        }
    }

    /**
     * Scans the two parallel arrays up to the shorter length and returns the value paired with the
     * first equal key; a null key matches a null entry. Example: key "b", keys [a, b, b], values
     * [1, 2, 3] gives "2"; no match gives null.
     */
    public static String findMappedValue(String key, String[] keys, String[] values) {
        int n = Math.min(keys.length, values.length);
        for (int i = 0; i < n; ++i) {
            String candidate = keys[i];
            if (key == null && candidate == null) {
                return values[i];
            }
            if (key == null || !key.equals(candidate)) continue;
            return values[i];
        }
        return null;
    }

    public static StyledString wrapString(String string) {
        EmptyAttributes attributes = EmptyAttributes.INSTANCE;
        return new StyledString(string, attributes);
    }

    public static BoundedChannel createChannel(int n, OverloadPolicy overloadPolicy, int flags) {
        // Bit 2 of flags replaces the passed policy with OverloadPolicy.DEFAULT: flags 2 ignores
        // overloadPolicy, flags 0 or 1 keeps it. n goes to the channel unchanged.
        if ((flags & 2) != 0) {
            overloadPolicy = OverloadPolicy.DEFAULT;
        }
        QueueFactory queueFactory = new QueueFactory();
        return new BoundedChannel(n, overloadPolicy, queueFactory);
    }

    /**
     * Draws a canvas filling the modifier's max size scaled by f, drawn by a ColorDrawBlock built
     * from f and l that is remembered across recompositions and rebuilt only when l is seen as
     * changed.
     */
    public static final void drawWithColor(ModifierChain modifier, float f, long l, DrawState drawState, int n) {
        DrawStateImpl state = (DrawStateImpl) drawState;
        state.startRestartGroup(75_144_485);
        // Example: with n 0, an unchanged l gives 128, and 128 & 0x93 is 128, not 146, so the body
        // runs; a changed l gives 256, 256 & 0x93 is 0, which also runs it.
        int changed = (state.changed(l) ? 256 : 128) | n;
        if (state.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            state.startDefaults();
            if ((n & 1) != 0 && !state.defaultsInvalid()) {
                state.skipToGroupEnd();
            }
            state.endDefaults();
            ModifierChain sized = SizeModifiers.withSize(modifier.then(SizeModifiers.FILL_MAX_SIZE), f);
            // Trace for changed 128: (128 & 0x380) ^ 0x180 is 256, which is at most 256, and 128 &
            // 0x180 is 128, not 256, so invalid is 0 and a remembered block is reused. For 256:
            // 256 & 0x180 is 256, so invalid is 1 and the block is rebuilt.
            int invalid = ((changed & 0x380 ^ 0x180) <= 256 || !state.changed(l)) && (changed & 0x180) != 256 ? 0 : 1;
            Object block = state.rememberedValue();
            if (invalid != 0 || block == ComposerMarkers.EMPTY) {
                block = new ColorDrawBlock(f, l);
                state.updateRememberedValue(block);
            }
            CanvasComposable.draw(sized, (Function1) block, state, 0);
        } else {
            state.skipToGroupEnd();
        }
        RestartScope scope = state.endRestartGroup();
        if (scope != null) {
            // The restart scope keeps the original modifier, f, l and n, n rather than changed, so
            // a rerun gets the same arguments.
            scope.updateBlock = new DrawInvoker(modifier, f, l, n);
        }
    }

    public static TextParagraph createTextItem(String text, TextStyleSpec style, long l, DensitySpec density, FontResolver fontResolver, int n) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both list arguments of ParagraphMetrics are the same empty list; n, 1 and l go to
        // TextParagraph as given.
        return new TextParagraph(new ParagraphMetrics(text, style, emptyList, emptyList, fontResolver, density), n, 1, l);
    }

    public static final void forEachChildNode(ObjectBuffer target, ModifierNode modifierNode) {
        // Walks the child buffer from its last element down to index 0, so target receives the
        // nodes in reverse buffer order; an empty buffer gives n = -1 and adds nothing.
        ObjectBuffer children = SharedHelpers.getNodeCoordinator(modifierNode).s();
        int n = children.size - 1;
        Object[] elements = children.elements;
        if (n < elements.length) {
            while (n >= 0) {
                target.add((ModifierNode) ((androidx.compose.ui.node.g) elements[n]).D.g);
                --n;
            }
        }
    }

    /**
     * Returns the start node itself when it is a LayoutAwareNode, or else the first
     * LayoutAwareNode reached through its delegate chain, but only when bit 2 is set in its
     * kindSet; otherwise null.
     */
    public static final LayoutAwareNode findDelegateNode(ModifierNode modifierNode) {
        if ((modifierNode.kindSet & 2) != 0) {
            if (modifierNode instanceof LayoutAwareNode) {
                return (LayoutAwareNode) modifierNode;
            }
            if (modifierNode instanceof DelegatingNode) {
                ModifierNode current = ((DelegatingNode) modifierNode).delegate;
                while (current != null) {
                    if (current instanceof LayoutAwareNode) {
                        return (LayoutAwareNode) current;
                    }
                    // A delegating node with bit 2 set is entered through its delegate; any other
                    // node is passed over by moving to its child, and the walk ends when that is
                    // null.
                    if (current instanceof DelegatingNode && (current.kindSet & 2) != 0) {
                        current = ((DelegatingNode) current).delegate;
                        continue;
                    }
                    current = current.child;
                }
            }
        }
        return null;
    }

    public static final long getThemeColor(int n, DrawStateImpl state) {
        // Reads a Context and a Resources object from the composition state, then resolves
        // resource n against the context's theme and converts it with LocaleUtils.toColor.
        Context context = (Context) state.consume(androidx.compose.ui.platform.h.b);
        Resources resources = (Resources) state.consume(androidx.compose.ui.platform.h.c);
        Resources.Theme theme = context.getTheme();
        ThreadLocal threadLocal = TypefaceLoader.cachedValue;
        return LocaleUtils.toColor(resources.getColor(n, theme));
    }

    /**
     * Wraps context in one CombinedScopeContext per entry: the last entry wraps first, then the
     * rest wrap from second-to-last back to the first. Example: [a, b, c] gives
     * Combined(Combined(Combined(context, c), b), a); no entries returns context itself.
     */
    public static final ScopeContext chainWith(ScopeContext context, ContextEntry... entries) {
        if (entries.length == 0) {
            return context;
        }
        int count = entries.length - 1;
        if (count < 0) {
            count = 0;
        }
        if (count >= 0) {
            // all entries except the last one
            List list;
            // With one entry, count is 0, the list stays empty, and the result is
            // Combined(context, entries[0]).
            if (count == 0) {
                list = EmptyList.INSTANCE;
            } else if (count >= entries.length) {
                list = CollectionBuilders.toList(entries);
            } else if (count == 1) {
                list = kotlin.collections.CollectionsKt.listOf(entries[0]);
            } else {
                list = ArrayViews.asList(ArrayViews.copyOfRange(entries, 0, count));
            }
            if (entries.length != 0) {
                ContextEntry last = entries[entries.length - 1];
                CombinedScopeContext combined = new CombinedScopeContext(context, last);
                if (!list.isEmpty()) {
                    ListIterator listIterator = list.listIterator(list.size());
                    // Iterating from the end of the list makes entries[0] the outermost wrapper.
                    while (listIterator.hasPrevious()) {
                        ContextEntry entry = (ContextEntry) listIterator.previous();
                        combined = new CombinedScopeContext(combined, entry);
                    }
                }
                return combined;
            }
            ExceptionThrower.fail("Array is empty.");
            return null;
        }
        Preconditions2.fail(MiscFunctions.surroundInt(count, "Requested element count ", " is less than zero."));
        return null;
    }

    public static final void deleteCacheFile(String fileName) {
        File file = SharedHelpers.getInstrumentCacheDir();
        if (file != null) {
            if (fileName == null) {
                return;
            }
            file = new File(file, fileName);
            file.delete();
        }
    }

    /**
     * Builds a SlowDownException whose details hold the JSON string fields "error" and
     * "error_description" from the payload; a null payload yields one with empty details.
     */
    public static SlowDownException parseSlowDownException(RequestContext requestContext, CallResponse callResponse, byte[] payload) {
        SlowDownDetails details = new SlowDownDetails();
        if (payload != null) {
            JsonDecoder decoder = new JsonDecoder(payload);
            FieldKind kind = FieldKind.STRING;
            FieldDescriptor errorField = new FieldDescriptor(kind, CollectionBuilders.setOf(new FieldTrait[]{new JsonNameTrait("error")}));
            FieldDescriptor descriptionField = new FieldDescriptor(kind, CollectionBuilders.setOf(new FieldTrait[]{new JsonNameTrait("error_description")}));
            ObjectDescriptorBuilder builder = new ObjectDescriptorBuilder(12);
            builder.addField(errorField);
            builder.addField(descriptionField);
            StructReader reader = MiscHelpers.beginStruct(builder, decoder);
            // Each field index is matched against the two descriptors, unknown fields are skipped,
            // and a null index ends the struct and the loop.
            do {
                Integer n = reader.nextFieldIndex();
                if (n != null && n == errorField.index) {
                    details.error = reader.readString();
                    continue;
                }
                if (n != null && n == descriptionField.index) {
                    details.errorDescription = reader.readString();
                    continue;
                }
                if (n != null) {
                    reader.skipValue();
                    continue;
                }
                break;
            } while (true);
        }
        return new SlowDownException(details, null);
    }

    /**
     * Same reading loop as parseSlowDownException, but for a single "message" string field.
     */
    public static ResourceConflictException parseResourceConflictException(RequestContext requestContext, CallResponse callResponse, byte[] payload) {
        ResourceConflictDetails details = new ResourceConflictDetails();
        if (payload != null) {
            JsonDecoder decoder = new JsonDecoder(payload);
            FieldKind kind = FieldKind.STRING;
            FieldDescriptor messageField = new FieldDescriptor(kind, CollectionBuilders.setOf(new FieldTrait[]{new JsonNameTrait("message")}));
            StructReader reader = MiscHelpers.beginStruct(MiscFunctions.singleFieldDescriptor(messageField), decoder);
            do {
                Integer n = reader.nextFieldIndex();
                if (n != null && n == messageField.index) {
                    details.message = reader.readString();
                    continue;
                }
                if (n != null) {
                    reader.skipValue();
                    continue;
                }
                break;
            } while (true);
        }
        return new ResourceConflictException(details, null);
    }

    /**
     * Same single-field "message" loop as parseResourceConflictException, producing a
     * KmsOptInRequired.
     */
    public static KmsOptInRequired parseKmsOptInRequired(RequestContext requestContext, CallResponse callResponse, byte[] payload) {
        KmsOptInDetails details = new KmsOptInDetails();
        if (payload != null) {
            JsonDecoder decoder = new JsonDecoder(payload);
            FieldKind kind = FieldKind.STRING;
            FieldDescriptor messageField = new FieldDescriptor(kind, CollectionBuilders.setOf(new FieldTrait[]{new JsonNameTrait("message")}));
            StructReader reader = MiscHelpers.beginStruct(MiscFunctions.singleFieldDescriptor(messageField), decoder);
            do {
                Integer n = reader.nextFieldIndex();
                if (n != null && n == messageField.index) {
                    details.message = reader.readString();
                    continue;
                }
                if (n != null) {
                    reader.skipValue();
                    continue;
                }
                break;
            } while (true);
        }
        return new KmsOptInRequired(details, null);
    }

    /**
     * n equal to n2 picks "exactly", else "at least"; n3 is the count shown. Example: (2, 2, 4,
     * "x") gives "expected exactly 4 digits; x".
     */
    public static final String formatDigitsMessage(int n, int n2, int n3, String suffix) {
        String string3 = n == n2 ? "exactly" : "at least";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("expected ");
        stringBuilder.append(string3);
        stringBuilder.append(" ");
        stringBuilder.append(n3);
        stringBuilder.append(" digits; ");
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * The "instrument" subfolder of the application cache dir, created if missing; null when
     * mkdirs fails.
     */
    public static final File getInstrumentCacheDir() {
        File file = SdkConfig.getApplicationContext().getCacheDir();
        file = new File(file, "instrument");
        if (file.exists()) return file;
        if (file.mkdirs()) return file;
        return null;
    }

    /**
     * True when the frame's class name passes the check against the first package string,
     * otherwise the result of the same check against the second.
     */
    public static final boolean isFacebookFrame(StackTraceElement element) {
        String className = element.getClassName();
        if (!kotlin.text.d.q(className, "com.facebook", false)) {
            String className2 = element.getClassName();
            return kotlin.text.d.q(className2, "com.meta", false);
        }
        return true;
    }

    /**
     * True when some frame passes isFacebookFrame and either fails the checks against both event
     * package strings, or passes one of them but its method name passes none of the onClick,
     * onItemClick and onTouch checks; false for a null or empty trace.
     */
    public static final boolean hasUnfilteredFacebookFrame(Thread thread) {
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if (stackTrace != null) {
            for (StackTraceElement stackTraceElement : stackTrace) {
                if (!SharedHelpers.isFacebookFrame(stackTraceElement)) continue;
                String className = stackTraceElement.getClassName();
                if (!kotlin.text.d.q(className, "com.facebook.appevents.codeless", false)) {
                    String className2 = stackTraceElement.getClassName();
                    if (!kotlin.text.d.q(className2, "com.facebook.appevents.suggestedevents", false)) {
                        return true;
                    }
                }
                // frames of these event packages only count outside click and touch handlers
                String methodName = stackTraceElement.getMethodName();
                if (kotlin.text.d.q(methodName, "onClick", false)) continue;
                String methodName2 = stackTraceElement.getMethodName();
                if (kotlin.text.d.q(methodName2, "onItemClick", false)) continue;
                String methodName3 = stackTraceElement.getMethodName();
                if (kotlin.text.d.q(methodName3, "onTouch", false)) continue;
                return true;
            }
        }
        return false;
    }

    public static final ModifierNode peekLastChild(ObjectBuffer objectBuffer) {
        // Removes and returns the buffer's last element; a null or empty buffer gives null and is
        // left unchanged.
        return objectBuffer != null && objectBuffer.size != 0 ? (ModifierNode) objectBuffer.removeAt(objectBuffer.size - 1) : null;
    }

    public static final TaggedHolder createStateHolder(Function2 onShow, Function2 onGone) {
        return new TaggedHolder(5, onShow, onGone);
    }

    /**
     * With n2 0, at least one character must exist at offset n; otherwise n + n2 must fit in the
     * string. Example: "abc" with n 1, n2 2 passes, since 3 <= 3; n 2, n2 2 throws with
     * SizedNeed(2); a failing n2 of 0 throws with UnknownNeed.
     */
    public static final void requireLength(int n, int n2, String string) {
        if (n2 == 0) {
            if (n < string.length()) {
                return;
            }
        } else if (n + n2 <= string.length()) {
            return;
        }
        InputNeed need = n2 == 0 ? UnknownNeed.INSTANCE : new SizedNeed(n2);
        throw new IncompleteException(string, need);
    }

    /**
     * Reads and parses the named cache file; any failure, such as a missing file or invalid JSON,
     * deletes the file and returns null, so a corrupt entry is not read twice.
     */
    public static final JSONObject readCacheJson(String fileName) {
        File file = SharedHelpers.getInstrumentCacheDir();
        if (file != null) {
            if (fileName == null) {
                return null;
            }
            file = new File(file, fileName);
            try {
                String content = Reporter.readText(new FileInputStream(file));
                return new JSONObject(content);
            }
            catch (Exception exception) {
                SharedHelpers.deleteCacheFile(fileName);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the node's coordinator, except when its C0() is this same node and n passes
     * isLayoutKind, in which case the coordinator's p field is returned.
     */
    public static final androidx.compose.ui.node.l findLayoutCoordinates(Resolvable resolvable, int n) {
        androidx.compose.ui.node.l coordinator = ((ModifierNode) resolvable).node.coordinator;
        if (coordinator.C0() != resolvable || !NodeKindFlags.isLayoutKind(n)) {
            return coordinator;
        }
        androidx.compose.ui.node.l wrapped = coordinator.p;
        return wrapped;
    }

    /**
     * Throws if the node is not attached, resolves with kind 2, then throws if the result's C0()
     * node is not attached.
     */
    public static final androidx.compose.ui.node.l requireLayoutCoordinates(Resolvable resolvable) {
        if (!((ModifierNode) resolvable).node.attached) {
            ThrowHelper.throwIllegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        androidx.compose.ui.node.l coordinator = SharedHelpers.findLayoutCoordinates(resolvable, 2);
        if (!coordinator.C0().attached) {
            ThrowHelper.throwIllegalState("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * Throws when the node has no coordinator, otherwise returns the coordinator's o field;
     * getOwner and forEachChildNode depend on it.
     */
    public static final androidx.compose.ui.node.g getNodeCoordinator(Resolvable resolvable) {
        androidx.compose.ui.node.l coordinator = ((ModifierNode) resolvable).node.coordinator;
        if (coordinator == null) {
            throw MiscHelpers.throwUnreachable("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.o;
    }

    public static final NodeOwner getOwner(Resolvable resolvable) {
        NodeOwner owner = SharedHelpers.getNodeCoordinator(resolvable).n;
        if (owner != null) {
            return owner;
        }
        throw MiscHelpers.throwUnreachable("This node does not have an owner.");
    }

    /**
     * Posts the array as a JSON string under key, plus any extra params, to the instruments path
     * of the endpoint prefix; an empty array sends nothing.
     */
    public static final void postInstrumentData(String key, JSONArray jsonArray, RequestCallback callback) {
        int n = jsonArray.length();
        if (n == 0) return;
        JSONObject params = new JSONObject();
        try {
            params.put(key, jsonArray.toString());
            JSONObject extraParams = Reporter.getExtraParams();
            if (extraParams != null) {
                Iterator<String> iterator = extraParams.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    // Extra params are added after key, so one with the same name replaces the
                    // array entry.
                    params.put(name, extraParams.get(name));
                }
            }
        }
        catch (JSONException jsonException) {
            // A JSONException drops the whole request, and nothing is sent.
            return;
        }
        String defaultValue = RequestSettings.defaultValue;
        PostRequests.newPostRequest(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkConfig.getEndpointPrefix()}, 1)), params, callback).executeAsync();
    }
}
