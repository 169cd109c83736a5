/*
 * Packs many unrelated small jobs into one Runnable: construction records an integer opcode plus
 * two untyped slots, and run() switches on the opcode to cast the slots back to the types that
 * branch expects. Instances share nothing with each other; each branch works on state held by the
 * objects it is handed, such as static event queues, a provider's lock or a semaphore. Callers
 * must pair each opcode with matching target and arg types, because a mismatch shows up only as a
 * ClassCastException when the runnable executes. Opcodes outside 0 to 28 fall through to the
 * branch that completes a future from a Callable.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import com.valrilor.autolist.ads.AutolistAd
import com.valrilor.autolist.databinding.FragmentCcpaOptOutBinding
import com.valrilor.autolist.fragments.CcpaOptOutFragment
import com.valrilor.autolist.utils.AnimationUtils
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.FlushReason
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.remote.Stream
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.util.BitSet
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Immutable after construction; opcode picks the branch in run(), target is usually the object
 * acted on, and arg is the input that branch consumes.
 */
class TaskRunnable2(
    val opcode: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    /**
     * Always selects opcode 19, which reports the throwable as a non-fatal event through the
     * reporter's controller.
     */
    constructor(crashReporter: CrashReporter, throwable: Throwable) : this(19, crashReporter, throwable)

    // The helper itself is not stored; only the view and its bounds are needed.
    constructor(boundsHelper: ViewBoundsHelper, view: View, rect: Rect) : this(27, view, rect)

    // The index is not stored.
    constructor(
        future: com.google.common.util.concurrent.d,
        index: Int,
        listenableFuture: ListenableFuture<*>
    ) : this(2, future, listenableFuture)

    /**
     * The branch is fixed by opcode, so one instance does the same job every time it runs, on
     * whichever thread executes it.
     */
    override fun run() {
        when (opcode) {
            // Logs the response headers of a Firestore stream, but only when its logger is
            // loggable, so nothing is built otherwise.
            0 -> {
                val receiver = target as StreamObserver<Any>
                val metadata = arg as Metadata
                val stream = receiver.stream as FirestoreStream<Any, Any>
                if (FirestoreLogger.isLoggable()) {
                    val headersFound = hashMapOf<String, String>()
                    // Header names arrive as byte arrays and are decoded as ISO-8859-1; with zero
                    // entries the empty set skips the loop entirely.
                    val keys = if (metadata.count == 0) {
                        emptySet<String>()
                    } else {
                        Collections.unmodifiableSet(HashSet<String>(metadata.count).apply {
                            for (i in 0 until metadata.count) {
                                add(String(metadata.valueAt(i), Charsets.ISO_8859_1))
                            }
                        })
                    }
                    for (key in keys) {
                        // Lowercasing with the English locale lets a mixed-case name match a
                        // lowercase allowed entry, and the result does not depend on the device
                        // locale.
                        if (HeaderFilter.allowedHeaders.contains(key.lowercase(Locale.ENGLISH))) {
                            val valueKey = Metadata.valueKey
                            val allowedChars: BitSet = HeaderKeyChars.allowed
                            headersFound[key] = metadata[KeyRequest(key, valueKey)] as String
                        }
                    }
                    // Nothing is logged when no allowed header was present; %x prints the stream's
                    // identity hash so that lines from one stream can be grouped.
                    if (!headersFound.isEmpty()) {
                        FirestoreLogger.debug(
                            stream::class.java.simpleName,
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            headersFound
                        )
                    }
                }
            }
            // Handles a server-side close: an OK status is logged at debug and any other status at
            // warn, then the stream is closed in either case.
            1 -> {
                val obs = target as StreamObserver<Any>
                val status = arg as Status3
                val stream = obs.stream as FirestoreStream<Any, Any>
                if (status.isOk()) {
                    FirestoreLogger.debug(
                        stream::class.java.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    FirestoreLogger.warn(
                        stream::class.java.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // Precondition: the stream must already be started, otherwise checkArgument fails
                // before handleClose runs.
                ArgumentChecker.checkArgument(stream.isStarted(), "Can't handle server close on non-started stream!")
                // The Error state is passed even for an OK status, with the status itself
                // forwarded alongside it.
                stream.handleClose(Stream.State.Error, status)
            }
            2 -> {
                (target as com.google.common.util.concurrent.d).j(arg as ListenableFuture<*>)
            }
            3 -> {
                (target as com.google.common.util.concurrent.d).g(arg as ImmutableCollection<*>)
            }
            4 -> {
                ContentCaptureHelper.applyUpdates(target as androidx.compose.ui.contentcapture.c, arg as LongSparseArray<Any>)
            }
            5 -> {
                AnimationUtils.fadeViewInAction(target as View, arg as AnimationUtils)
            }
            6 -> {
                AnimationUtils.fadeViewOutEndAction(target as View, arg as Function0<Unit>)
            }
            // Runs the wrapped runnable and releases the resource in finally, so the release
            // happens even when run throws; the exception still propagates afterwards.
            7 -> {
                val resource = target as Releasable
                val runnable = arg as Runnable
                try {
                    runnable.run()
                } finally {
                    resource.release()
                }
            }
            // Adds an event to the queue for its app id pair unless the queue class is recorded as
            // crashed; any throwable goes to handleCrash instead of escaping.
            8 -> {
                val appIdPair = target as AccessTokenAppIdPair
                val appEvent = arg as AppEvent
                if (!CrashShield.crashedObjects.contains(AppEventQueue::class.java)) {
                    try {
                        val collection = AppEventQueue.appEventCollection
                        synchronized(collection) {
                            // The event is dropped silently when the pair has no session events;
                            // the lock on the shared collection guards concurrent adds.
                            val sessionEvents = collection.getSessionEvents(appIdPair)
                            if (sessionEvents != null) {
                                sessionEvents.addEvent(appEvent)
                            }
                        }
                        val loggerTag = InternalLogger.loggerTag
                        // Flush right away once enough events are queued, otherwise schedule a delayed flush.
                        if (AppEventsSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY &&
                            AppEventQueue.appEventCollection.eventCount() > 100
                        ) {
                            // Example: the 101st queued event pushes the count above 100 and
                            // triggers an immediate flush, unless flush behavior is explicit-only.
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.scheduledFlush == null) {
                            // Only one delayed flush is kept: while scheduledFlush is non-null,
                            // later events schedule nothing new within the 15-second delay.
                            AppEventQueue.scheduledFlush =
                                AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(AppEventQueue::class.java, e)
                    }
                }
            }
            // Persists the given session events for the pair, behind the same crashed-class check
            // and throwable catch as opcode 8.
            9 -> {
                val obj = target as AccessTokenAppIdPair
                val sessionEvents = arg as SessionEvents
                if (!CrashShield.crashedObjects.contains(AppEventQueue::class.java)) {
                    try {
                        AppEventPersister.persistEvents(obj, sessionEvents)
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(AppEventQueue::class.java, e)
                    }
                }
            }
            10 -> {
                // Records which optional SDK kits are on the classpath.
                val context = target as Context
                val internalLogger = arg as InternalLogger
                val params = Bundle()
                // The two arrays are parallel: index i pairs a class name with its parameter key,
                // and numClasses must equal both lengths.
                val clsKits = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keyKits = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                val numClasses = 11
                // Each loadable class sets bit i; for example, if only indexes 0 and 9 load,
                // bitmask is 1 or 512 = 513 and params holds two keys set to 1.
                var bitmask = 0
                for (index in 0 until numClasses) {
                    val className = clsKits[index]
                    val key = keyKits[index]
                    try {
                        // Class.forName also initializes a class it finds; only
                        // ClassNotFoundException is caught, so other loading errors escape run.
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // Kit not bundled.
                    }
                }
                val sharedPrefs: SharedPreferences =
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The SDK event is logged only when the bitmask differs from the stored one, so an
                // unchanged set of kits logs nothing on later runs; because the default is 0, a
                // first run that finds no kits logs nothing either.
                if (sharedPrefs.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPrefs.edit().putInt("kitsBitmask", bitmask).apply()
                    internalLogger.logSdkEvent("fb_sdk_initialize", params)
                }
            }
            // Completes the task with the callable's result; an Exception is set as the task's
            // failure and reported, while an Error is not caught and leaves the task incomplete.
            11 -> {
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                val callable = arg as Callable<out Any?>
                try {
                    val any = callable.call()
                    taskCompletionSource.setResult(any)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    Assertions.report(e)
                }
            }
            12 -> {
                AutolistAd.handleBannerView(target as AutolistAd, arg as POBBannerView)
            }
            // Same shape as opcode 7, except that it returns a semaphore permit; the cast requires
            // the permit to be a SemaphorePermit.
            13 -> {
                val r = target as Runnable
                val permit = arg as Permit
                try {
                    r.run()
                } finally {
                    (permit as SemaphorePermit).semaphore.release()
                }
            }
            14 -> {
                CcpaOptOutFragment.updateOptOutView(
                    target as CcpaOptOutFragment,
                    arg as FragmentCcpaOptOutBinding
                )
            }
            // Logs a named event through a fresh logger on the application context, skipped while
            // the factory class is marked crashed; failures go to handleCrash.
            15 -> {
                val eventName = target as String
                val parameters = arg as Bundle
                if (!CrashShield.crashedObjects.contains(TypedServiceFactory::class.java)) {
                    try {
                        val context = SdkContext.getApplicationContext()
                        InternalLogger(context, null).logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(TypedServiceFactory::class.java, e)
                    }
                }
            }
            // Delivers a value once: while value is UNSET, it stores the value and takes the
            // pending callback under the provider lock, then invokes the callback outside the lock
            // so callback code never runs while holding it; any later call fails the precondition.
            16 -> {
                val provider = target as SingleProvider<Any>
                val providerValue = arg as Settings3<Any>
                if (provider.value === SingleProvider.UNSET) {
                    var callback: ValueCallback<Any>? = null
                    synchronized(provider) {
                        callback = provider.callback
                        provider.callback = null
                        provider.value = providerValue
                    }
                    callback!!.onValue(providerValue)
                } else {
                    Preconditions2.fail("provide() can be called only once.")
                }
            }
            // Until values exists, providers are buffered unresolved in pending; after that, each
            // provider is resolved with get() and its result appended, both under the collector
            // lock.
            17 -> {
                val collector = target as SettingsCollector
                val providerValue = arg as Settings3<Any>
                synchronized(collector) {
                    if (collector.values == null) {
                        collector.pending.add(providerValue)
                    } else {
                        collector.values!!.add(providerValue.get())
                    }
                }
            }
            18 -> {
                (target as com.google.firebase.crashlytics.internal.common.a).b(arg as String, false)
            }
            // Records a non-fatal throwable for the current session with an empty custom-key map,
            // tagged with the thread that runs this runnable.
            19 -> {
                val crashReporter = target as CrashReporter
                val throwable = arg as Throwable
                val map = emptyMap<Any?, Any?>()
                val controller = crashReporter.controller
                val currentThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val session = controller.n
                // Recording is skipped while the session reports it is already handling an event;
                // a null session does not block recording.
                if (session == null || !session.handling.get()) {
                    // Example: 12,345 ms becomes 12 seconds, because integer division truncates.
                    val timestampSeconds = currentTimeMillis / 1000
                    val currentSessionId = controller.e()
                    // With no open session, the event is only warned about and then dropped.
                    if (currentSessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val sessionEvent = SessionEvent(currentSessionId, timestampSeconds, map)
                        val recorder = controller.m
                        val message = "Persisting non-fatal event for session ".plus(currentSessionId)
                        // Level 2 is Log.VERBOSE, so the message is built eagerly but printed only
                        // when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        recorder.persistEvent(throwable, currentThread, "error", sessionEvent, false)
                    }
                }
            }
            // Opcodes 20 to 23 finish a pending delegate: 20 with a result, 21 with the exception
            // held in a Ref, 22 with an unknown-credential exception, and 23 with arg as given.
            20 -> {
                val bridge = target as DelegateOwner
                val result = arg as ResultValue
                (bridge.delegate() as MultiDelegate).finishWith(result)
            }
            21 -> {
                val owner = target as DelegateOwner
                val ref = arg as Ref.ObjectRef<*>
                val holder = owner.delegate()
                // The Ref's element is read when run executes, not at construction, so any update
                // made to the Ref before then is seen.
                val element = ref.element
                (holder as MultiDelegate).finishWithException(element)
            }
            22 -> {
                val owner = target as DelegateOwner
                val exception = arg as GetCredentialUnknownException
                (owner.delegate() as MultiDelegate).finishWithException(exception)
            }
            // Here the holder itself is cast to MultiDelegate instead of being asked for its
            // delegate, so it must implement that type.
            23 -> {
                val holder = target as ContinuationHolder<*>
                (holder as MultiDelegate).finishWithException(arg)
            }
            24 -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(
                    target as ContinuationHolder<*>,
                    arg as Ref.ObjectRef<*>
                )
            }
            25 -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(
                    target as ContinuationHolder<*>,
                    arg as Exception
                )
            }
            // Sets the thread priority and, when present, a StrictMode policy before running the
            // task; neither is restored afterwards, so both remain on the executing thread.
            26 -> {
                val context = target as ThreadConfig
                val runnable = arg as Runnable
                Process.setThreadPriority(context.priority)
                val threadPolicy = context.policy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            27 -> {
                ViewBoundsHelper.applyBounds(target as View, arg as Rect)
            }
            28 -> {
                val transition = target as androidx.fragment.app.g
                val viewGroup = arg as ViewGroup
                // Applies each operation's state to its view within the container; operations
                // whose view is null are skipped.
                for (info in transition.c as ArrayList<OperationInfo>) {
                    val operation = info.operation
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.applyState(view, viewGroup)
                    }
                }
            }
            else -> {
                // Every opcode without its own branch, including any above 28, completes the
                // holder's future from the callable; an Exception becomes the future's failure,
                // while an Error propagates.
                val callable = target as Callable<*>
                val holder = arg as FutureHolder
                val future = holder.future as ListenableFutureTask
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
        }
    }
}
