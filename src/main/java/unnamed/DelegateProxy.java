/*
 * Packs many small adapters into one class: the type code picks a behaviour and delegate holds the
 * wrapped object. Each interface method casts delegate to the class it needs, such as a
 * LoggingEventBuilder, a RecyclerView.LayoutManager, a SparseIntArray or a ProfileInstallReceiver.
 * The constructors fix this pair, and a method that casts delegate works only when it is of the
 * matching class; otherwise the cast throws ClassCastException. onCloseMenu, onOpenSubMenu, get,
 * toString and resolveAuthScheme also switch on the type to choose between two delegate classes.
 * Index-manager queries other than the collection-parent ones answer with null or NONE.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.local.IndexManager$IndexType;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

import org.slf4j.spi.LoggingEventBuilder;

public final class DelegateProxy implements ViewBoundsCallback, MenuPresenterListener, IndexManagerApi, AuthSchemeLookup, AppExceptionLogger, ValueProvider, QueryParameterSink, EventLogBuilder, AttributeResolver, VectorizedSpec, EventCounter, InstallResultListener, ThumbnailSource, Releasable, DiagnosticListener {
    /**
     * Behaviour code: the first three constructors assign 26, 4 and 21, and the last two take it
     * from their argument.
     */
    public final int type;
    /**
     * Wrapped object shared by every method; its runtime class must match the cast in whichever
     * method is called.
     */
    public final Object delegate;

    public DelegateProxy(float value, AnimVector visibilityThreshold) {
        this.type = 26;
        int i = SpringConstants.DEFAULT;
        // A visibility threshold selects ThresholdAnimations, otherwise FloatAnimations; either
        // one is wrapped in the VectorSpec that the animation methods forward to.
        final VectorAnimations animations = visibilityThreshold != null ? new ThresholdAnimations(value, visibilityThreshold) : new FloatAnimations(value);
        this.delegate = new VectorSpec(animations);
    }

    public DelegateProxy(DownstreamSink downstream) {
        this.type = 4;
        Checks.checkNotNull(downstream);
        this.delegate = downstream;
    }

    public DelegateProxy(LoggingEventBuilder delegate) {
        this.type = 21;
        // getClass on a null builder throws NullPointerException, so null is refused before it is
        // stored.
        delegate.getClass();
        this.delegate = delegate;
    }

    public DelegateProxy(int i) {
        this.type = i;
        // The code also chooses the delegate: 9 gives a handler for the main looper, 13 a
        // CollectionParentIndex, 28 the SparseIntArray cache read by getClientAvailability, and
        // any other value an AtomicLong starting at 0 for increment.
        switch (i) {
            case 9:
                this.delegate = LooperHandlers.forLooper(Looper.getMainLooper());
                return;
            case 13:
                this.delegate = new CollectionParentIndex(1);
                return;
            case 28:
                Object availability = PlayServicesAvailability.DEFAULT;
                this.delegate = new SparseIntArray();
                return;
            default:
                this.delegate = new AtomicLong(0L);
                return;
        }
    }

    public DelegateProxy(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Only checks the delegate: it throws ClassCastException if the delegate is not a HandleRef
     * and NullPointerException if it is null.
     */
    public void verifyHandle() {
        ((HandleRef) this.delegate).getClass();
    }

    /**
     * Answers 0 at once for clients that do not need Google Play services; otherwise it caches one
     * status per minimum APK version, with -1 meaning nothing is cached yet.
     */
    public int getClientAvailability(Context context, ApiClientSpec client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        SparseIntArray sparseIntArray = (SparseIntArray) this.delegate;
        int cached;
        synchronized (sparseIntArray) {
            cached = sparseIntArray.get(minApkVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }
        // Between the two locked sections another thread may fill the same key; this section then
        // computes the status again and overwrites it.
        SparseIntArray sparseIntArray2 = (SparseIntArray) this.delegate;
        synchronized (sparseIntArray2) {
            // a newer required version already known to be available means this one is too
            int result = 0;
            int index = 0;
            while (true) {
                if (index >= sparseIntArray2.size()) {
                    result = -1;
                    break;
                }
                int keyAt = sparseIntArray2.keyAt(index);
                // Example: with {200: 0} cached, a request for 150 finds key 200 above it holding
                // 0, so it reuses 0 without asking PlayServicesAvailability.
                if (keyAt > minApkVersion && sparseIntArray2.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                // The real status is looked up only when no higher cached version holds 0, and
                // whatever comes back is cached.
                result = PlayServicesAvailability.INSTANCE.getAvailabilityStatus(context, minApkVersion);
            }
            sparseIntArray2.put(minApkVersion, result);
            return result;
        }
    }

    @Override
    public void addToCollectionParentIndex(DocPath path) {
        ((CollectionParentIndex) this.delegate).add(path);
    }

    @Override
    public void log() {
        ((LoggingEventBuilder) this.delegate).log();
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Type 0 passes the close to the CompatDelegate; every other type treats delegate as a
        // menu presenter.
        int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((CompatDelegate) obj).closeActionMenu(menu);
                break;
            default:
                // Closing a submenu closes its parent's whole root menu, and then the presenter's
                // listener e, if set, is told.
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
                }
                MenuPresenterListener listener = ((androidx.appcompat.widget.b) obj).e;
                if (listener != null) {
                    listener.onCloseMenu(menu, allMenusAreClosing);
                    break;
                }
                break;
        }
    }

    /**
     * No index is kept here: this and the other query stubs answer null or NONE, and the update
     * methods do nothing.
     */
    @Override
    public List getDocumentsMatchingTarget(QueryTarget target) {
        return null;
    }

    @Override
    public int getChildStart(View child) {
        // Child start is the decorated top minus the top margin, e.g. decorated top 40 and margin
        // 8 give 32; getChildEnd adds the bottom margin to the decorated bottom in the same way.
        ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedTop(child) - layoutParams.topMargin;
    }

    @Override
    public IndexOffsetValue getMinOffset(QueryTarget target) {
        return IndexOffsetValue.NONE;
    }

    @Override
    public void addKeyValue(Object value, String key) {
        // The pair arrives as (value, key) but is forwarded as (key, value); getClass throws
        // NullPointerException if either is null.
        key.getClass();
        value.getClass();
        ((LoggingEventBuilder) this.delegate).addKeyValue(key, value);
    }

    @Override
    public Object get() {
        // Type 10 wraps the SourceConfig held by a LazyHolder; any other type asks a ValueProvider
        // delegate and wraps its ServiceSpec.
        switch (this.type) {
            case 10:
                return new SourceAdapter((SourceConfig) ((LazyHolder) this.delegate).value);
            default:
                return new ServiceAdapter((ServiceSpec) ((ValueProvider) this.delegate).get());
        }
    }

    @Override
    public Object resolve(ResolveRequest request) {
        // The operation name from the request attributes selects a per-operation scheme list; a
        // name with no entry falls back to the default list.
        String operationName = (String) AttributeLookup.require(request.attributes, ContextKeys.OPERATION_NAME);
        SchemePreferences preferences = ((aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.b) this.delegate).o;
        Object obj = preferences.perOperation.get(operationName);
        if (obj == null) {
            obj = preferences.fallback;
        }
        List list = (List) obj;
        List preferred = preferences.preferred;
        // When a preferred order is set, ListOrdering.prioritize reorders the list by it;
        // otherwise the list is returned as found.
        return preferred != null ? ListOrdering.prioritize(preferred, list) : list;
    }

    /**
     * Adds one atomically, so concurrent callers do not lose counts.
     */
    @Override
    public void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public AnimVector getValueAt(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // The animation queries forward unchanged to the VectorSpec delegate.
        return ((VectorSpec) this.delegate).getValueAt(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        String str;
        String name = "";
        // Maps the install result code to its constant name; 9 and any unlisted code log an empty
        // message.
        switch (i) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                str = name;
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                str = name;
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                str = name;
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                str = name;
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                str = name;
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                str = name;
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                str = name;
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                str = name;
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                str = name;
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                str = name;
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are failures and are logged as errors with obj cast to Throwable, so
        // there obj must be a Throwable or null; all other codes log at debug level before the
        // receiver gets the code.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public int getParentStart() {
        // Padding top and height minus padding bottom bound the usable vertical span, e.g. height
        // 800 and bottom padding 16 give an end of 784.
        return ((RecyclerView.LayoutManager) this.delegate).getPaddingTop();
    }

    @Override
    public String getNextCollectionGroupToUpdate() {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public List getCollectionParents(String collectionId) {
        CollectionParentIndex index = (CollectionParentIndex) this.delegate;
        HashSet set = (HashSet) index.entries.get(collectionId);
        // Returns a fresh ArrayList copy of the parent set, so callers cannot change the index
        // through it; an unknown collection id yields an empty immutable list.
        return set != null ? new ArrayList(set) : Collections.emptyList();
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public IndexManager$IndexType getIndexType(QueryTarget target) {
        return IndexManager$IndexType.NONE;
    }

    @Override
    public void updateIndexEntries(DocumentEntries documents) {
    }

    @Override
    public void setCause(Throwable th) {
        th.getClass();
        ((LoggingEventBuilder) this.delegate).setCause(th);
    }

    @Override
    public void start() {
    }

    @Override
    public IndexOffsetValue getMinOffset(String collectionGroup) {
        return IndexOffsetValue.NONE;
    }

    @Override
    public String toString() {
        // Only type 14 gets a custom description; other types use Object.toString.
        switch (this.type) {
            case 14:
                return "NavControllerViewModel(provider=" + ((androidx.lifecycle.viewmodel.b) this.delegate) + ")";
            default:
                return super.toString();
        }
    }

    @Override
    public AuthSchemeHandler resolveAuthScheme(String schemeId) {
        AnonymousAuth noAuth = AnonymousAuth.INSTANCE;

        int i = this.type;
        Object obj = this.delegate;
        // A null scheme id throws NullPointerException here, before any lookup.
        schemeId.getClass();
        switch (i) {
            // Both branches serve the sigv4 scheme from their client's field f and noAuth from
            // AnonymousAuth, and differ only in the client class; any other id is reported through
            // Errors.notConfigured, and null is returned if that call returns.
            case 6:
                if (schemeId.equals("aws.auth#sigv4")) {
                    return ((aws.sdk.kotlin.services.cognitoidentity.a) obj).f;
                }
                if (schemeId.equals("smithy.api#noAuth")) {
                    return noAuth;
                }
                Errors.notConfigured(SchemeIds.describe(schemeId), " not configured for client");
                return null;
            default:
                if (schemeId.equals("aws.auth#sigv4")) {
                    return ((aws.sdk.kotlin.runtime.auth.credentials.internal.sts.b) obj).f;
                }
                if (schemeId.equals("smithy.api#noAuth")) {
                    return noAuth;
                }
                Errors.notConfigured(SchemeIds.describe(schemeId), " not configured for client");
                return null;
        }
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The last path segment of the image URI is bound as the image id in the selection, and
        // only the thumbnail's _data column is requested.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    /**
     * The Kotlin lambda is wrapped in a MessageSupplier before it is handed to the builder as its
     * message.
     */
    @Override
    public void setMessage(Function0 function0) {
        ((LoggingEventBuilder) this.delegate).setMessage(new MessageSupplier(function0, 3));
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.delegate).getChildAt(index);
    }

    @Override
    public AnimVector getVelocityAt(long playTime, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((VectorSpec) this.delegate).getVelocityAt(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((VectorSpec) this.delegate).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getChildEnd(View child) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.delegate).getDecoratedBottom(child) + layoutParams.bottomMargin;
    }

    @Override
    public void updateCollectionGroup(String collectionGroup, IndexOffsetValue offset) {
    }

    /**
     * The delegate must be an EventConnectorImpl, since it is cast to that class before logEvent
     * is called.
     */
    @Override
    public void logAppException(Bundle bundle) {
        ((EventConnectorImpl) ((EventConnector) this.delegate)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        return ((VectorSpec) this.delegate).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    /**
     * Only the value is URL-encoded as UTF-8, e.g. name q and value "a b" are appended to the list
     * as q=a+b.
     */
    @Override
    public void addParameter(String name, String value) throws UnsupportedEncodingException {
        name.getClass();
        value.getClass();
        ((ArrayList) this.delegate).add(String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{name, URLEncoder.encode(value, "UTF-8")}, 2)));
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            // Type 0 tells the window callback, if there is one, that a menu opened, and always
            // reports the open as handled.
            case 0:
                Window.Callback callback = ((CompatDelegate) obj).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                }
                return true;
            default:
                androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) obj;
                // For a presenter, opening its own root menu c is ignored; a submenu records its
                // item id in y, and the listener e decides the result, which is false when there
                // is no listener.
                if (menu != presenter.c) {
                    presenter.y = ((SubMenuModel) menu).item.id;
                    MenuPresenterListener listener = presenter.e;
                    if (listener != null) {
                        return listener.onOpenSubMenu(menu);
                    }
                }
                break;
        }
        return false;
    }

    public Object deserialize(JsonNode json, Type type) {
        Gson gson = ((TreeTypeAdapter) this.delegate).c;
        // getClass throws NullPointerException if the adapter carries no Gson.
        gson.getClass();
        return gson.a(json, TypeRef.get(type));
    }

    public void notifyVisibility(View view, int virtualId, boolean visible) {
        // AutofillHelper is reached only from API 27 on; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillHelper.notifyVisibilityChanged(view, (AutofillManager) this.delegate, virtualId, visible);
        }
    }

    public void writeHeaders(HeaderSet headers, byte[] payload) {
        TraceScope.begin();
        try {
            // The request path is the method's full name after a slash, e.g. /pkg.Svc/Call, with
            // the Base64 payload appended after a question mark when one is given.
            String path = "/" + ((ClientCallStream) this.delegate).method.fullMethodName;
            if (payload != null) {
                // the payload travels in the query string
                ((ClientCallStream) this.delegate).useGet = true;
                path = path + "?" + Encodings.BASE64.encode(payload);
            }
            // startStream runs under the transport state's lock, so it is serialised with other
            // code holding that lock.
            synchronized (((ClientCallStream) this.delegate).transportState.lock) {
                ((ClientCallStream) this.delegate).transportState.startStream(headers, path);
            }
        } catch (Throwable e) {
            // On failure, an error from the trace-scope step is attached as suppressed, so the
            // original exception is the one rethrown.
            try {
                TraceScope.CURRENT.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        TraceScope.CURRENT.getClass();
    }

    /**
     * Single-column projection used by queryThumbnail.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
}
