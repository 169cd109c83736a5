/*
 * Holds two untyped slots, first and second, shared by roles as different as an in-memory document
 * cache, a graphics-layer tracker, a keyed counted-lock table and several Android and measurement
 * callbacks. Each method casts the slots to the types its role expects, so an instance supports
 * only the methods that match how it was built or filled. Constructors set the slots, and some
 * methods fill them later. setIndexManager stores the index manager that add and removeAll check
 * for. createLayer lazily starts the layer list that releaseAllPending empties, and build creates
 * activity options on demand. onComplete gets its launch intent from the build of a fresh mode-3
 * instance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.animation.Animation;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.internal.firebase_auth_api.zzafa;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Which interface methods work depends on what the two slots currently hold.
 */
public final class MultiHolder implements InstallReferrerStateListener, ChunkReader, RemoteDocumentCache, GraphicsLayerContext, EventInterceptor, OnCompleteListener, zzo, ConfigLookup {
    /**
     * Primary slot, for example the sorted document map, the layer list, the lock map or the view
     * intent.
     */
    public Object first;
    /**
     * Secondary slot, for example the index manager, graphics context, lock pool, callback or
     * activity options.
     */
    public Object second;

    // The mode picks what is held: 3 a view intent, 4 a lock table with its pool,
    // 11 two linked maps, anything else the current thread's choreographer and looper.
    public MultiHolder(final int mode) {
        switch (mode) {
            case 3:
                this.first = new Intent("android.intent.action.VIEW");
                return;
            case 4:
                this.first = new HashMap<>();
                // releaseLock returns freed locks to this pool while its queue holds fewer than
                // 10.
                this.second = new LockPool(10);
                return;
            case 11:
                this.first = new LinkedHashMap<>();
                this.second = new LinkedHashMap<>();
                return;
            default:
                // Both come from the calling thread; Looper.myLooper() is null on a thread without
                // a looper.
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
        }
    }

    /**
     * Wraps the animator in a new AnimatorSet kept in second; first stays null.
     */
    public MultiHolder(final Animator animator) {
        this.first = null;
        final AnimatorSet set = new AnimatorSet();
        this.second = set;
        set.play(animator);
    }

    public MultiHolder(Animation animation) {
        this.first = animation;
        this.second = null;
    }

    /**
     * Stores the arguments swapped: the first argument goes into second and the second into first.
     */
    public MultiHolder(final Object first, Object second, final boolean b) {
        this.first = second;
        this.second = first;
    }

    public MultiHolder(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both slots null, for roles that fill them later such as createLayer and
     * setIndexManager.
     */
    public MultiHolder() {
    }

    /**
     * Scans the document map in first for direct children of the target's parent path that are
     * newer than offset. The scan starts at the key for the parent path plus an empty segment and
     * stops at the first key outside that path. A document is kept when its key is in set or the
     * target matches it. Example: for parent rooms, rooms/a (two segments, one plus one) is a
     * candidate, but rooms/a/msgs/b (four) is skipped.
     */
    @Override
    public final HashMap getDocumentsMatchingQuery(final QueryTarget target, final IndexOffset offset, final Set set, final QueryContext context) {
        final HashMap hashMap = new HashMap();
        // Throws NullPointerException for a null target before any cast.
        target.getClass();
        final BasePath parentPath;
        // A wrapped query supplies its path directly; any other target is cast to PathTarget and
        // its source string is parsed into a path.
        if (target instanceof QueryWrapper) {
            QueryWrapper queryWrapper = (QueryWrapper) target;
            parentPath = queryWrapper.query.path;
        } else {
            parentPath = ResourcePath.create(PathParser.parse(((PathTarget) target).source));
        }
        final ResourcePath startPath = (ResourcePath) parentPath.append("");
        final Iterator iterator = ((ImmutableSortedMap) this.first).iteratorFrom(new DocumentKey(startPath));
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) entry.getValue();
            final DocumentKey documentKey = (DocumentKey) entry.getKey();
            // The first key not under the parent path ends the whole scan rather than being
            // skipped.
            if (!parentPath.isPrefixOf(documentKey.path)) {
                break;
            }
            // Only keys exactly one segment below the parent pass; deeper ones are skipped and the
            // scan goes on.
            if (documentKey.path.segments.size() > parentPath.segments.size() + 1) {
                continue;
            }
            // The document must be strictly greater than offset, so a document at the offset
            // itself is excluded.
            if (IndexOffset.fromDocument(document).compareTo(offset) <= 0) {
                continue;
            }
            final DocumentKey key = document.a;
            // Keys listed in set are returned even when the target does not match them.
            if (!set.contains(key) && !target.matches(document)) {
                continue;
            }
            hashMap.put(key, document.j());
        }
        return hashMap;
    }

    /**
     * A null graphics context in second makes this a no-op; the layer is not removed from the list
     * in first.
     */
    @Override
    public void releaseLayer(androidx.compose.ui.graphics.layer.a layer) {
        GraphicsLayerContext context = (GraphicsLayerContext) this.second;
        if (context != null) {
            context.releaseLayer(layer);
        }

    }

    /**
     * Needs the graphics context in second; when it is missing, throwIllegalState is called before
     * the context is used. Each created layer is recorded in the list in first, which is created
     * with capacity 1 on the first call, so releaseAllPending can release it later.
     */
    @Override
    public androidx.compose.ui.graphics.layer.a createLayer() {
        GraphicsLayerContext context = (GraphicsLayerContext) this.second;
        if (context == null) {
            ThrowHelper.throwIllegalState("GraphicsContext not provided");
        }

        androidx.compose.ui.graphics.layer.a layer = context.createLayer();
        LayerList layers = (LayerList) this.first;
        if (layers == null) {
            Object[] emptyItems = EmptyArrays.OBJECTS;
            layers = new LayerList(1);
            layers.add(layer);
            this.first = layers;
        } else {
            layers.add(layer);
        }

        return layer;
    }

    /**
     * This overload always throws; only the key-based and query-based lookups are usable.
     */
    @Override
    public final Map getAll(final String s, final IndexOffset offset, final int n) {
        throw new UnsupportedOperationException("getAll(String, IndexOffset, int) is not supported.");
    }

    /**
     * A key absent from the map in first does not give null; a result is built from the key
     * instead.
     */
    @Override
    public final com.google.firebase.firestore.model.a get(final DocumentKey documentKey) {
        final com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) ((ImmutableSortedMap) this.first).get(documentKey);
        if (document != null) {
            return document.j();
        }
        return com.google.firebase.firestore.model.a.k(documentKey);
    }

    /**
     * Each key goes through get, so every requested key gets an entry, missing ones included;
     * repeated keys collapse into one entry.
     */
    @Override
    public final HashMap getAll(final Iterable keys) {
        final HashMap hashMap = new HashMap();
        final Iterator<Object> iterator = ((Iterable<Object>) keys).iterator();
        while (iterator.hasNext()) {
            final DocumentKey documentKey = (DocumentKey) iterator.next();
            hashMap.put(documentKey, this.get(documentKey));
        }
        return hashMap;
    }

    /**
     * Requires setIndexManager to have run and a read time other than NONE; both checks run before
     * the map changes. The result of insert replaces first, and the key's parent path is then
     * registered with the index manager.
     */
    @Override
    public void add(com.google.firebase.firestore.model.a document, final ReadVersion readTime) {
        final DocumentKey key = document.a;
        ArgumentChecker.checkState((IndexManager) this.second != null, "setIndexManager() not called");
        ArgumentChecker.checkState(!readTime.equals(ReadVersion.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        document = document.j();
        document.d = readTime;
        this.first = ((ImmutableSortedMap) this.first).insert(key, document);
        ((IndexManager) this.second).addCollectionParent((ResourcePath) key.path.parent());
    }

    /**
     * Removes each key from the map in first and collects it into a fresh map, starting from
     * EMPTY, with an entry built from the key and ReadVersion.NONE. The index manager receives
     * that map in one call after the loop, so an empty list still calls updateIndexEntries with an
     * empty map.
     */
    @Override
    public final void removeAll(final ArrayList list) {
        ArgumentChecker.checkState((IndexManager) this.second != null, "setIndexManager() not called");
        ImmutableSortedMap emptyDocumentMap = EmptyDocumentMap.EMPTY;
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            final DocumentKey documentKey = (DocumentKey) iterator.next();
            this.first = ((ImmutableSortedMap) this.first).remove(documentKey);
            emptyDocumentMap = emptyDocumentMap.insert(documentKey, com.google.firebase.firestore.model.a.l(documentKey, ReadVersion.NONE));
        }
        ((IndexManager) this.second).updateIndexEntries(emptyDocumentMap);
    }

    /**
     * Must be called before add or removeAll, whose checkState calls fail while second is null.
     */
    @Override
    public final void setIndexManager(final IndexManager indexManager) {
        this.second = indexManager;
    }

    /**
     * Forwards the event to the zzcy in first. A RemoteException is logged through the
     * MeasurementRuntime read from the service in second, and only if that runtime exists.
     * checkInitialized runs on its logger first; with no runtime the exception is dropped.
     */
    @Override
    public void interceptEvent(final String origin, final String name, final Bundle params, final long timestamp) {
        try {
            ((zzcy) this.first).zze(origin, name, params, timestamp);
        } catch (RemoteException ex) {
            final MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.second).a;
            if (runtime != null) {
                final MeasurementLogger logger = runtime.logger;
                MeasurementRuntime.checkInitialized(logger);
                logger.errorLog.log(ex, "Event interceptor threw exception");
            }
        }
    }

    /**
     * first is the destination byte array and second is a one-element int array used as the write
     * cursor. The read lands at the cursor, which then advances by length, so consecutive calls
     * append: a cursor at 0 read twice with length 100 ends at 200. The source is closed even if
     * the read throws, and in that case the cursor stays put.
     */
    @Override
    public void readChunk(final ChunkSource source, final int length) throws IOException {
        final int[] array = (int[]) this.second;
        try {
            source.read((byte[]) this.first, array[0], length);
            array[0] += length;
        } finally {
            source.close();
        }
    }

    /**
     * Result code 0 fetches the referrer details and passes them to the callback in second. Codes
     * 1 and 2 log and pass null, and any other code returns without invoking the callback. A
     * RemoteException or NoSuchMethodError while fetching also passes null.
     */
    @Override
    public final void onInstallReferrerSetupFinished(final int n) {
        final ReferrerCallback callback = (ReferrerCallback) this.second;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return;
                }
                SharedUtils.logDebug("s82", "Install referrer API not available on the current Play Store app.");
                callback.invoke(null);
            } else {
                SharedUtils.logDebug("s82", "Install referrer API connection couldn't be established.");
                callback.invoke(null);
            }
        } else {
            try {
                final ReferrerDetails referrerDetails = ((InstallReferrerClient) this.first).getInstallReferrer();
                // Both getClass calls throw NullPointerException on a null details object or
                // referrer string, and that exception is not caught here.
                referrerDetails.getClass();
                final String installReferrer = referrerDetails.getInstallReferrer();
                installReferrer.getClass();
                final long referrerClickTimestampSeconds = referrerDetails.getReferrerClickTimestampSeconds();
                final long installBeginTimestampSeconds = referrerDetails.getInstallBeginTimestampSeconds();
                final boolean googlePlayInstantParam = referrerDetails.getGooglePlayInstantParam();
                callback.invoke(new InstallReferrerInfo(googlePlayInstantParam, installReferrer, referrerClickTimestampSeconds, installBeginTimestampSeconds));
            } catch (RemoteException ex) {
                SharedUtils.logDebug("s82", "Install referrer API remote exception.");
                callback.invoke(null);
            } catch (NoSuchMethodError noSuchMethodError) {
                SharedUtils.logDebug("s82", "Upgrade InstallReferrer package to v1.1 or higher to add the install referrer details entity.");
                callback.invoke(null);
            }
        }
    }

    /**
     * A disconnect neither invokes the callback nor reconnects.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Fills the intent in first, which must be the one from mode 3, with custom-tab extras and
     * returns it with an options bundle. The held intent itself is changed, so repeated calls act
     * on the same object; the session extra and the Accept-Language header are added only when
     * absent.
     */
    public final SchemaBuilder build() {
        final Intent schemaBuilder = (Intent) this.first;
        if (!schemaBuilder.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle extras = new Bundle();
            // A null binder still makes hasExtra report the session extra as present.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            schemaBuilder.putExtras(extras);
        }
        schemaBuilder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        schemaBuilder.putExtras(new Bundle());
        schemaBuilder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        final String acceptLanguage = LocaleHeaders.acceptLanguage();
        if (!TextUtils.isEmpty((CharSequence) acceptLanguage)) {
            // Reuses an existing headers bundle so other headers are kept, and leaves alone an
            // Accept-Language that is already set.
            final Bundle bundleExtra = schemaBuilder.hasExtra("com.android.browser.headers") ? schemaBuilder.getBundleExtra("com.android.browser.headers") : new Bundle();
            if (!bundleExtra.containsKey("Accept-Language")) {
                bundleExtra.putString("Accept-Language", acceptLanguage);
                schemaBuilder.putExtra("com.android.browser.headers", bundleExtra);
            }
        }
        // From API 34 the options in second are created on demand and kept for later calls. Below
        // it, second is used as the constructor left it, so the bundle is null unless options were
        // supplied.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityOptions options = (ActivityOptions) this.second;
            if (options == null) {
                options = ActivityOptionsFactory.create();
                this.second = options;
            }
            ActivityOptionsApi34.apply(options, false);
        }
        final ActivityOptions activityOptions = (ActivityOptions) this.second;
        Bundle bundle;
        if (activityOptions != null) {
            bundle = activityOptions.toBundle();
        } else {
            bundle = null;
        }
        return new SchemaBuilder(3, schemaBuilder, bundle);
    }

    /**
     * first is the activity and second the application id. If nothing resolves a view intent, an
     * error is logged and the activity and id go to zzafa.zzb. Otherwise the task's Uri opens
     * through a fresh mode-3 build when a custom-tabs service is found, or else through a plain
     * view intent carrying the application id.
     */
    @Override
    public final void onComplete(final Task task) {
        final RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.first;
        final String applicationId = (String) this.second;
        final ActivityLog log = RecaptchaActivity.c;
        final Intent intent = new Intent("android.intent.action.VIEW");
        if (recaptchaActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            final List<ResolveInfo> queryIntentServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                final SchemaBuilder schemaBuilder = new MultiHolder(3).build();
                final Intent launchIntent = (Intent) schemaBuilder.primary;
                launchIntent.addFlags(1073741824);
                launchIntent.addFlags(268435456);
                launchIntent.setData((Uri) task.getResult());
                recaptchaActivity.startActivity(launchIntent, (Bundle) schemaBuilder.secondary);
            } else {
                final Intent intent2 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                intent2.putExtra("com.android.browser.application_id", applicationId);
                intent2.addFlags(1073741824);
                intent2.addFlags(268435456);
                recaptchaActivity.startActivity(intent2);
            }
        } else {
            Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
            zzafa.zzb(recaptchaActivity, applicationId);
        }
    }

    /**
     * Runs the send through the connector's retry wrapper with arguments 2 and 5, and a null
     * outcome counts as not sent. The debug log runs whatever the outcome.
     */
    public final boolean sendEvent(final Event2 event2) {
        final Dispatcher2 dispatcher2 = new Dispatcher2(4, this, event2);
        Boolean sent = (Boolean) ((HttpConnector) this.first).runWithRetry(dispatcher2, 2, 5);
        if (sent == null) {
            sent = Boolean.FALSE;
        }
        ((Logger) this.second).debug("SendEvent completed: {}", event2);
        return sent;
    }

    /**
     * Status 0 posts the typeface to the callback in first; any other status posts a task carrying
     * that status instead. Both go through the executor in second.
     */
    public final void dispatchResult(final FontResult result) {
        final CallbackExecutor executor = (CallbackExecutor) this.second;
        final FontCallback callback = (FontCallback) this.first;
        final int status = result.status;
        if (status == 0) {
            final Typeface typeface = result.typeface;
            executor.execute(new DispatchTask(callback, 7, typeface, false));
        } else {
            executor.execute(new StatusTask(status, 1, callback));
        }
    }

    /**
     * Decrements the counted lock for key s under this object's monitor. A key with no entry fails
     * the null check, and a count below 1 throws. Example: count 2 becomes 1 and the entry stays;
     * count 1 becomes 0, the entry leaves the map and goes to the pool only while the pool holds
     * fewer than 10. The actual unlock runs after the monitor is released.
     */
    public final void releaseLock(final String s) {
        final CountedLock countedLock;
        synchronized (this) {
            countedLock = (CountedLock) ((HashMap) this.first).get(s);
            Preconditions.checkNotNull(countedLock, "Argument must not be null");
            final int interestedThreads = countedLock.count;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + s + ", interestedThreads: " + countedLock.count);
            }
            if ((countedLock.count = interestedThreads - 1) == 0) {
                final CountedLock countedLock2 = (CountedLock) ((HashMap) this.first).remove(s);
                // The removed entry must equal the one just decremented, otherwise the map and
                // counts disagree and this throws.
                if (!countedLock2.equals(countedLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + countedLock + ", but actually removed: " + countedLock2 + ", safeKey: " + s);
                }
                final LockPool lockPool = (LockPool) this.second;
                synchronized ((ArrayDeque) lockPool.queue) {
                    if (((ArrayDeque) lockPool.queue).size() < 10) {
                        ((ArrayDeque) lockPool.queue).offer(countedLock2);
                    }
                }
            }
        }
        countedLock.lock.unlock();
    }

    /**
     * Releases each recorded layer through releaseLayer, then empties the list but keeps it in
     * first for reuse. With no context every release is a no-op, yet the list is still cleared.
     */
    public final void releaseAllPending() {
        final LayerList layers = (LayerList) this.first;
        if (layers != null) {
            final Object[] items = layers.items;
            // size is read once, before the loop.
            for (int size = layers.size, i = 0; i < size; ++i) {
                this.releaseLayer((androidx.compose.ui.graphics.layer.a) items[i]);
            }
            layers.clear();
        }
    }

    /**
     * first names the config namespace and second holds the store; an absent namespace or key
     * gives null.
     */
    @Override
    public final String zza(final String s) {
        final Map map = (Map) ((ConfigStore) this.second).configs.get((String) this.first);
        if (map == null || !map.containsKey(s)) {
            return null;
        }
        return (String) map.get(s);
    }
}
