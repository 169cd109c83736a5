/*
 * Runs one of several unrelated actions chosen by kind, casting the two captured values to the
 * types that action expects. A caller must pair each kind with matching values, or invoke fails
 * with ClassCastException. Kind 7 schedules a kind-8 instance as follow-up work, and the secondary
 * constructors fix kinds 13 and 20. Some branches return Unit; others return a string, descriptor,
 * map, array or text value.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import aws.sdk.kotlin.runtime.config.imds.EC2MetadataError
import com.valrilor.autolist.auth.AuthModalFragment
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.views.PriceComparisonRowView
import com.valrilor.autolist.databinding.FragmentAuthModalBinding
import com.valrilor.autolist.vdp.PriceAnalysisFragment
import com.valrilor.autolist.vdp.imv.ImvEducationFragment
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonEncodingException
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import java.io.IOException

// Shared lambda body: [kind] selects which action runs on the two captured values.
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Builds a kind-13 instance; flag is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(focusNode: ObserverRegistry, observer: Observer, flag: Boolean) : this(13, focusNode, observer)

    /**
     * Builds a kind-20 instance, which falls to the else branch; state is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: androidx.compose.foundation.text.a, holder: LinkHolder, target: Context2) : this(20, holder, target)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> AuthModalFragment.onPasswordKeyboardSubmit(first as FragmentAuthModalBinding, second as AuthModalFragment)
            1 -> {
                val state = first as LayoutState
                val params = second as DrawParams
                // Recomputes the outline from the current draw size and layout direction,
                // replacing any earlier one.
                state.outline = state.shape.createOutline(params.drawScope.size(), params.layoutDirection, params)
                Unit
            }
            2 -> {
                val state = first as androidx.compose.foundation.text.a?
                var value = second as TextValue?
                state?.let { st ->
                    val mods = st.c
                    var text = st.b
                    // Modifiers run in list order on one builder, each seeing the previous one's
                    // changes; an empty list leaves the text unchanged.
                    if (!mods.isEmpty()) {
                        val builder = TextValueBuilder(text)
                        for (i in 0 until mods.size) {
                            val modifier = mods[i] as (TextValueBuilder) -> Unit
                            modifier(builder)
                        }
                        text = builder.text
                    }
                    st.b = text
                    // The result is written back to st.b and returned. If it is null, or state is
                    // null, the captured second value is returned.
                    text?.let { value = it }
                }
                value
            }
            3 -> {
                val callback = first as (Any?) -> Unit
                // Reads element at call time, so any assignment to the ref made before invoke is
                // seen.
                callback((second as Ref.ObjectRef<*>).element)
                Unit
            }
            4 -> {
                val holder = first as EnumDescriptorHolder
                val name = second as String
                var descriptor = holder.descriptor
                // With no cached descriptor, builds one from the holder's constants, adding names
                // in declaration order; a three-constant enum gives a descriptor of size 3. It is
                // returned, not stored on holder here.
                if (descriptor == null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = holder.values as Array<Enum<*>>
                    val newDescriptor = EnumDescriptor(name, values.size)
                    values.forEach { newDescriptor.addElement(it.name, false) }
                    descriptor = newDescriptor
                }
                descriptor
            }
            5 -> {
                first as Ref.ObjectRef<Any?>
                val mod = second as androidx.compose.foundation.d
                first.element = LocalValues.currentValueOf(mod, androidx.compose.ui.layout.d.a)
                Unit
            }
            6 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                try {
                    // A listener failure is logged and the stream closed with PROTOCOL_ERROR; an
                    // IOException from that close is dropped.
                    connection.a.b(stream)
                } catch (ioe: IOException) {
                    val platform = Platform.a
                    platform.k("Http2Connection.Listener failure for ${connection.c}", 4, ioe)
                    try { stream.d(ErrorCode.PROTOCOL_ERROR, ioe) } catch (ignored: IOException) { /* ignored */ }
                }
                Unit
            }
            7 -> {
                val readerRunnable = first as Http2Connection.ReaderRunnable
                val settings = second as Settings
                val refSettings = Ref.ObjectRef<Settings>()
                var streams: Array<Http2Stream>? = null
                var delta = 0L

                val c = readerRunnable.outer
                val Set = c.w
                
                // Locks c.w, then c; the merged settings are published and the follow-up is queued
                // while both are held.
                synchronized(Set) {
                    synchronized(c) {
                        val current = c.r
                        val newSet = Settings()
                        // Ids whose bit is set in current.a are copied first, then ids set in the
                        // incoming settings overwrite them. Example: current sets ids 1 and 4,
                        // incoming sets 4 and 7, so the result sets 1, 4 and 7, with 4 taken from
                        // incoming.
                        for (i in 0 until 10) {
                            val f = 1 shl i
                            if ((f and current.a) != 0) newSet.b(i, current.b[i])
                        }
                        for (i in 0 until 10) {
                            val f = 1 shl i
                            if ((f and settings.a) != 0) newSet.b(i, settings.b[i])
                        }
                        refSettings.element = newSet
                        // delta is the change in a() from the old to the merged settings; streams
                        // are snapshotted only when it is nonzero and some exist.
                        delta = refSettings.element!!.a().toLong() - current.a()
                        streams = if (delta != 0L && c.b.isNotEmpty()) c.b.values.toTypedArray() else null
                        val finalSet = refSettings.element!!
                        c.r = finalSet

                        // Queues a kind-8 task holding refSettings, so the listener receives the
                        // merged settings later on c.j.
                        TaskQueue.c(
                            c.j, "${c.c} onSettings",
                            DispatchLambda(8, c, refSettings), 6
                        )
                    }
                    try {
                        // Runs with only c.w held; an IOException fails the connection with
                        // PROTOCOL_ERROR as both codes.
                        Set.a(refSettings.element!!)
                    } catch (ioe: IOException) {
                        c.a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, ioe)
                    }
                }
                // Done after both locks are released. Each stream's e moves by delta, and waiters
                // are woken only when it grew.
                streams?.forEach {
                    synchronized(it) {
                        it.e += delta
                        if (delta > 0L) (it as Object).notifyAll()
                    }
                }
                Unit
            }
            8 -> {
                val connection = first as Http2Connection
                @Suppress("UNCHECKED_CAST")
                val refSetting = second as Ref.ObjectRef<Settings>
                // Hands the merged settings built by kind 7 to the connection's listener.
                connection.a.a(connection, refSetting.element)
                Unit
            }
            // Only builds a message; nothing is thrown.
            9 -> {
                val statusCode = first as ImdsResponse
                val error = second as EC2MetadataError
                "IMDS error: statusCode=$statusCode; ${error.message}"
            }
            10 -> { // ImvEducationFragment
                ImvEducationFragment.showWebViewDialog(first as String, second as ImvEducationFragment)
            }
            11 -> {
                val descriptor = first as ElementDescriptor
                val ctx = second as JsonContext
                // Maps every accepted name to its element index. Alias names from a
                // JsonNamesAnnotation are added first, then the transformed primary name when a
                // naming strategy exists.
                val mapBuilder = LinkedHashMap<String, Int>()
                val json = ctx.configuration
                val maybeTransformer = JsonNameLookup.namingStrategy(ctx, descriptor)
                val size = descriptor.elementCount()
                for (i in 0 until size) {
                    val annotations = descriptor.elementAnnotations(i)
                    val jsonNames = annotations.filterIsInstance<JsonNamesAnnotation>().singleOrNull()
                    jsonNames?.names?.forEach { name -> JsonNameLookup.putOrThrow(mapBuilder, descriptor, name, i) }
                    val primaryName = maybeTransformer?.transformName(descriptor, descriptor.elementName(i))
                    if (primaryName != null) JsonNameLookup.putOrThrow(mapBuilder, descriptor, primaryName, i)
                }
                // An empty result is replaced by emptyMap.
                mapBuilder.ifEmpty { emptyMap<String, Int>() }
            }
            12 -> {
                val descriptor = first as ElementDescriptor
                val transformer = second as IntValue
                val lookup = mutableSetOf<String>()
                // Produces one transformed name per element, in order. A second element mapping to
                // an existing name, for example two properties both becoming "user_id", throws
                // JsonEncodingException.
                descriptor.elementCount().let { count ->
                    Array(count) { index ->
                        val elName = descriptor.elementName(index)
                        val trName = transformer.transformName(descriptor, elName)
                        if (!lookup.add(trName)) throw JsonEncodingException("The transformed name '$trName' for property $elName already exists in $descriptor", descriptor.serialName())
                        trName
                    }
                }
            }
            13 -> { // ObserverRegistry
                val focusNode = first as ObserverRegistry
                val observer = second as Observer
                synchronized(focusNode.lock) {
                    val observers = focusNode.observers
                    // Keep the entries up to, but not including, the given observer.
                    val kept = ArrayList<Any?>()
                    // Example: [a, b, observer, c] becomes [a, b]. If observer is absent, every
                    // entry is kept; if it is first, the list becomes empty.
                    for (entry in observers.value as Iterable<*>) {
                        if (entry == observer) break
                        kept.add(entry)
                    }
                    observers.j(null, kept)
                }
                Unit
            }
            14 -> { // FlagGuard
                val lock = first as FlagGuard
                val lambda = second as Action
                // The action runs only while counter reads 0; otherwise the call does nothing.
                if (lock.counter.get() == 0) lambda()
                Unit
            }
            15 -> PriceAnalysisFragment.showWebViewDialog(first as String, second as PriceAnalysisFragment)
            16 -> PriceComparisonRowView.handleFeeButtonClick(first as PriceComparisonRowView, second as Vehicle)
            17 -> {
                val source = first as SetStorage
                val consumer = second as ElementConsumer

                val setElements = source.elements
                val bitMetadata = source.metadata
                // Group indexes run from 0 to size minus 2, so metadata of size 4 scans groups 0,
                // 1 and 2, and size below 2 visits nothing.
                val bitmaskWindow = bitMetadata.size - 2
                
                if (bitmaskWindow >= 0) {
                    var currentBitmask: Long
                    for (index in 0..bitmaskWindow) {
                        currentBitmask = bitMetadata[index]
                        // group holds at least one full slot
                        if ((currentBitmask.inv() shl 7) and currentBitmask and (-0x7F7F7F7F7F7F7F80L) != (-0x7F7F7F7F7F7F7F80L)) {
                            // j is 8 for every group before the last and 7 for the last. Before
                            // the last, index minus bitmaskWindow is negative; inverted it is
                            // non-negative, and shifting gives 0. At the last, the difference is
                            // 0; it inverts to -1 and shifts to 1.
                            val j = 8 - (index - bitmaskWindow).inv().ushr(31)
                            // Each byte of the word covers one slot, lowest byte first. Slot i of
                            // group index maps to element index*8+i; for example, group 1 slot 3
                            // is element 11.
                            for (i in 0 until j) {
                                // isFull()
                                if ((currentBitmask and 0xffL) < 128L) consumer.accept(setElements[(index shl 3) + i])
                                currentBitmask = currentBitmask shr 8
                            }
                            // Ends the scan after the shortened last group.
                            if (j != 8) break
                        }
                        if (index == bitmaskWindow) break
                    }
                }
                Unit
            }
            // Plain message; first and second are formatted as they are.
            18 -> "resolved region ($first) from $second "
            19 -> {
                val region = first as RegionRef
                val cause = second as Exception
                "unable to load region from $region: ${cause.message}"
            }
            else -> {
                // Only URL links are opened, via ACTION_VIEW; other links do nothing.
                val link = (first as LinkHolder).link
                if (link is UrlLinkAnnotation) {
                    try {
                        val url = link.url
                        val activity = second as ActivityHost
                        try {
                            activity.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (ex: ActivityNotFoundException) {
                            // A missing handler is wrapped in IllegalArgumentException, which the
                            // outer catch swallows, so invoke returns Unit either way.
                            throw IllegalArgumentException(Encoders.concat('.', "Can't open ", url), ex)
                        }
                    } catch (ignored: IllegalArgumentException) { /* ignored */ }
                }
                Unit
            }
        }
    }
}
