/*
 * Companion-only helpers: Compose focus resolution, AWS error deserializers and a SigV4 option
 * builder, attribute-store utilities, a binary metadata locator, date conversion, and Android
 * Bundle and platform shims. The three focus functions call one another. visitAncestorsForRedirect
 * handles an inactive node by finding its nearest ancestor focus target and then either recursing
 * or running that target's custom enter. For an active parent it defers to
 * getCustomDestinationResult, which descends the active child chain before running a custom exit.
 * The companion's var fields are the instant-app cache, guarded by the companion lock, and the
 * methodAvailable flag.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.compose.ui.focus.CustomDestinationResult
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

import aws.sdk.kotlin.runtime.auth.credentials.internal.sts.model.PackedPolicyTooLargeException
import aws.sdk.kotlin.services.kinesis.model.KmsDisabledException
import aws.smithy.kotlin.runtime.serde.DeserializationException

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Arrays
import java.util.Collections
import java.util.Objects

abstract class HelperUtils : HelperContract {

    companion object {
        // Moves an active parent chain back to inactive when its focused children let go.
        fun canRelinquishFocus(d1: FocusTargetNode, z: Boolean): Boolean {
            // The recursion goes down the active child chain first and changes a node only after
            // everything beneath it agreed, so a Captured descendant with z false leaves the whole
            // chain as it was. With z true a captured node gives up focus too, and an ActiveParent
            // with no active child is released directly.
            return when (d1.q0()) {
                FocusStateImpl.Active, FocusStateImpl.Inactive -> true
                FocusStateImpl.Captured -> z
                FocusStateImpl.ActiveParent -> {
                    val d2 = AttributeValues.activeChild(d1)
                    if (d2 == null || canRelinquishFocus(d2, z)) {
                        d1.n0(
                            FocusStateImpl.ActiveParent,
                            FocusStateImpl.Inactive
                        )
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    Logger2.noWhenBranchMatched()
                    false
                }
            }
        }

        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        public fun deserializePackedPolicyTooLargeException(vb: OperationContext, ti: HttpResponseInfo, bs: ByteArray?): PackedPolicyTooLargeException {
            val xp = PackedPolicyBuilder().apply {
                if (bs != null) {
                    // create a stream so we can read tokens
                    val payloadCursor = XmlTagReaders.tagReader(XmlStreams.streamOf(bs))

                    // Each tag is read in turn and only "message" is kept; drop() after every tag
                    // skips its remaining content so the cursor reaches the next one, and a later
                    // "message" overwrites an earlier one.
                    while (true) {
                        val t = payloadCursor.nextTag() ?: break

                        if (t.tagName() == "message") {
                            // Data that cannot be read becomes a DeserializationException that
                            // carries the original cause.
                            this.message = XmlStreams.tryData(t).getOrElse { cause ->
                                throw DeserializationException("expected (string: `com.amazonaws.sts#packedPolicyTooLargeMessage`)", cause)
                            }
                        }

                        t.drop()
                    }
                }
            }
            return PackedPolicyTooLargeException(xp)
        }

        public fun deserializeKmsDisabledException(vb: OperationContext, ti: HttpResponseInfo, bs: ByteArray?): KmsDisabledException {
            val ak = KmsDisabledBuilder().apply {
                if (bs != null) {
                    val payloadStream = Transform2(bs)
                    val kind = FieldKind.text
                    val traits = setOf<FieldTrait>(SerialNameTrait("message"))
                    val descriptor = FieldDescriptor(kind, traits)
                    // The descriptor has exactly one field, "message". The loop reads it when the
                    // index matches, skips the value of any other field, and stops when
                    // nextFieldIndex returns null; a repeated message overwrites the earlier one.
                    val reader = RuntimeSupport.structIterator(BuilderSupport.objectDescriptorFor(descriptor), payloadStream)
                    while (true) {
                        val index = reader.nextFieldIndex()
                        val b1 = descriptor.index
                        if (index == null || index != b1) {
                            if (index != null) {
                                reader.skipValue()
                                continue
                            }
                            break
                        }
                        this.message = reader.readString()
                    }
                }
            }
            return KmsDisabledException(ak)
        }

        /**
         * Returns the input [dr] date-time as a [ClockTime].
         *
         * An end-of-day 24:00:00 rolls over to the next day and a leap second is clamped to 23:59:59.
         */
        fun toInstant2(dr: DateFields): ClockTime {
            val d1 = dr.hour
            val f = dr.second
            val e = dr.minute

            // listOf is qualified because the companion's own listOf would otherwise be picked,
            // and its List<Any?> parts do not fit LocalDateTime.of. Any other hour 24 or second 60
            // is passed through unchanged, and LocalDateTime.of throws DateTimeException for it.
            val (intPartDays, hour, minute, second) =
                if (d1 == 24 && e == 0 && f == 0) kotlin.collections.listOf(1, 0, 0, 0)
                else if (d1 == 23 && e == 59 && f == 60) kotlin.collections.listOf(0, 23, 59, 59)
                else kotlin.collections.listOf(0, d1, e, f)

            // Example: 24:00:00 on day 10 is built as 00:00:00 on day 10 plus one day; an
            // offsetSeconds of 3600 then makes the instant one hour earlier than the same clock
            // time in UTC.
            val second_noLeap: Instant = LocalDateTime.of(dr.year, dr.month, dr.day, hour, minute, second, dr.nanosecond)
                .plusDays(intPartDays.toLong())
                .atOffset(ZoneOffset.ofTotalSeconds(dr.offsetSeconds))
                .toInstant()

            return ClockTime(Objects.requireNonNull(second_noLeap))
        }

        fun unsupportedSaveableMessage(o: Any?): String {
            return ("$o cannot be saved using the current SaveableStateRegistry. The default " +
                    "implementation only supports types which can be stored inside the Bundle. " +
                    "Please consider implementing a custom Saver for this class and pass it to " +
                    "rememberSaveable().")
        }

        // Returns the stored value, or reports the missing key.
        fun getRequiredInstance(xl1: AttributeStore, ul1: StoreKey): Any? {
            // When the key is absent, Logger2.missingInstance is called, and if it returns, the
            // caller gets null.
            val o = xl1.getOrNull(ul1)
            if (o != null) {
                return o
            }
            Logger2.missingInstance(ul1, "No instance for ")
            return null
        }

        var cachedInstantApp: Boolean? = null
        var appContext: Context? = null

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val a = appContext
            // The cached answer is reused only while the very same application context object
            // (identity, not equals) is passed; a different one recomputes and replaces it.
            if (a != null && cachedInstantApp != null && a === applicationContext) {
                return cachedInstantApp!!
            }
            // Clearing first means a throwing isInstantApp call leaves no cached value behind, so
            // the next call retries.
            cachedInstantApp = null
            cachedInstantApp = applicationContext.packageManager.isInstantApp
            appContext = applicationContext
            return cachedInstantApp!!
        }

        fun listOf(vararg os: Any?): List<Any?> {
            // Every result is unmodifiable, and the spread copies os, so later writes to the
            // caller's array do not show in the list; no arguments give the shared empty list and
            // one gives a singleton.
            return when (os.size) {
                0 -> Collections.emptyList()
                1 -> Collections.singletonList(os[0])
                else -> Collections.unmodifiableList(Arrays.asList(*os))
            }
        }

        fun copyAll(b1: AttributesWriter, xl1: AttributeStore) {
            // Keys come from the same store, so each lookup normally finds a value.
            for (ul1 in xl1.keys()) {
                b1.set(ul1, getRequiredInstance(xl1, ul1))
            }
        }

        public fun emptyAttributes(): MutableAttributeStore {
            return MutableAttributeStore(AttributeDefaults.empty)
        }

        // Resolves a custom exit along the active focus chain, deepest node first.
        fun getCustomDestinationResult(d1: FocusTargetNode): CustomDestinationResult? {
            // A Captured node cancels the exit without running any callback, and Active or
            // Inactive nodes have nothing to exit. A non-None result from the deepest child
            // returns at once, so an inner node's exit wins over outer ones.
            return when (d1.q0()) {
                FocusStateImpl.Active, FocusStateImpl.Inactive -> CustomDestinationResult.None
                FocusStateImpl.Captured -> CustomDestinationResult.Cancelled
                FocusStateImpl.ActiveParent -> {
                    val child = AttributeValues.activeChild(d1)
                    if (child == null) {
                        StateChecks.illegalState("ActiveParent with no focused child")
                        return null
                    }
                    getCustomDestinationResult(child)
                        ?.takeIf { it != CustomDestinationResult.None }
                        ?.let { return it }

                    if (d1.p.not()) {
                        // The p flag blocks re-entry: if onExit leads to another resolution
                        // through this node, the nested call skips the callback and yields None,
                        // and finally clears the flag even when onExit throws.
                        d1.p = true
                        try {
                            val jl = d1.o0()
                            val h = FocusRedirectScope()
                            val focusOwner = (NodeLookup.requireOwner(d1) as AndroidComposeView).focusOwner as FocusOwnerImpl
                            val d2 = focusOwner.g()

                            // A user can cancel or redirect a custom exit.
                            jl.onExit.invoke(h)

                            val d3 = focusOwner.g()
                            // The outcome compares the focus owner's g() before and after the
                            // callback. Unchanged or null means None; otherwise it is Cancelled
                            // when FocusRequests.current is the cancel marker and Redirected for
                            // any other change.
                            if (d2 === d3 || d3 == null) {
                                return CustomDestinationResult.None
                            }
                            if (FocusRequests.current === FocusRequests.cancel) {
                                return CustomDestinationResult.Cancelled
                            }
                            return CustomDestinationResult.Redirected
                        } finally {
                            d1.p = false
                        }
                    }
                    CustomDestinationResult.None
                }
                else -> {
                    Logger2.noWhenBranchMatched()
                    null
                }
            }
        }

        fun runCustomEnter(d1: FocusTargetNode): CustomDestinationResult {
            // Same guard and before-and-after comparison as the exit path, using the q flag and
            // onEnter; a re-entrant call or an unchanged result yields None.
            if (d1.q.not()) {
                d1.q = true
                try {
                    val jl = d1.o0()
                    val h = FocusRedirectScope()
                    val focusOwner = (NodeLookup.requireOwner(d1) as AndroidComposeView).focusOwner as FocusOwnerImpl
                    val d2 = focusOwner.g()

                    // A user can cancel or redirect a custom enter.
                    jl.onEnter.invoke(h)

                    val d3 = focusOwner.g()
                    if (d2 !== d3 && d3 != null) {
                        if (FocusRequests.current === FocusRequests.cancel) {
                            return CustomDestinationResult.Cancelled
                        }
                        return CustomDestinationResult.Redirected
                    }
                } finally {
                    d1.q = false
                }
            }
            return CustomDestinationResult.None
        }

        fun visitAncestorsForRedirect(d1: FocusTargetNode): CustomDestinationResult? {
            // Active and Captured nodes need no redirect, and an ActiveParent resolves the exit of
            // its active child chain instead.
            return when (d1.q0()) {
                FocusStateImpl.Active,
                FocusStateImpl.Captured -> {
                    CustomDestinationResult.None
                }
                FocusStateImpl.ActiveParent -> {
                    val child = AttributeValues.activeChild(d1)
                    if (child != null) {
                        return getCustomDestinationResult(child)
                    }
                    StateChecks.illegalState("ActiveParent with no focused child")
                    null
                }
                FocusStateImpl.Inactive -> {
                    var result: CustomDestinationResult? = null
                    if (!d1.node.isAttached) {
                        NodeChecks.illegalState("visitAncestors called on an unattached node")
                    }
                    // Walk up the layout tree to the nearest ancestor focus target (kind bit 0x400).
                    var ancestor: ModifierNodeBase? = d1.node.parent
                    var layoutNode: LayoutNode? = NodeLookup.requireLayoutNode(d1)
                    var found: ModifierNodeBase? = null
                    search@ while (true) {
                        if (layoutNode == null) {
                            found = null
                            break
                        }
                        // Checking the aggregated kind set on the head skips a whole layout node
                        // when none of its modifiers carry the bit. Within a matching node the
                        // walk starts at node.parent and climbs through ancestor.parent.
                        if (((layoutNode.D.head as ModifierNodeBase).aggregateChildKindSet and 0x400) != 0) {
                            while (ancestor != null) {
                                if ((ancestor.kindSet and 0x400) != 0) {
                                    found = ancestor
                                    var ja: NodeVector? = null
                                    while (found != null) {
                                        if (found is FocusTargetNode) {
                                            break@search
                                        }
                                        // A delegating node with exactly one matching delegate is
                                        // followed in place. With two or more, all of them go onto
                                        // a NodeVector of capacity 16 and are popped one at a
                                        // time, so every matching delegate is checked before the
                                        // walk moves up.
                                        if ((found.kindSet and 0x400) != 0 && found is DelegatingModifierNode) {
                                            var p = found.delegate
                                            var i = 0
                                            while (p != null) {
                                                if ((p.kindSet and 0x400) != 0) {
                                                    if (++i == 1) {
                                                        found = p
                                                    } else {
                                                        if (ja == null) {
                                                            ja = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                        }
                                                        if (found != null) {
                                                            ja.add(found)
                                                            found = null
                                                        }
                                                        ja.add(p)
                                                    }
                                                }
                                                p = p.child
                                            }
                                            if (i == 1) {
                                                continue
                                            }
                                        }
                                        found = NodeLookup.popOrNull(ja)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        // After a layout node is done, the search moves to o() and restarts at the
                        // tail of its chain; a null o() ends the search with found null, which
                        // returns None.
                        layoutNode = layoutNode.o()
                        if (layoutNode != null) {
                            val er1 = layoutNode.D
                            if (er1 != null) {
                                ancestor = er1.tail as TailNode
                                continue
                            }
                        }
                        ancestor = null
                    }
                    val d2 = found as FocusTargetNode? ?: return CustomDestinationResult.None
                    // An Active ancestor runs its custom enter, Captured cancels and ActiveParent
                    // recurses. An Inactive ancestor first recurses further up and returns any
                    // non-null result other than None; otherwise its own enter runs. For example,
                    // a grandparent that redirects gives Redirected without calling the parent's
                    // onEnter.
                    when (d2.q0()) {
                        FocusStateImpl.Active -> runCustomEnter(d2)
                        FocusStateImpl.Captured -> CustomDestinationResult.Cancelled
                        FocusStateImpl.ActiveParent -> visitAncestorsForRedirect(d2)
                        FocusStateImpl.Inactive -> {
                            val result1 = visitAncestorsForRedirect(d2)
                            if (result1 != CustomDestinationResult.None) {
                                result = result1
                            }
                            result ?: runCustomEnter(d2)
                        }
                        else -> {
                            Logger2.noWhenBranchMatched()
                            null
                        }
                    }
                }
                else -> {
                    Logger2.noWhenBranchMatched()
                    null
                }
            }
        }

        fun putIfAbsent(b1: AttributesWriter, ul1: StoreKey, o: Any) {
            // An existing entry is kept even when o differs.
            if (b1.contains(ul1).not()) {
                b1.set(ul1, o)
            }
        }

        fun readMetadataHeader(buffer: MappedByteBuffer): DataBlock? {
            // The duplicate has its own position, so the caller's buffer stays where it was and
            // the later switch to little-endian affects only the copy.
            val buffer1: ByteBuffer = buffer.duplicate()
            buffer1.order(ByteOrder.BIG_ENDIAN)

            // Skips the version tag.
            (buffer1 as Buffer).position(buffer1.position() + 4)

            // The count is read as unsigned 16-bit and capped at 100 before any record is read.
            val numDataBlocks = buffer1.short.toInt() and 0xFFFF
            if (numDataBlocks > 100) {
                Preconditions2.fail("Cannot read metadata.")
                return null
            }

            // Skips the rest of the header.
            (buffer1 as Buffer).position(buffer1.position() + 6)

            var dataBlocksOffset = -1L
            // Each record takes 16 bytes: an identifier, a skipped checksum, an unsigned offset
            // and a skipped length; the first record whose identifier matches gives the block
            // offset.
            for (i in 0 until numDataBlocks) {
                val blockIdentifier = buffer1.int

                // Skips the block checksum.
                (buffer1 as Buffer).position(buffer1.position() + 4)
                val blockOffset = buffer1.int.toLong() and 0xFFFFFFFFL

                // Skips the block length.
                (buffer1 as Buffer).position(buffer1.position() + 4)

                if (DATA_BLOCK_IDENTIFIER_METADATA == blockIdentifier) {
                    dataBlocksOffset = blockOffset
                    break
                }
            }
            if (dataBlocksOffset == -1L) {
                Preconditions2.fail("Cannot read metadata.")
                return null
            }
            (buffer1 as Buffer).position(buffer1.position() + (dataBlocksOffset - buffer1.position()).toInt())

            // Now the buffer points to the start of the metadata block; skips its header.
            (buffer1 as Buffer).position(buffer1.position() + 12)

            val numDataItems = buffer1.int.toLong() and 0xFFFFFFFFL

            // Iterate through data items to find metadata, and read it.
            for (i in 0L until numDataItems) {
                // Each item takes 12 bytes: an identifier, an unsigned offset from the block
                // start, and one int that is read and ignored.
                val itemIdentifier = buffer1.int
                val itemDataOffset = buffer1.int.toLong() and 0xFFFFFFFFL
                buffer1.int

                if (DATA_BLOCK_TYPE_METADATA_WITH_LABELS == itemIdentifier || DATA_BLOCK_TYPE_METADATA == itemIdentifier) {
                    val metadataPos = itemDataOffset + dataBlocksOffset
                    (buffer1 as Buffer).position(metadataPos.toInt())
                    return DataBlock().also { res ->
                        buffer1.order(ByteOrder.LITTLE_ENDIAN)

                        // The first int at the item start is the distance to the table, and the
                        // int at the table tells how far back its vtable starts. Example: item at
                        // 200, first int 12, int at 212 equal to 8 gives tablePosition 212 and
                        // vtableStart 204, and vtableSize is the short at 204.
                        val numBytes = buffer1.getInt(buffer1.position())
                        val position = buffer1.position() + numBytes
                        // The block keeps the duplicated buffer itself, left little-endian and
                        // positioned at the item start.
                        res.data = buffer1
                        res.tablePosition = position
                        res.vtableStart = res.tablePosition - buffer1.getInt(res.tablePosition)

                        res.vtableSize = (res.data as ByteBuffer).getShort(res.vtableStart).toInt()
                    }
                }
            }

            // Reached when no item of either metadata type is present.
            Preconditions2.fail("Cannot read metadata.")
            return null
        }

        fun putIfNotNull(yl1: MutableAttributeStore, ul1: StoreKey, o: Any?) {
            // A null value leaves any existing entry for the key untouched.
            if (o != null) {
                yl1.set(ul1, o)
            }
        }

        // Bits of i drop the defaults: 2 the "sts" service, 4 the region, 8 the URI encoding flag.
        fun sigV4AuthOption(i: Int, s: String?): SigningOption {
            // With i = 0 and s "r" the store gets region r, service "sts" and doubleUriEncode
            // true, since the stored flag is the negation of b1's default false. With i = 14 all
            // three are dropped and the shared empty store is used; a blank region or service is
            // never stored.
            var b1: Boolean? = false
            val s1: String? = if ((i and 2) != 0) null else "sts"
            var region = s
            if ((i and 4) != 0) {
                region = null
            }
            if ((i and 8) != 0) {
                b1 = null
            }
            val a: AttributeStore
            if (s1 == null && region == null && b1 == null) {
                a = AttributeDefaults.empty
            } else {
                val yl1 = emptyAttributes()
                a = yl1
                if (region != null && !region.isBlank()) {
                    yl1.set(SigningKeys.signingRegion, region)
                }
                if (s1 != null && !s1.isBlank()) {
                    yl1.set(SigningKeys.signingService, s1)
                }
                if (b1 != null) {
                    yl1.set(SigningKeys.doubleUriEncode, !b1)
                }
            }
            return SigningOption("aws.auth#sigv4", a)
        }

        /**
         * Compared with the first int of each header record.
         */
        private const val DATA_BLOCK_IDENTIFIER_METADATA = 1835365473

        /**
         * The item loop accepts either of these identifiers as metadata.
         */
        private const val DATA_BLOCK_TYPE_METADATA = 1701669481
        private const val DATA_BLOCK_TYPE_METADATA_WITH_LABELS = 1164798569

        /**
         * Suppresses layout; below API 29 the call is tried once and skipped for good when the
         * method is missing.
         */
        var methodAvailable = true
        fun suppressLayoutCompat(group: ViewGroup, z: Boolean) {
            // From API 29 the call is made directly. Below that, a NoSuchMethodError clears
            // methodAvailable, and because the flag lives in the companion, every later call for
            // any ViewGroup skips the attempt.
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupApi.suppressLayout(group, z)
                return
            }
            if (methodAvailable) {
                try {
                    ViewGroupApi.suppressLayout(group, z)
                } catch (e: NoSuchMethodError) {
                    methodAvailable = false
                }
            }
        }

        val sharedBuffer = IndexedCallback(0x11)

        /**
         * A shared zero-length array for places that need an empty stack trace without allocating
         * one.
         */
        val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()

        val defaultTask = IndexedTask(9)

        public fun toHostAddress(address: InetAddress): HostAddressInfo? {
            val kh1: IpAddress
            // IPv4 and IPv6 addresses map to their raw bytes; any other InetAddress subclass goes
            // to ArgumentChecks.fail and yields null if that returns.
            if (address is Inet4Address) {
                kh1 = Ipv4Address(Objects.requireNonNull<ByteArray>(address.getAddress()))
            } else {
                if (address !is Inet6Address) {
                    ArgumentChecks.fail(address, "unrecognized InetAddress ")
                    return null
                }
                kh1 = Ipv6Address(Objects.requireNonNull<ByteArray>(address.getAddress()), null)
            }
            // getHostName may do a reverse lookup when the address was created without a name, so
            // this call can block.
            return HostAddressInfo(Objects.requireNonNull<String>(address.getHostName()), kh1)
        }

        fun putPropertyValue(bundle: Bundle, o: Any) {
            // Only Double and Long keep a numeric type; everything else, Int and Boolean included,
            // is stored as its toString under "value", so an Int 5 becomes the string "5".
            when (o) {
                is Double -> {
                    bundle.putDouble("value", o)
                }
                is Long -> {
                    bundle.putLong("value", o)
                }
                else -> {
                    bundle.putString("value", o.toString())
                }
            }
        }

        fun getTypedBundleValue(bundle: Bundle, s: String, c1: Class<*>, o: Any?): Any? {
            // Return the default.
            val o1 = bundle.get(s) ?: return o

            // isAssignableFrom accepts subclasses, so a stored Integer passes for
            // Number::class.java but not for Long::class.java.
            if (c1.isAssignableFrom(o1.javaClass)) {
                return o1
            }

            val canonicalName = c1.canonicalName
            val canonicalName1 = o1.javaClass.canonicalName
            // The message names the key, the expected class and the stored class; null is returned
            // if fail returns.
            StateChecks.fail(
                RuntimeSupport.finishMessage(
                    BuilderSupport.startMessage(
                        "Invalid conditional user property field type. '", s, "' expected [", canonicalName,
                        "] but was ["
                    ), canonicalName1, "]"
                )
            )
            return null
        }
    }

}
