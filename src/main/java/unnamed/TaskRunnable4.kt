/*
 * Runs one of twenty-one small tasks when executed, chosen by the integer kind, with the three
 * untyped argument fields cast to whatever types that task needs. Each branch reads its arguments
 * in a fixed position order, so a caller must build the runnable with the kind and argument types
 * that match; a mismatch fails with a ClassCastException only when run is called. The class holds
 * no state of its own beyond the four fields. Some branches touch shared maps or loader state
 * under those objects' locks, and the billing branches are gated by CrashShield's record of
 * failing classes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1wSDK
import com.appsflyer.internal.AFe1ySDK
import com.appsflyer.internal.AFg1tSDK
import com.appsflyer.internal.AFh1pSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1gSDK
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentSellerInfoBinding
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.vdp.SellerInfoFragment
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.local.QueryPurpose
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/**
 * Runs one of several small tasks; [kind] selects which one and
 * [first], [second] and [third] hold its arguments.
 */
class TaskRunnable4(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    /**
     * Swaps the argument order so the view becomes first and the container second, which is the
     * order the kind 6 branch reads them back in.
     */
    constructor(container: ViewGroup, view: View, operation: androidx.fragment.app.c) :
        this(view, 6, container, operation)

    /**
     * Needed because the casts to a function type, a MutableMap and a Map cannot be checked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    override public fun run() {
        // Kinds 0 through 19 have their own branch; any other value, negative or larger, falls to
        // the final else branch.
        when (kind) {
            0 -> AnimationUtils.startAnimation(first as View, second as AnimationUtils, third as () -> Unit)
            1 -> {
                val listener = first as EventListenerWrapper
                val value = second
                val error = third as FirebaseFirestoreException?
                if (!listener.muted) {
                    listener.delegate.onEvent(value, error)
                }
            }
            2 -> {
                val holder = first as ArmAssignmentHolder
                val armKey = second as String
                val config = third as ExperimentConfig
                val tracker: ArmAssignmentTracker = holder.tracker
                // When the provider yields no logger, nothing is recorded and the logged-choice
                // map is left unchanged.
                val logger = (tracker.analyticsProvider as ValueProvider).get() as AnalyticsLogger?
                if (logger != null) {
                    val metadata = config.personalizationMetadata
                    // An empty metadata or config-values JSON object ends the task without
                    // logging.
                    if (metadata.length() >= 1) {
                        val configValues = config.configValues
                        if (configValues.length() >= 1) {
                            // optJSONObject gives null when the arm key is absent or not an
                            // object, which also ends the task.
                            val armMetadata = metadata.optJSONObject(armKey)
                            if (armMetadata != null) {
                                val choiceId = armMetadata.optString("choiceId")
                                // optString returns an empty string for a missing choiceId, so
                                // assignments without one are never logged.
                                if (choiceId.isNotEmpty()) {
                                    // Each choice is logged only once per arm key.
                                    val loggedChoiceIds = tracker.loggedChoiceIds as MutableMap<String, String>
                                    // The check and the update share one lock so two concurrent
                                    // runs can't both log the same choice. For example, a first
                                    // run for key k with choice c1 stores c1 and logs, a second
                                    // with c1 returns here, and a third with c2 replaces it and
                                    // logs again.
                                    synchronized(loggedChoiceIds) {
                                        if (choiceId == loggedChoiceIds[armKey]) {
                                            // This return leaves run entirely, so neither event
                                            // below is sent.
                                            return
                                        }
                                        loggedChoiceIds[armKey] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", armKey)
                                    bundle.putString("arm_value", configValues.optString(armKey))
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"))
                                    // The index falls back to -1 when armIndex is missing.
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                                    bundle.putString("group", armMetadata.optString("group"))
                                    val analyticsLogger = logger as FirebaseAnalyticsLogger
                                    // The assignment event is sent before the choice event, each
                                    // with its own bundle.
                                    analyticsLogger.logEvent("fp", "personalization_assignment", bundle)
                                    val choiceBundle = Bundle()
                                    choiceBundle.putString("_fpid", choiceId)
                                    analyticsLogger.logEvent("fp", "_fpc", choiceBundle)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val holder = first as CrashlyticsHolder
                val key = second as String
                val value = third as String
                val crashlytics = holder.crashlytics
                try {
                    (crashlytics.d.d as CustomAttributes).setAttribute(key, value)
                } catch (e: IllegalArgumentException) {
                    // If no context is held, the exception is never rethrown and only the error
                    // log below is written.
                    val context = crashlytics.a_3
                    // Debuggable apps rethrow instead of ignoring the bad key.
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            4 -> {
                val holder = first as CallbackHolder
                val callback = second as Callback
                val response = third as ForwardingSink
                val call = holder.call as RequestCall
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived still reports onFailure with a Canceled IOException instead of the
                // response.
                if (call.status.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            5 -> {
                val holder = first as CallbackHolder
                val callback = second as Callback
                val error = third as Throwable
                // This branch never checks cancellation and always reports the given error as a
                // failure.
                callback.onFailure(holder.call as RequestCall, error)
            }
            6 -> {
                val container = second as ViewGroup
                val view = first as View
                val operation = third as androidx.fragment.app.c
                // The transition on the view is ended before the operation is handed on.
                container.endViewTransition(view)
                operation.c.a.c(operation)
            }
            7 -> {
                val firstState = first as androidx.fragment.app.h0
                val secondState = second as androidx.fragment.app.h0
                val transitionInfo = third as androidx.fragment.app.g
                val firstFragment: Fragment = firstState.c
                val secondFragment: Fragment = secondState.c
                val isReversed = transitionInfo.o
                @Suppress("UNUSED_VARIABLE")
                val transitionImpl: TransitionTrace = Transitions.impl
                // When transitionInfo.o is true the second fragment's callback is used, otherwise
                // the first's; a null callback skips the notification.
                val callback = if (isReversed) {
                    secondFragment.getEnterTransitionCallback()
                } else {
                    firstFragment.getEnterTransitionCallback()
                }
                if (callback != null) {
                    // Keys and values are copied into two separate lists from the same map, so
                    // position i in each list comes from the same entry.
                    val sharedElements = transitionInfo.n as Map<String, View>
                    callback.onSharedElementEnd(ArrayList(sharedElements.keys), ArrayList(sharedElements.values), null)
                }
            }
            8 -> {
                val registry = first as ProviderRegistry
                val callback = second as BitmapUtils
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing provider is turned into an exception so the catch below handles it
                    // like any other failure.
                    val config = Compat.findProvider(registry.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as FontMetadataLoader
                    // The executor is stored under the loader's own lock before loading starts.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    config.loader.load(LoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.reportError(e)
                    executor.shutdown()
                }
            }
            9 -> {
                val service = first as IntentHandlingService
                val intent = second as Intent
                val completion = third as TaskCompletionSource<Void?>
                // The completion source is given its result in finally, so a waiting task
                // completes even when handleIntent throws; that exception still propagates out of
                // run.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            10 -> {
                val clientRef = first as Ref.ObjectRef<*>
                val version = second as BillingClientVersion
                val context = third as Context
                // The query is skipped entirely once PurchaseAutoLogger is recorded as crashing,
                // and any new failure is recorded instead of thrown.
                if (!CrashShield.crashingClasses.contains(PurchaseAutoLogger::class.java)) {
                    try {
                        (clientRef.element as BillingClientWrapper).querySubscriptions(
                            IAPProductType.SUBS,
                            PurchaseQueryCallback(version, context, 1)
                        )
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(PurchaseAutoLogger::class.java, e)
                    }
                }
            }
            11 -> {
                val billingProxy = first as BillingProxy
                val productType = second as IAPProductType
                val onComplete = third as Runnable
                // Same guard as the branch above, keyed on BillingProxy; failures are passed to
                // handleCrash rather than escaping run.
                if (!CrashShield.crashingClasses.contains(BillingProxy::class.java)) {
                    try {
                        val listenerClass = billingProxy.listenerClass
                        // A dynamic proxy implementing the listener interface is built at run
                        // time, and each call on it is routed to the handler with the product type
                        // and completion runnable.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            PurchaseQueryHandler(billingProxy, productType, onComplete)
                        )
                        // The query method is invoked by reflection on the client instance,
                        // passing the raw type string and the proxy listener.
                        Compat.invokeMethod(
                            billingProxy.clientClass,
                            billingProxy.instance(),
                            billingProxy.queryMethod,
                            arrayOf<Any?>(productType.type, listener)
                        )
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(BillingProxy::class.java, e)
                    }
                }
            }
            12 -> {
                val billingProxy = first as BillingProxyV2
                val productType = second as IAPProductType
                val onComplete = third as Runnable
                if (!CrashShield.crashingClasses.contains(BillingProxyV2::class.java)) {
                    try {
                        val listenerClass = billingProxy.listenerClass
                        // Unlike the branch above, the handler here receives the product type and
                        // completion runnable as an array plus a mode value of 1.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            ProxyInvocationHandler(billingProxy, arrayOf<Any?>(productType, onComplete), 1)
                        )
                        // The product type is passed through convert before the reflective call,
                        // rather than passing its type string.
                        Compat.invokeMethod(
                            billingProxy.clientClass,
                            billingProxy.instance(),
                            billingProxy.queryMethod,
                            arrayOf<Any?>(billingProxy.convert(productType), listener)
                        )
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(BillingProxyV2::class.java, e)
                    }
                }
            }
            13 -> {
                val task = first as ListenTask
                val record = second as TargetRecord
                val target = third as ViewLookup
                val targetIds = task.targetIds as CancellableOperation
                // Target ids advance in steps of two.
                val targetId = targetIds.nextId
                // For example, if nextId is 4, this record gets 4 and the next caller gets 6.
                targetIds.nextId = targetId + 2
                record.targetId = targetId
                // The target carries the persistence layer's current sequence number and is marked
                // as a listen query.
                val queryTarget = QueryTarget(
                    target,
                    targetId,
                    (task.persistence as LocalPersistence).referenceDelegate().currentSequenceNumber(),
                    QueryPurpose.LISTEN
                )
                // The record is given the target before it is added to the store.
                record.target = queryTarget
                (task.targetStore as TargetStore).addTarget(queryTarget)
            }
            // Kinds 14 through 19 and the else branch only cast their arguments and hand them to a
            // static method on the named class.
            14 -> SellerInfoFragment.showSellerInfo(
                first as SellerInfoFragment,
                second as FragmentSellerInfoBinding,
                third as Vehicle
            )
            15 -> AFe1wSDK.b(first as AFe1ySDK, second as AFd1cSDK, third as AFe1wSDK)
            16 -> AFg1tSDK.a(first as AFg1tSDK, second as AFh1pSDK, third as Context)
            17 -> AFi1aSDK.a(first as AFi1aSDK, second as ExecutorService, third as Runnable)
            18 -> AFi1aSDK.b(first as AFi1aSDK, second as AFi1gSDK, third as Runnable)
            19 -> POBDsaHtmlContent.c(
                first as String,
                second as POBDsaHtmlContent,
                third as POBDsaHtmlContent.OnContentListener
            )
            else -> POBDsaHtmlContent.b(
                first as Context,
                second as POBDsaHtmlContent,
                third as POBDsaHtmlContent.OnContentListener
            )
        }
    }
}
