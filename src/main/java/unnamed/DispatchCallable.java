/*
 * Runs one of six unrelated background jobs chosen by mode, with first and second cast to the
 * types that job expects, so a wrong pairing fails with ClassCastException only at call time. The
 * jobs write a state snapshot to a file, hand a messaging intent to a service, merge a local
 * overlay onto a document, fill a latch-guarded result, send an HTTP request, and open a shared
 * event database. Only the messaging, document and request jobs return a value; the rest return
 * null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.TrafficStats;
import android.util.Log;

import com.google.firebase.Timestamp;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.text.Regex;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class DispatchCallable implements Callable {
    /**
     * Modes 0 to 4 each have their own case, and any other value opens the event database.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchCallable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                StateWriter stateWriter = (StateWriter) this.first;
                StateSnapshot snapshot = (StateSnapshot) this.second;
                FileStore fileStore = stateWriter.fileStore;
                // Locking the FileStore keeps two writes to the same file from interleaving. Mode
                // 0 opens the file private to the app and truncates it, so each write replaces the
                // previous content, and finally closes the stream even when the write throws.
                synchronized (fileStore) {
                    FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        openFileOutput.write(snapshot.data.toString().getBytes("UTF-8"));
                    } finally {
                        openFileOutput.close();
                    }
                }
                return null;
            case 1:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Refreshable refreshable = Refreshable.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) refreshable.pendingIntents).offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                String serviceName = null;
                // The resolved class name is cached on the shared refreshable under its lock, so
                // resolution runs once. It is cached only on success, so a failed resolution is
                // retried on the next call, and until then the intent stays unrestricted.
                synchronized (refreshable) {
                    String str = (String) refreshable.serviceClassName;
                    if (str != null) {
                        serviceName = str;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo = resolveService != null ? resolveService.serviceInfo : null;
                        if (serviceInfo != null) {
                            String className;
                            if (context.getPackageName().equals(serviceInfo.packageName) && (className = serviceInfo.name) != null) {
                                // A leading dot marks a name relative to the package, so package
                                // com.example.app with service .PushService gives
                                // com.example.app.PushService.
                                if (className.startsWith(".")) {
                                    serviceName = context.getPackageName() + serviceInfo.name;
                                    refreshable.serviceClassName = serviceName;
                                } else {
                                    serviceName = serviceInfo.name;
                                    refreshable.serviceClassName = serviceName;
                                }
                            } else {
                                // A service from another package, or one without a name, is logged
                                // and left unrestricted rather than failing the call.
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                if (serviceName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(String.valueOf(serviceName)));
                    }
                    serviceIntent.setClassName(context.getPackageName(), serviceName);
                }
                // Returns -1 when a component was started, 404 when none came back, 401 on
                // SecurityException and 402 on IllegalStateException, which the log ties to
                // starting from the background.
                try {
                    ComponentName componentName;
                    if (refreshable.hasWakeLockPermission(context)) {
                        componentName = TaskAwaiter.startWakefulService(context, serviceIntent);
                    } else {
                        componentName = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    if (componentName != null) {
                        return -1;
                    }
                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                    return 404;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                }
            case 2:
                DocumentLookup lookup = (DocumentLookup) this.first;
                DocumentKey documentKey = (DocumentKey) this.second;
                ViewModelProvider viewModelProvider = (ViewModelProvider) lookup.store.documentSource;
                Document$State state = ((OverlayStore) viewModelProvider.overlayStore).getOverlay(documentKey);
                com.google.firebase.firestore.model.a document;
                // Only an overlay whose mutation isn't a PartialMutation makes the document start
                // from the key alone; with no overlay, or with a partial mutation, the cached
                // document is the base.
                if (state != null && !(state.mutation instanceof PartialMutation)) {
                    document = com.google.firebase.firestore.model.a.k(documentKey);
                } else {
                    document = ((DocumentCache) viewModelProvider.documentCache).getDocument(documentKey);
                }
                // Any overlay's mutation is then applied to that base with the default field mask
                // and the current time, so the returned document includes the overlay.
                if (state != null) {
                    state.mutation.apply(document, FieldMasks.DEFAULT, new Timestamp(new Date()));
                }
                return document;
            case 3:
                BlockingResult blockingResult = (BlockingResult) this.first;
                ResultSupplier supplier = (ResultSupplier) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) blockingResult.latch;
                // The latch is counted down in finally, so waiting threads are released even when
                // the supplier throws; the exception still propagates, and value keeps whatever it
                // held before.
                try {
                    blockingResult.value = supplier.call();
                } finally {
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
                return null;
            case 4:
                RequestSender requestSender = (RequestSender) this.first;
                Request request = (Request) this.second;
                String tag = requestSender.tag;
                // Stays -1 when there is no client, no response or an IOException.
                int i = -1;
                try {
                    // keeps the IOException catch below valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    SharedUtils.logVerbose(tag, "Sending request: %s", request);
                    // Tags this thread's socket traffic with 1 for network statistics; nothing
                    // here clears the tag afterwards.
                    TrafficStats.setThreadStatsTag(1);
                    Response response = requestSender.client != null ? new RealCall(requestSender.client, request).d() : null;
                    if (response != null) {
                        // The body is closed at once because only a number read from the response
                        // is returned, and leaving the body open would hold its connection.
                        ResponseBody responseBody = response.g;
                        if (responseBody != null) {
                            responseBody.close();
                        }
                        i = response.d;
                    }
                } catch (IOException e) {
                    SharedUtils.logError(tag, "Request sending failed: %s", e.toString());
                }
                return Integer.valueOf(i);
            default:
                EventStore eventStore = (EventStore) this.first;
                Context storeContext = (Context) this.second;
                EventDbHelper helper;
                // One helper per name is kept in the static HELPERS map under LOCK, so every store
                // using "atrck" shares one helper and one database file.
                synchronized (EventDbHelper.LOCK) {
                    HashMap map = EventDbHelper.HELPERS;
                    if (map.containsKey("atrck")) {
                        helper = (EventDbHelper) map.get("atrck");
                    } else {
                        // Runs of characters other than letters, digits and underscore become "-";
                        // "atrck" has none, so the name is always the prefix, then atrck, then
                        // .sqlite.
                        String dbName = "snowplowEvents-" + new Regex("[^a-zA-Z0-9_]+").replace("atrck", "-") + ".sqlite";
                        DatabaseFiles.prepare(storeContext, dbName);
                        helper = new EventDbHelper(Objects.requireNonNull(storeContext.getApplicationContext()), dbName, null, 1);
                        map.put("atrck", helper);
                    }
                }
                eventStore.dbHelper = helper;
                // Opens the database only when the store isn't already open, and enables
                // write-ahead logging only on a database that was actually obtained.
                if (!eventStore.isOpen()) {
                    EventDbHelper currentHelper = (EventDbHelper) eventStore.dbHelper;
                    eventStore.database = currentHelper != null ? currentHelper.getWritableDatabase() : null;
                    SQLiteDatabase database = (SQLiteDatabase) eventStore.database;
                    if (database != null) {
                        database.enableWriteAheadLogging();
                    }
                }
                SQLiteDatabase openedDatabase = (SQLiteDatabase) eventStore.database;
                SharedUtils.logDebug("u95", "DB Path: %s", openedDatabase != null ? openedDatabase.getPath() : null);
                return null;
        }
    }
}
