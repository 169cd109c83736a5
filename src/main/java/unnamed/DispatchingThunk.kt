/*
 * Defers one of many unrelated computations behind a single Function0. The constructor records an
 * untyped payload and an integer kind, and invoke switches on that kind. Each branch casts the
 * payload to the type it expects and computes its result afresh on every call. Most branches hand
 * the payload to a static factory or provider method; others format messages about credential and
 * region loading, render an IPv6 address as text, attach a NavController to its host fragment,
 * build an OkHttp client from engine settings, add document-name ordering to pipeline stages, or
 * open classpath directories and jars as file systems. The object keeps no state beyond its two
 * fields, so a caller picks the behaviour only by passing a kind with a matching payload.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import aws.smithy.kotlin.runtime.http.engine.AlpnId
import aws.smithy.kotlin.runtime.net.TlsVersion
import com.valrilor.autolist.auth.PasswordResetFragment
import com.valrilor.autolist.filters.OwnersFilterView
import com.valrilor.autolist.mygarage.ManageGarageFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpHomeFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment
import com.valrilor.autolist.quickpicks.QuickPicksPresenter
import com.valrilor.autolist.vdp.ImageCarouselFragment
import com.valrilor.autolist.vdp.PriceAnalysisFragment
import com.valrilor.autolist.vdp.views.KeyFeaturesBottomSheet
import com.valrilor.autolist.vdp.views.KeyFeaturesDialog
import com.google.firebase.firestore.pipeline.Ordering
import java.io.File
import java.io.IOException
import java.net.URI
import java.time.Duration
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.text.StringsKt
import kotlin.time.DurationUnit
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal._UtilJvmKt

/** Deferred value whose computation is selected by [kind]. */
class DispatchingThunk(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    /**
     * Binds the resolved credentials as the payload with kind 21, so invoke yields the "Resolving
     * credentials from ..." message for their source.
     */
    constructor(
        provider: aws.sdk.kotlin.runtime.auth.credentials.h,
        credentials: ResolvedCredentials,
    ) : this(credentials, 21)

    /**
     * Runs the branch chosen by kind each time it is called and caches nothing between calls. Each
     * branch casts payload with as, so a payload of the wrong type ends in ClassCastException.
     * Numbered branches cover kinds 0 to 28, and any other kind falls to the final branch, which
     * treats the payload as the event serializer. Where a branch reports a failure through the
     * Checks or Failures helpers, the call is followed by return null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 returns the payload itself, typed as ProvidedValue, with no further work.
                return payload as ProvidedValue
            }
            1 -> {
                // Kinds 1, 3, 4, 6, 10 to 17 and 23 all delegate in the same way: the payload is
                // cast to its own class and passed to a static method of that class, and that
                // method's result is returned unchanged.
                return ImageCarouselFragment.getViewModelFactoryFor(payload as ImageCarouselFragment)
            }
            2 -> {
                // Kind 2 renders an IPv6 address as text. The unspecified address keeps "::" and
                // loopback becomes "::1". An IPv4-mapped address becomes "::ffff:" followed by its
                // IPv4 form. Every other address is written group by group, with its longest run
                // of zero groups collapsed.
                val ip = payload as Ipv6Address
                val groups = ip.groups
                // Holds the address text; its starting value is the form kept for the unspecified
                // address.
                var executionContext = "::"
                val bytes = ip.octets
                val planned = ip.scopeId
                val mapped = Ipv6Address.ipv4MappedPrefix
                // prefixIndex walks the mapped prefix and byteIndex walks the address bytes; both
                // advance together on each match, so they always hold the same value.
                var prefixIndex = 0
                var byteIndex = 0
                var ipv4: Ipv4Address?

                // An address that starts with the IPv4-mapped prefix is shown in IPv4 form.
                while (true) {
                    // Reaching the end of the prefix means every prefix byte matched, so the bytes
                    // from mapped.size to the end of the address form the IPv4 address.
                    if (prefixIndex >= mapped.size) {
                        ipv4 = Ipv4Address(ByteArraySlices.slice(bytes, IndexRanges.until(mapped.size, bytes.size)))
                        break
                    }
                    val m = mapped[prefixIndex]
                    val nextByteIndex = byteIndex + 1
                    // The first byte that differs ends the check with no IPv4 form; when the
                    // address's first byte already differs, this happens on the first pass.
                    if (bytes[byteIndex] != m) {
                        ipv4 = null
                        break
                    }
                    prefixIndex++
                    byteIndex = nextByteIndex
                }

                // The two fixed forms are tested first, so an IPv4 form found above is used only
                // for addresses that are neither loopback nor unspecified.
                if (ip == Ipv6Address.loopback) {
                    executionContext = "::1"
                } else if (ip != Ipv6Address.unspecified) {
                    if (ipv4 != null) {
                        executionContext = "::ffff:$ipv4"
                    } else {
                        val out = StringBuilder()
                        // current is the zero run being counted and longest is the best run so
                        // far. Once a run beats longest, both names refer to the same object, so
                        // further zeros in that run grow longest as well. A non-zero group gives
                        // current a fresh object and leaves longest untouched.
                        var current = ZeroRun()
                        var longest = ZeroRun()

                        // Find the longest run of zero groups to collapse into "::".
                        val hexes = (groups.value as GroupValues).values
                        var ix = 0
                        for (hex in hexes) {
                            val nextIx = ix + 1
                            if (hex.toInt() == 0) {
                                var length = current.length
                                if (length == 0) {
                                    current.start = ix
                                }
                                length++
                                current.length = length
                                // Because the test is strictly greater, a later run of equal
                                // length does not replace an earlier one, so ties keep the first
                                // run. Example: groups 2001, db8, 0, 0, 1, 0, 0, 0 first record a
                                // run at start 2 with length 2. The run at start 5 takes over once
                                // it reaches length 3.
                                if (length > longest.length) {
                                    longest = current
                                }
                            } else {
                                current = ZeroRun()
                            }
                            ix = nextIx
                        }

                        // Only runs of two or more zero groups become "::"; a single zero group is
                        // written out. Continuing the example, groups 0 until 5 are appended, then
                        // "::", then the empty range 8 until 8, so nothing follows the "::".
                        if (longest.length > 1) {
                            ip.appendGroups(out, IndexRanges.until(0, longest.start))
                            out.append("::")
                            ip.appendGroups(
                                out,
                                IndexRanges.until(longest.start + longest.length, (groups.value as GroupValues).values.size)
                            )
                        } else {
                            // With no run to collapse, every group from index 0 to the last index
                            // is appended.
                            val last = (groups.value as GroupValues).values.size - 1
                            ip.appendGroups(out, IntRange(0, last))
                        }
                        executionContext = out.toString()
                    }
                }

                // A non-null scope id is joined to the address text with '%'; otherwise the text
                // is returned as it is.
                return if (planned != null) TextJoin.joinWith('%', executionContext, planned) else executionContext
            }
            3 -> {
                return KeyFeaturesBottomSheet.viewModelFactoryProvider(payload as KeyFeaturesBottomSheet)
            }
            4 -> {
                return KeyFeaturesDialog.viewModelFactoryProvider(payload as KeyFeaturesDialog)
            }
            5 -> {
                // Kinds 5, 20 and 22 build messages that end with one value in backticks. The
                // opening text already ends in a backtick, and '`' is passed as the closing
                // character after the value.
                val credentialsFromProfile = payload as aws.sdk.kotlin.runtime.auth.credentials.e

                return StringConcat.appendClosing(
                    StringBuilder("Attempting to load token using token provider for login-session: `"),
                    credentialsFromProfile.a,
                    '`'
                )
            }
            6 -> {
                return ManageGarageFragment.provideViewModelFactory(payload as ManageGarageFragment)
            }
            7 -> {
                // Kind 7 builds a NavController for the NavHostFragment and wires it up in a fixed
                // order: lifecycle owner, view model store, navigators, restored state,
                // saved-state providers, then the graph. The fragment must be attached, because
                // its context is read first; without a context the state check fails and null
                // follows.
                val navHostFragment = payload as NavHostFragment

                val context = navHostFragment.context
                if (context != null) {
                    val navController = NavigationController(context)
                    val inflater = navController.inflater
                    val controllerCore = navController.core
                    val observer = controllerCore.lifecycleObserver
                    val navigatorProvider = controllerCore.navigatorProvider

                    // Moving the shared observer from any previous owner's lifecycle to this
                    // fragment's lifecycle keeps it registered with one lifecycle only. The move
                    // is skipped when the fragment is already the owner.
                    if (navHostFragment != controllerCore.lifecycleOwner) {
                        val previousOwner = controllerCore.lifecycleOwner
                        if (previousOwner != null) {
                            val lifecycle = previousOwner.lifecycle
                            if (lifecycle != null) {
                                lifecycle.removeObserver(observer)
                            }
                        }
                        controllerCore.lifecycleOwner = navHostFragment
                        navHostFragment.lifecycle.addObserver(observer)
                    }

                    val viewModelStore = navHostFragment.viewModelStore
                    // A view model can be created only while the back queue is empty. If entries
                    // already exist, the missing view model is reported as a state failure instead
                    // of being set late. An existing view model is kept.
                    if (controllerCore.viewModel == null) {
                        if (!controllerCore.backQueue.isEmpty()) {
                            Checks.failState("ViewModelStore should be set before setGraph call")
                            return null
                        }
                        controllerCore.viewModel =
                            ViewModelProviderHolder(androidx.lifecycle.viewmodel.b(viewModelStore), 14)
                    }

                    // The dialog navigator is registered before the fragment navigator; both use
                    // the fragment's context and its child fragment manager.
                    navigatorProvider.addNavigator(
                        DialogNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager)
                    )

                    val c = navHostFragment.requireContext()
                    val childFragmentManager = navHostFragment.childFragmentManager
                    val fragmentResId = navHostFragment.id
                    // The fragment's own id is used as the container when it has one; 0 or -1 fall
                    // back to the library's nav_host_fragment_container id. Example: a host whose
                    // id is 0 places destinations in that default container.
                    val containerId = if (fragmentResId == 0 || fragmentResId == -1)
                        androidx.navigation.fragment.R.id.nav_host_fragment_container else fragmentResId
                    navigatorProvider.addNavigator(FragmentNavigator(c, childFragmentManager, containerId))

                    // Saved controller state, if any, is restored here, before the graph is set,
                    // so the restored fields are already in place when setGraph runs below.
                    val navState = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                    if (navState != null) {
                        // The bundle gets the context's class loader before any parcelables are
                        // read from it.
                        navState.classLoader = context.classLoader
                        val backStackStates = controllerCore.backStackStates

                        val navigatorState: Bundle?
                        if (navState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = navState.getBundle("android-support-nav:controller:navigatorState")
                            if (navigatorState == null) {
                                SavedStateChecks.missingKey("android-support-nav:controller:navigatorState")
                                throw NullPointerException()
                            }
                        } else {
                            navigatorState = null
                        }
                        controllerCore.navigatorStateToRestore = navigatorState
                        controllerCore.backStackToRestore =
                            if (navState.containsKey("android-support-nav:controller:backStack"))
                                (SupportHelpers.parcelableList("android-support-nav:controller:backStack", navState)
                                        as List<Bundle>).toTypedArray()
                            else null
                        // Earlier back stack states are cleared, so only the states in this bundle
                        // remain after the restore.
                        backStackStates.clear()

                        // Destination ids and saved ids are read only when both keys exist. The
                        // i-th destination id maps to the i-th saved id, and a saved id equal to
                        // the empty string is stored as null.
                        if (navState.containsKey("android-support-nav:controller:backStackDestIds")
                            && navState.containsKey("android-support-nav:controller:backStackIds")
                        ) {
                            val destinationIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                            if (destinationIds == null) {
                                SavedStateChecks.missingKey("android-support-nav:controller:backStackDestIds")
                                throw NullPointerException()
                            }
                            val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                            if (backStackIds == null) {
                                SavedStateChecks.missingKey("android-support-nav:controller:backStackIds")
                                throw NullPointerException()
                            }
                            var idIndex = 0
                            // backStackIds must hold at least as many items as destinationIds,
                            // because each destination reads the id at the same position.
                            for (id in destinationIds) {
                                val nextIndex = idIndex + 1
                                controllerCore.backStackMap.put(
                                    id,
                                    if (backStackIds[idIndex] != "") backStackIds[idIndex] else null
                                )
                                idIndex = nextIndex
                            }
                        }

                        if (navState.containsKey("android-support-nav:controller:backStackStates")) {
                            val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                            if (stateIds == null) {
                                SavedStateChecks.missingKey("android-support-nav:controller:backStackStates")
                                throw NullPointerException()
                            }
                            // For each saved state id, the keyed list of bundles, if present,
                            // becomes a deque of SavedEntryState in the same order and is stored
                            // under that id. Ids without such a list are skipped.
                            for (o in stateIds) {
                                if (navState.containsKey("android-support-nav:controller:backStackStates:$o")) {
                                    val bl = SupportHelpers.parcelableList(
                                        "android-support-nav:controller:backStackStates:$o",
                                        navState
                                    )
                                    val entries = EntryDeque(bl.size)
                                    for (state in bl as List<Bundle>) {
                                        entries.addLast(SavedEntryState(state))
                                    }
                                    backStackStates.put(o, entries)
                                }
                            }
                        }

                        // A missing flag reads as neither false nor true and counts as not handled.
                        val handled = navState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        val shouldHandle: Boolean? =
                            if (!handled && navState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                null
                            } else {
                                handled
                            }
                        navController.deepLinkHandled = shouldHandle ?: false
                    }

                    // Registers a StateProvider for the controller, built with tag 3, under the
                    // same key the state was read from, so the next save writes the state back
                    // under that key.
                    navHostFragment.savedStateRegistry
                        .c("android-support-nav:fragment:navControllerState", StateProvider(navController, 3))

                    // The saved graph id, if present, is copied into the fragment's field c before
                    // the provider built with tag 4 is registered under the same key.
                    val savedGraphId = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                    if (savedGraphId != null) {
                        navHostFragment.c = savedGraphId.getInt("android-support-nav:fragment:graphId")
                    }
                    navHostFragment.savedStateRegistry
                        .c("android-support-nav:fragment:graphId", StateProvider(navHostFragment, 4))

                    // A non-zero c takes precedence. Otherwise the fragment arguments may supply a
                    // graph id and start destination arguments. When both ids are zero or absent,
                    // no graph is set and the controller is returned without one.
                    val graphId: Int = navHostFragment.c
                    if (graphId != 0) {
                        controllerCore.setGraph((inflater.value as androidx.navigation.e).b(graphId), null)
                    } else {
                        val args = navHostFragment.arguments
                        val startGraphId = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                        val startDestArgs =
                            if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                        if (startGraphId != 0) {
                            controllerCore.setGraph(
                                (inflater.value as androidx.navigation.e).b(startGraphId),
                                startDestArgs
                            )
                        }
                    }

                    return navController
                }
                Checks.failState("NavController cannot be created before the fragment is attached")
                return null
            }
            8 -> {
                // Kind 8 describes kotlin.Unit as an object kind with no type parameters; its
                // elements come from DescriptorElements, built around the serializer with tag 8.
                val serializer = payload as UnitObjectSerializer

                return DescriptorBuilders.build(
                    "kotlin.Unit",
                    StructureKinds.objectKind,
                    arrayOf<Descriptor>(),
                    DescriptorElements(serializer, 8)
                )
            }
            9 -> {
                // Kind 9 turns the engine's settings into an OkHttpClient. Builder fields are set
                // in this order: connection specs, timeouts, connection pool, dispatcher, event
                // listener factory, protocols, proxy settings, resolver and interceptor. A max
                // concurrency below 1 stops the build before the dispatcher is attached to the
                // builder.
                val engine = payload as aws.smithy.kotlin.runtime.http.engine.okhttp.b
                val sdk = engine.d
                val callbackExec = engine.e
                val listeners = arrayOfNulls<EventListener>(1)

                val sw = OkHttpClient.Builder()
                sw.i = false
                sw.j = false

                // Only TLS versions whose enum position is at or after the configured minimum are
                // kept. TLS 1.2 is used as the minimum when none is set.
                val alpnMinVersion = sdk.tlsContext.minVersion ?: TlsVersion.TLS_1_2

                val versions = ArrayList<TlsVersion>()
                for (version in TlsVersion.values()) {
                    if (version.compareTo(alpnMinVersion) >= 0) {
                        versions.add(version)
                    }
                }
                // The filtered list passes through CollectionsKt.U with VersionOrder.instance, and
                // each version is then mapped one to one onto the OkHttp enum constant of the same
                // name.
                val orderedVersions = CollectionsKt.U(versions, VersionOrder.instance) as Iterable<TlsVersion>
                val okhttpVersions =
                    ArrayList<okhttp3.TlsVersion>(CollectionSizes.sizeOrDefault(orderedVersions, 10))
                for (version in orderedVersions) {
                    val converted = when (version) {
                        TlsVersion.TLS_1_0 -> okhttp3.TlsVersion.TLS_1_0
                        TlsVersion.TLS_1_1 -> okhttp3.TlsVersion.TLS_1_1
                        TlsVersion.TLS_1_2 -> okhttp3.TlsVersion.TLS_1_2
                        TlsVersion.TLS_1_3 -> okhttp3.TlsVersion.TLS_1_3
                        else -> {
                            Failures.noWhenBranchMatched()
                            return null
                        }
                    }
                    okhttpVersions.add(converted)
                }
                val versionArray = okhttpVersions.toTypedArray()

                // Two specs are offered: one built from ConnectionSpec.g and limited to the chosen
                // TLS versions, and ConnectionSpec.h unchanged.
                val specs = arrayOfNulls<ConnectionSpec>(2)
                val specBuilder = ConnectionSpec.Builder(ConnectionSpec.g)
                specBuilder.e(*versionArray)
                specs[0] = specBuilder.a()
                specs[1] = ConnectionSpec.h
                val specList = ListFactory.of(specs)
                // Every builder setting in this branch follows one rule: when the new value
                // differs from the current one, C is set to null before the new value is stored.
                if (specList != sw.s) {
                    sw.C = null
                }
                sw.s = _UtilJvmKt.j(specList)

                sw.f = true

                // Each timeout is split into whole seconds and a nanosecond part, rebuilt as a
                // java.time.Duration and stored in milliseconds under the name "timeout". Example:
                // 2 seconds and 500,000,000 nanoseconds become 2500 ms.
                val connectTimeout = sdk.connectTimeout
                val connectDuration = Duration.ofSeconds(
                    DurationValues.toLong(connectTimeout, DurationUnit.SECONDS),
                    DurationValues.nanosecondsComponent(connectTimeout).toLong()
                )
                sw.x = _UtilJvmKt.b("timeout", connectDuration.toMillis(), TimeUnit.MILLISECONDS)

                val readTimeout = sdk.socketReadTimeout
                val readDuration = Duration.ofSeconds(
                    DurationValues.toLong(readTimeout, DurationUnit.SECONDS),
                    DurationValues.nanosecondsComponent(readTimeout).toLong()
                )
                sw.y = _UtilJvmKt.b("timeout", readDuration.toMillis(), TimeUnit.MILLISECONDS)

                val writeTimeout = sdk.socketWriteTimeout
                val writeDuration = Duration.ofSeconds(
                    DurationValues.toLong(writeTimeout, DurationUnit.SECONDS),
                    DurationValues.nanosecondsComponent(writeTimeout).toLong()
                )
                sw.z = _UtilJvmKt.b("timeout", writeDuration.toMillis(), TimeUnit.MILLISECONDS)

                // Idle connections are kept for the connection idle timeout, converted to whole
                // milliseconds for the pool.
                val keepAliveTimeout = DurationValues.wholeMilliseconds(sdk.connectionIdleTimeout)
                val pool = ConnectionPool(keepAliveTimeout, TimeUnit.MILLISECONDS)
                sw.b = pool

                // Dispatcher fields a and b are each set under the dispatcher's own lock, and
                // Dispatcher.c is called with the same arguments after each change.
                val dispatcher = Dispatcher()
                synchronized(dispatcher) {
                    dispatcher.a = 128
                }
                Dispatcher.c(dispatcher, null, null, null, 7)

                val concurrencyConfig = sdk.maxConcurrency
                // Any max concurrency of 1 or more is accepted. A value of 0 or less reaches
                // failRequirement with "max < 1: " and the value, and no client is built.
                if (concurrencyConfig >= 1) {
                    synchronized(dispatcher) {
                        dispatcher.b = concurrencyConfig
                    }
                    Dispatcher.c(dispatcher, null, null, null, 7)
                    sw.a = dispatcher
                    // The event listener factory receives the pool, the settings, the dispatcher,
                    // the callback executor and the one-slot listeners array.
                    sw.e = EngineEventListenerFactory(pool, sdk, dispatcher, callbackExec, listeners)

                    // Protocols are set only when the ALPN list is non-empty; otherwise the
                    // builder keeps its existing protocols. Each ALPN id maps to its OkHttp
                    // protocol, and ids with no mapping are dropped.
                    if (!sdk.tlsContext.alpn.isEmpty()) {
                        val mappedProtocols = ArrayList<Protocol>()
                        for (id in sdk.tlsContext.alpn as Iterable<AlpnId>) {
                            val protocol = when (id) {
                                AlpnId.HTTP1_1 -> Protocol.HTTP_1_1
                                AlpnId.HTTP2 -> Protocol.HTTP_2
                                AlpnId.H2_PRIOR_KNOWLEDGE -> Protocol.H2_PRIOR_KNOWLEDGE
                                else -> null
                            }
                            if (protocol != null) {
                                mappedProtocols.add(protocol)
                            }
                        }

                        val alpnProtocols = ArrayList<Protocol?>(mappedProtocols)
                        // The checks run in this order: http/1.1 or h2_prior_knowledge must be
                        // present, h2_prior_knowledge must stand alone, and http/1.0 and null are
                        // refused. Once all checks pass, SPDY_3 is removed. Example: HTTP2 alone
                        // fails the first check, while HTTP1_1 with HTTP2 passes every check.
                        if (!alpnProtocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) &&
                            !alpnProtocols.contains(Protocol.HTTP_1_1)
                        ) {
                            Failures.rejectWithList(alpnProtocols, "protocols must contain h2_prior_knowledge or http/1.1: ")
                            return null
                        }
                        if (alpnProtocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && alpnProtocols.size > 1) {
                            Failures.rejectWithList(
                                alpnProtocols,
                                "protocols containing h2_prior_knowledge cannot use other protocols: "
                            )
                            return null
                        }
                        if (alpnProtocols.contains(Protocol.HTTP_1_0)) {
                            Failures.rejectWithList(alpnProtocols, "protocols must not contain http/1.0: ")
                            return null
                        }
                        if (alpnProtocols.contains(null)) {
                            Checks.failArgument("protocols must not contain null")
                            return null
                        }
                        alpnProtocols.remove(Protocol.SPDY_3)
                        if (alpnProtocols != sw.t) {
                            sw.C = null
                        }
                        sw.t = Collections.unmodifiableList(alpnProtocols)
                    }

                    // Proxy selection and proxy authentication both come from the same configured
                    // proxy selector, wrapped in two separate adapters.
                    val proxySelector = ProxySelectorAdapter(sdk.proxySelector)
                    if (proxySelector != sw.n) {
                        sw.C = null
                    }
                    sw.n = proxySelector

                    val proxyAuthenticator = ProxyAuthenticatorAdapter(sdk.proxySelector)
                    if (proxyAuthenticator != sw.o) {
                        sw.C = null
                    }
                    sw.o = proxyAuthenticator

                    val resolver = aws.smithy.kotlin.runtime.http.engine.okhttp.a()
                    if (resolver != sw.m) {
                        sw.C = null
                    }
                    sw.m = resolver

                    // RequestMetricsInterceptor.instance is added to the builder's list c last,
                    // just before the client is created from the builder.
                    sw.c.add(RequestMetricsInterceptor.instance)

                    return OkHttpClient(sw)
                }
                Checks.failRequirement(StringConcat.withPrefix(concurrencyConfig, "max < 1: "))
                return null
            }
            10 -> {
                return OnboardingBottomSheetFragment.provideSurveyViewModelFactory(payload as OnboardingBottomSheetFragment)
            }
            11 -> {
                return OnboardingListingsLocationFragment.provideSurveyViewModelFactory(
                    payload as OnboardingListingsLocationFragment
                )
            }
            12 -> {
                return OnboardingSrpHomeFragment.provideSurveyViewModelFactory(payload as OnboardingSrpHomeFragment)
            }
            13 -> {
                return OnboardingSrpLocationFragment.provideViewModelFactory(payload as OnboardingSrpLocationFragment)
            }
            14 -> {
                return OneTapLeadFragment.viewModelFactoryProvider(payload as OneTapLeadFragment)
            }
            15 -> {
                return OwnersFilterView.onMinFieldEdited(payload as OwnersFilterView)
            }
            16 -> {
                return PasswordResetFragment.provideViewModelFactory(payload as PasswordResetFragment)
            }
            17 -> {
                return PriceAnalysisFragment.provideViewModelFactory(payload as PriceAnalysisFragment)
            }
            18 -> {
                // Kind 18 returns a fresh random UUID string on every call, because nothing is
                // cached.
                return UUID.randomUUID().toString()
            }
            19 -> {
                // Kind 19 fills a Builder with auth and service copied from the payload and passes
                // it to imds.a, returning that call's result.
                val to = payload as aws.sdk.kotlin.runtime.auth.credentials.h

                return aws.sdk.kotlin.runtime.config.imds.a(Builder().apply {
                    auth = to.b_3
                    service = to.c
                })
            }
            20 -> {
                val ex = payload as ProfileCredentials

                return StringConcat.appendClosing(
                    StringBuilder("Loading credentials from profile `"),
                    ex.profile().name,
                    '`'
                )
            }
            21 -> {
                // Kind 21 describes the credential source, and a named source adds its name.
                // Example: a NamedCredentials source called ecs gives "Resolving credentials from
                // named source ecs".
                val source = (payload as ResolvedCredentials).source

                val description = when (source) {
                    is NamedCredentials -> "named source " + source.name
                    is StaticCredentials -> "static credentials"
                    is WebIdentityCredentials -> "web identity token"
                    is SsoSessionCredentials -> "single sign-on (session)"
                    is SsoLegacyCredentials -> "single sign-on (legacy)"
                    is AwsLoginCredentials -> "aws login"
                    is ProcessCredentials -> "process"
                    else -> {
                        Failures.noWhenBranchMatched()
                        return null
                    }
                }
                return "Resolving credentials from $description"
            }
            22 -> {
                val assumeRoleConfig = payload as AssumeRoleConfig

                return StringConcat.appendClosing(StringBuilder("Assuming role `"), assumeRoleConfig.roleArn, '`')
            }
            23 -> {
                return QuickPicksPresenter.createManager(payload as QuickPicksPresenter)
            }
            24 -> {
                // Kind 24 rebuilds the stage list. A paging stage gets a name sort inserted before
                // it unless a sort came earlier. Each sort gains a name ordering if it lacks one,
                // and a list with neither kind of stage ends with a name sort. Example: where,
                // limit, sort(price) becomes where, name sort, limit, then a sort combining the
                // name ordering with price.
                val filter = payload as PipelineStages

                val newStages = kotlin.collections.a.a()

                // Every sort is made stable by ordering on the document name, and paging stages need a sort first.
                var needsKeyOrdering = false
                for (stage in filter.stages as ArrayList<com.google.firebase.firestore.pipeline.c>) {
                    when (stage) {
                        is PagingStage -> {
                            if (!needsKeyOrdering) {
                                newStages.add(SortStage.byDocumentName)
                                needsKeyOrdering = true
                            }
                            newStages.add(stage)
                        }
                        is SortStage -> {
                            // A sort that already orders on the field path __name__ is kept
                            // unchanged; foundIndex is -1 when none of its orderings does.
                            val foundIndex = stage.orderings.indexOfFirst {
                                val expression = it.expression
                                val field = if (expression is FieldExpression) expression else null
                                (field?.path) == "__name__"
                            }
                            var newSort: SortStage = stage

                            if (foundIndex < 0) {
                                val orderings = stage.orderings.asList()
                                val nameField = FieldExpression.documentName
                                val directionAsc = Ordering.Direction.ASCENDING
                                val newOrdering = OrderingSpec(nameField, directionAsc)

                                // The ascending document-name ordering and the existing orderings
                                // are combined through CollectionsKt.R, and the new sort keeps the
                                // old sort's options.
                                val combined = CollectionsKt.R(newOrdering, orderings) as Collection<OrderingSpec>

                                newSort = SortStage(combined.toTypedArray(), stage.options)
                            }

                            newStages.add(newSort)
                            needsKeyOrdering = true
                        }
                        else -> {
                            newStages.add(stage)
                        }
                    }
                }

                // The flag is still false here only when the list had no paging or sort stage;
                // such a list gets the name sort appended at its end.
                if (!needsKeyOrdering) {
                    newStages.add(SortStage.byDocumentName)
                }

                return newStages.build()
            }
            25 -> {
                // Kind 25 builds a region failure message from the payload's string form.
                val error = payload as RegionSource

                return "failed to resolve region from $error"
            }
            26 -> {
                // Kind 26 collects file systems for classpath resources. File URLs returned by the
                // class loader are each paired with the system file system. Each jar that holds a
                // manifest is opened as a zip file system and paired with
                // ClasspathFileSystem.root.
                val loader = payload as ClasspathFileSystem

                val classLoader = loader.classLoader
                val systemFileSystem = loader.systemFileSystem

                val classpathDirs = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only URLs whose protocol is exactly "file" are kept; any other protocol
                    // yields no pair.
                    val pair: Pair<Any?, Any?>? = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathFactory.fromFile(File(url.toURI())))
                    }
                    if (pair != null) {
                        classpathDirs.add(pair)
                    }
                }

                val jarLines = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var fileSeparatorIndex = -1
                    // fileSeparatorIndex stays -1 unless d.q accepts the URL with "jar:file:", and
                    // it is also -1 if K returns -1 for "!". In both cases that manifest is
                    // skipped.
                    if (kotlin.text.d.q(urlString, "jar:file:", false)) {
                        fileSeparatorIndex = StringsKt.K(6, urlString, "!")
                    }
                    val pair: Pair<Any?, Any?>?
                    if (fileSeparatorIndex != -1) {
                        // substring(4, ...) drops the leading "jar:" and keeps the text up to the
                        // separator. Example: for jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, with
                        // the index at the "!", the URI is file:/libs/a.jar.
                        val jarFile = PathFactory.fromFile(File(URI.create(urlString.substring(4, fileSeparatorIndex))))
                        val source = systemFileSystem.openReadOnly(jarFile)
                        var zipFileSystem: ZipArchiveFileSystem? = null
                        try {
                            val size = source.size()
                            // Files smaller than 22 bytes are rejected at once. The scan starts at
                            // size - 22 and steps back one byte at a time down to stopOffset.
                            // Example: a 100,000-byte file scans offsets 99,978 down to 34,442,
                            // and a 1,000-byte file scans 978 down to 0.
                            var eocdOffset = size - 22L
                            if (eocdOffset < 0L) {
                                throw IOException("not a zip: size=" + source.size())
                            }
                            val stopOffset = Math.max(size - 65558L, 0L)
                            var entriesRead = 0L

                            // Scan backwards from the end of the file for the end of central directory record.
                            do {
                                // Each candidate offset opens a new buffered source, read
                                // little-endian, which is closed in finally whether or not the
                                // signature matched.
                                val eocdSource = BufferedByteSource(source.source(eocdOffset))
                                var record: EndOfCentralDirectory? = null
                                var commentLength = 0
                                try {
                                    if (eocdSource.readIntLe() == 101010256) {
                                        val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                        val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                        // Archives split across disks are refused: the two entry
                                        // counts must agree and both disk numbers must be 0. Each
                                        // 16-bit field is masked with 0xffff so it reads as
                                        // unsigned.
                                        if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong() ||
                                            diskNumber != 0 || diskWithCentralDir != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Four bytes are skipped, the central directory offset is
                                        // read as an unsigned 32-bit value, and the comment of
                                        // commentLength bytes is consumed.
                                        eocdSource.skip(4L)
                                        val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                        commentLength = eocdSource.readShortLe().toInt() and 0xffff
                                        record = EndOfCentralDirectory(commentLength, entryCount, centralDirectoryOffset)
                                        eocdSource.readUtf8(commentLength.toLong())
                                    }
                                } finally {
                                    eocdSource.close()
                                }

                                // A null record means no signature was found at this offset, so
                                // the loop moves one byte back.
                                if (record != null) {
                                    var eocd: EndOfCentralDirectory = record

                                    // A zip64 locator, if present, sits right before the record found above.
                                    val locatorOffset = eocdOffset - 20L
                                    // The locator is read only when its offset is above 0. When
                                    // its signature matches, the zip64 record it points to
                                    // replaces the entry count and directory offset, while the
                                    // comment length from the first record is kept.
                                    if (locatorOffset > 0L) {
                                        val locatorSource = BufferedByteSource(source.source(locatorOffset))
                                        try {
                                            if (locatorSource.readIntLe() == 117853008) {
                                                val diskWithZip64Record = locatorSource.readIntLe()
                                                val zip64RecordOffset = locatorSource.readLongLe()
                                                // The locator must name disk 0 and its last int must
                                                // be 1; otherwise the archive is refused as spanned.
                                                if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                val zip64Source = BufferedByteSource(source.source(zip64RecordOffset))
                                                val zip64Eocd: EndOfCentralDirectory
                                                try {
                                                    val signature = zip64Source.readIntLe()
                                                    // A wrong zip64 signature fails with both the
                                                    // expected and the actual value shown in hex.
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + SupportHelpers.hex(101075792) +
                                                                " but was " + SupportHelpers.hex(signature)
                                                        )
                                                    }
                                                    // After 12 skipped bytes come two disk numbers and
                                                    // two 64-bit entry counts, which must agree. Then 8
                                                    // bytes are skipped and the 64-bit directory offset
                                                    // is read.
                                                    zip64Source.skip(12L)
                                                    val diskNumber = zip64Source.readIntLe()
                                                    val diskWithCentralDir = zip64Source.readIntLe()
                                                    val entryCount = zip64Source.readLongLe()
                                                    if (entryCount != zip64Source.readLongLe() ||
                                                        diskNumber != 0 || diskWithCentralDir != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Source.skip(8L)
                                                    val centralDirectoryOffset = zip64Source.readLongLe()
                                                    zip64Eocd = EndOfCentralDirectory(
                                                        commentLength,
                                                        entryCount,
                                                        centralDirectoryOffset
                                                    )
                                                } catch (e: Throwable) {
                                                    // On failure the source is closed, and any close
                                                    // error is attached as suppressed, so the original
                                                    // exception propagates; the same pattern guards each
                                                    // source below.
                                                    try {
                                                        zip64Source.close()
                                                    } catch (closeError: Throwable) {
                                                        Throwables.addSuppressed(e, closeError)
                                                    }
                                                    throw e
                                                }
                                                zip64Source.close()
                                                eocd = zip64Eocd
                                            }
                                        } catch (e: Throwable) {
                                            try {
                                                locatorSource.close()
                                            } catch (closeError: Throwable) {
                                                Throwables.addSuppressed(e, closeError)
                                            }
                                            throw e
                                        }
                                        locatorSource.close()
                                    }

                                    // Read the central directory entries.
                                    val zipEntries = ArrayList<Any?>()
                                    val directorySource = BufferedByteSource(source.source(eocd.centralDirectoryOffset))
                                    try {
                                        val entryCount = eocd.entryCount
                                        // Entries are read one by one up to the record's count.
                                        // Each entry's local header offset must lie before the
                                        // central directory. Only paths accepted by
                                        // ResourcePathFilter.keep are kept, yet every entry read
                                        // counts towards the total.
                                        while (entriesRead < entryCount) {
                                            val entry = SupportHelpers.readCentralDirectoryEntry(directorySource)
                                            if (entry.offset >= eocd.centralDirectoryOffset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            if (ResourcePathFilter.keep(entry.canonicalPath)) {
                                                zipEntries.add(entry)
                                            }
                                            entriesRead += 1L
                                        }
                                    } catch (e: Throwable) {
                                        try {
                                            directorySource.close()
                                        } catch (closeError: Throwable) {
                                            Throwables.addSuppressed(e, closeError)
                                        }
                                        throw e
                                    }
                                    directorySource.close()

                                    // The kept entries are indexed by
                                    // SupportHelpers.buildEntryIndex, and building the zip file
                                    // system ends the scan at the first record found.
                                    val entriesByPath = SupportHelpers.buildEntryIndex(zipEntries)
                                    zipFileSystem = ZipArchiveFileSystem(jarFile, systemFileSystem, entriesByPath)
                                    break
                                }
                                eocdOffset += -1L
                            } while (eocdOffset >= stopOffset)
                            // Reaching stopOffset without a record leaves zipFileSystem null, and
                            // the jar is reported as not a zip.
                            if (zipFileSystem == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        } catch (e: Throwable) {
                            if (source != null) {
                                try {
                                    source.close()
                                } catch (closeError: Throwable) {
                                    Throwables.addSuppressed(e, closeError)
                                }
                            }
                            throw e
                        }
                        try {
                            source.close()
                        } catch (ignored: Throwable) {
                            // The archive has been read; a failure on close is ignored.
                        }
                        pair = Pair(zipFileSystem, ClasspathFileSystem.root)
                    } else {
                        pair = null
                    }
                    if (pair != null) {
                        jarLines.add(pair)
                    }
                }

                // Jar pairs are passed first and directory pairs second to CollectionsKt.Q, whose
                // result is returned.
                return CollectionsKt.Q(jarLines, classpathDirs)
            }
            27 -> {
                // Kind 27 hands the store owner to StoreProviders.provide and returns its result.
                return StoreProviders.provide(payload as StoreOwner)
            }
            28 -> {
                val binder = payload as LifecycleBoundComponent

                // Kind 28 adds a new LifecycleCallbacks observer, built with tag 0, to the
                // binder's lifecycle on each call and returns Unit.
                binder.lifecycle.addObserver(LifecycleCallbacks(binder, 0))

                return Unit
            }
            else -> {
                // Any other kind describes the sealed event class by its fully qualified name with
                // no type parameters, and its elements come from EventDescriptorElements built
                // with tag 0.
                val serializer = payload as AutolistEventSerializer

                return DescriptorBuilders.build(
                    "com.valrilor.instrumentation.events.AutolistEvent",
                    PolymorphicKinds.sealedKind,
                    arrayOf<Descriptor>(),
                    EventDescriptorElements(serializer, 0)
                )
            }
        }
    }
}
