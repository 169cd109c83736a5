/*
 * Bundles many unrelated callback and provider roles into one class: each constructor fills first,
 * second and third with the collaborators for one role, and each method casts those fields to the
 * types its role expects. The roles are reading image headers from a ByteBuffer with a list of
 * parsers, applying tree edits to Compose layout nodes, iterating JSON object fields, forwarding
 * gRPC stream events to a call executor, storing SystemIdInfo rows, posting lifecycle events,
 * recording measurement upload results, finishing a text search Task, resolving host policies, and
 * building instances on get(). Methods do not check kind before casting, so a method works only on
 * an instance built by the constructor that sets up its role. The applier role also keeps shared
 * mutable state: second is a stack of parent nodes and third is the current node.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkDatabase_Impl
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzlr
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.internal.e7
import com.google.android.libraries.places.internal.x6
import com.google.android.libraries.places.internal.z6
import com.google.android.libraries.places.internal.zznh
import io.grpc.MethodDescriptor
import io.grpc.Status
import io.grpc.internal.ClientStreamListener
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder; [kind] selects which role the instance plays and how
 * [first], [second] and [third] are interpreted.
 */
class DispatchHolder : StreamListenerCallback, HostPolicyResolver, InstanceProvider, ImageDataReader, NodeApplier,
    NodeReuseCallback, SystemIdLookup, InstanceFactory, FieldIterator, Continuation<Any?, Any?>, UploadResultCallback {
    /**
     * Set by every constructor; among the methods, only get() branches on it, choosing between
     * kind 8 and every other value.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Kind 2 gets a buffer, an index and a page handle, and kind 7 gets three lazy loaders. Any
     * other kind gets two empty HashMaps and a null third.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                first = GrowableBuffer(16)
                LongArrayConstants.VALUES
                second = EntryIndex()
                third = PageHandle(15)
            }
            7 -> {
                val platform = SystemPlatform.DEFAULT
                // Each loader is wrapped in Kotlin's lazy with the default synchronized mode, so
                // it runs at most once, on the first read of value, rather than here.
                first = lazy(PlatformPropertyLoader(platform, 0))
                second = lazy(PlatformPropertyLoader(platform, 1))
                third = lazy(PlatformPropertyLoader(platform, 2))
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = null
            }
        }
    }

    /**
     * The argument order (first, kind, second, third) differs from the field order, so callers
     * must pass kind as the second argument.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Sets up the Task continuation used by then(): handler, request and request id go into first,
     * second and third.
     */
    constructor(handler: TextSearchHandler, request: TextSearchRequest, requestId: zznh, source: PlacesEventSource) {
        kind = 21
        this.first = handler
        this.second = request
        this.third = requestId
    }

    /**
     * Sets only kind; first, second and third stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Third holds a BoundAction that is bound to this holder and the observer; first starts as a
     * counter at 0.
     */
    constructor(observer: ChangeObserver) {
        kind = 13
        first = AtomicInt(0)
        second = PendingSet()
        third = BoundAction(14, this, observer)
    }

    /**
     * DAO role for getSystemIdInfo, insertSystemIdInfo and removeSystemIdInfo, with the database,
     * the insert adapter and the delete statement in first, second and third.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 16
        this.first = database
        second = SystemIdInsertAdapter(database, 2)
        third = SystemIdDeleteStatement(database, 0)
    }

    /**
     * Third starts null and later holds the runnable most recently posted by postDispatchRunnable.
     */
    constructor(owner: LifecycleOwnerSource) {
        kind = 15
        first = ServiceLifecycleRegistry(owner)
        second = Handler(Looper.getMainLooper())
    }

    /**
     * The read methods delegate to first, skipValue and findNextFieldIndex use the reader in
     * second, and findNextFieldIndex matches field names against the descriptor in third.
     */
    constructor(reader: JsonTokenReader, descriptor: ObjectDescriptor, deserializer: ValueDeserializer) {
        kind = 10
        this.first = deserializer
        this.second = reader
        this.third = descriptor
    }

    /**
     * The root node is stored both as first, so clear() can return to it, and as third, the
     * current node that down() and up() move.
     */
    constructor(node: LayoutNode) {
        kind = 18
        this.first = node
        second = ArrayList<Any?>()
        third = node
    }

    /**
     * Third holds the call state whose executor receives every forwarded stream event.
     */
    constructor(state: ClientCallState, observer: HeaderTypeResolver) {
        kind = 4
        this.third = state
        this.first = observer
    }

    /**
     * Rewinds the ByteBuffer in first and passes it, with the parser list in second, to
     * HeaderTypeResolver; these fields come from the four-argument constructor.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        return HeaderTypeResolver.getType(second as ArrayList<*>, ByteBufferHelper.rewind(first as ByteBuffer))
    }

    /**
     * Asks each parser in list order and returns the first answer other than -1. If every parser
     * returns -1, the list is empty or the rewound buffer is null, the result is -1.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val list = second as ArrayList<HeaderParser>
        val byteBuffer: ByteBuffer? = ByteBufferHelper.rewind(first as ByteBuffer)
        val arrayPool = third as BytePool
        if (byteBuffer != null) {
            val size: Int = list.size
            var i = 0
            while (i < size) {
                val parser: HeaderParser = list.get(i)
                // The finally block resets the position to 0 after every attempt, including one
                // that returns and one that throws, so the next parser and later callers read from
                // the start.
                try {
                    val result: Int = parser.getOrientation(byteBuffer, arrayPool)
                    // For example, if parsers return -1 and then 6, the method returns 6 and never
                    // asks a third parser.
                    if (result != -1) {
                        return result
                    }
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
                i++
            }
        }
        return -1
    }

    @Throws(IOException::class)
    override fun hasJpegMpf(): Boolean {
        val list = second as ArrayList<HeaderParser>
        val byteBuffer: ByteBuffer? = ByteBufferHelper.rewind(first as ByteBuffer)
        val arrayPool = third as BytePool
        if (byteBuffer != null) {
            val size: Int = list.size
            var i = 0
            while (i < size) {
                val parser: HeaderParser = list.get(i)
                try {
                    if (parser.hasJpegMpf(byteBuffer, arrayPool)) {
                        return true
                    }
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
                i++
            }
        }
        return false
    }

    /**
     * Consumes the next value from the reader so the field iterator can move on to the next name.
     */
    override fun skipValue() {
        (second as JsonTokenReader).skipNext()
    }

    /**
     * Maps the HTTP outcome to a status, reports it to the measurement service, then publishes it
     * to threads waiting on the AtomicReference in second.
     */
    override fun onUploadResult(url: String?, code: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        val service = first as com.google.android.gms.measurement.internal.b
        service.w()
        val upload = third as zzom
        val status: zzlr
        // Only 200, 204 and 304 with no exception count as success; a 200 that comes with a
        // non-null error is treated as a failure.
        if ((code == 200 || code == 204 || code == 304) && error == null) {
            val logger = (service.a_3 as MeasurementRuntime).logger
            MeasurementRuntime.ensureInitialized(logger)
            logger.verbose.logValue(upload.a, "[sgtm] Upload succeeded for row_id")
            status = zzlr.SUCCESS
        } else {
            val logger = (service.a_3 as MeasurementRuntime).logger
            MeasurementRuntime.ensureInitialized(logger)
            logger.warn.logFormatted(
                "[sgtm] Upload failed for row_id. response, exception",
                upload.a,
                code,
                error
            )
            // The flag is split on commas and compared as exact strings. If the flag held
            // "429,503", a code of 503 gives BACKOFF, while a code of 500 gives FAILURE, and so
            // would an entry written as " 503" with a space.
            status = if ((MeasurementFlags.backoffResponseCodes.get(null) as String).split(",").contains(code.toString())) {
                zzlr.BACKOFF
            } else {
                zzlr.FAILURE
            }
        }
        val atomicReference = second as AtomicReference<Any?>
        val client = (service.a_3 as MeasurementRuntime).serviceClient()
        val rowId = upload.a
        // The record carries the status code, the row id and upload.f, and it reaches the service
        // inside a ServiceTask of kind 6.
        val result = zzaf(status.zza(), rowId, upload.f)
        client.checkOnWorkerThread()
        client.checkInitialized()
        val appMetadata = client.buildAppMetadata(true)
        client.runOnService(ServiceTask(client as Any, appMetadata as Any, result as Parcelable, 6))
        val statusLogger = (service.a_3 as MeasurementRuntime).logger
        MeasurementRuntime.ensureInitialized(statusLogger)
        statusLogger.verbose.logValuePair(rowId, "[sgtm] Updated status for row_id", status)
        // The status is set and notifyAll is called while holding the reference's own monitor, so
        // a thread waiting on that object wakes only after the new value is visible.
        synchronized(atomicReference) {
            atomicReference.set(status)
            (atomicReference as java.lang.Object).notifyAll()
        }
    }

    /**
     * Returns the current node of the applier, which down() and up() change.
     */
    override fun currentNode(): Any? {
        return third
    }

    /**
     * Children are attached only through insertBottomUp, so this callback does nothing.
     */
    override fun insertTopDown(index: Int, instance: Any?) {
    }

    /**
     * Inserts the child at index under the current node, which down() must already have made the
     * parent.
     */
    override fun insertBottomUp(index: Int, instance: Any?) {
        val child = instance as LayoutNode
        val parent: LayoutNode = third as LayoutNode
        parent.u(index, child)
    }

    /**
     * Moves count children one at a time, using removeAt followed by add. Moving [a,b,c,d,e,f,g]
     * with from=1, to=5, count=2 gives [a,d,e,f,b,c,g]; with from=4, to=1, count=2 it gives
     * [a,e,f,b,c,d,g].
     */
    override fun move(from: Int, to: Int, count: Int) {
        val parent: LayoutNode = third as LayoutNode
        val children = parent.j
        // Equal from and to is a no-op, and then none of the follow-up calls on the parent run.
        if (from == to) {
            return
        }
        var i = 0
        while (i < count) {
            val fromIndex: Int = if (from > to) from + i else from
            val toIndex: Int = if (from > to) to + i else to + count - 2
            val vector = children.vector as ObjectVector
            val onMutated = children.onVectorMutated as () -> Any?
            val moved = vector.removeAt(fromIndex)
            // The mutation callback runs after every removal and every insertion, so it fires
            // twice per moved child.
            onMutated.invoke()
            (children.vector as ObjectVector).add(toIndex, moved as LayoutNode)
            onMutated.invoke()
            i++
        }
        parent.G()
        parent.z()
        parent.x()
    }

    /**
     * Removes count children starting at index, working from the last one back to index, and calls
     * D on each child before taking it out of the vector.
     */
    override fun remove(index: Int, count: Int) {
        val parent: LayoutNode = third as LayoutNode
        val children = parent.j
        // A negative count is reported through ErrorReporter. A count of 0 makes the last index
        // (index - 1) smaller than index, so nothing is removed.
        if (count < 0) {
            ErrorReporter.illegalState("count ($count) must be greater than 0")
        }
        // With index 2 and count 3, this starts at 4 and removes children 4, 3 and 2 in that
        // order.
        var i: Int = count + index - 1
        if (index <= i) {
            while (true) {
                parent.D((children.vector as ObjectVector).content[i] as LayoutNode)
                (children.vector as ObjectVector).removeAt(i)
                (children.onVectorMutated as () -> Any?).invoke()
                if (i == index) {
                    return
                }
                i--
            }
        }
    }

    /**
     * Pushes the current node onto the stack and makes node the new current node; up() undoes
     * this.
     */
    override fun down(node: Any?) {
        val stack = second as ArrayList<Any?>
        stack.add(third)
        third = node
    }

    /**
     * Pops the parent back to current. It needs an earlier down(), because on an empty stack
     * removeAt(-1) throws IndexOutOfBoundsException.
     */
    override fun up() {
        val stack = second as ArrayList<*>
        third = stack.removeAt(stack.size - 1)
    }

    /**
     * Returns the descriptor index of the next field, -1 for a name the descriptor lacks, or null
     * at the end of the object, at the end of the document, on a null token, or after an
     * unexpected token is reported.
     */
    override fun findNextFieldIndex(): Int? {
        val descriptor = third as ObjectDescriptor
        val nullToken = NullToken.INSTANCE
        val reader = second as JsonTokenReader
        val peeked = reader.peek()
        val index: Int?
        if (peeked == ClosingToken.INSTANCE) {
            // Consumes the closing token so the caller sees the object as finished.
            val token = reader.nextToken()
            if (token.javaClass != ClosingToken::class.java) {
                TokenErrors.unexpected(StringBuilder("expected ").append(TypeNames.of(ClosingToken::class.java)), TypeNames.of(token.javaClass))
                return null
            }
            index = null
        } else if (peeked != DocumentTokens.END) {
            if (peeked != nullToken) {
                val token = reader.nextToken()
                if (token.javaClass != NameToken::class.java) {
                    TokenErrors.unexpected(StringBuilder("expected ").append(TypeNames.of(NameToken::class.java)), TypeNames.of(token.javaClass))
                    return null
                }
                val name = (token as NameToken).value
                val iterator = descriptor.fields.iterator()
                var match: Any?
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                    if (FieldNames.serialNameOf(match as FieldDescriptor) == name) {
                        break
                    }
                }
                val field = match as FieldDescriptor?
                if (descriptor.traits.contains(IgnoredKey(name))) {
                    reader.skipNext()
                    return findNextFieldIndex()
                }
                // -1 keeps an unknown name apart from null, which means there are no more fields.
                index = if (field != null) field.index else -1
            } else {
                val token = reader.nextToken()
                if (token.javaClass != NullToken::class.java) {
                    TokenErrors.unexpected(StringBuilder("expected ").append(TypeNames.of(NullToken::class.java)), TypeNames.of(token.javaClass))
                    return null
                }
                index = null
            }
        } else {
            index = null
        }
        // A field whose value is an explicit null is consumed and skipped. For {"a":null,"b":1},
        // where a is field 0 and b is field 1, the first call returns 1.
        if (index != null && reader.peek() == nullToken) {
            val token = reader.nextToken()
            if (token.javaClass == NullToken::class.java) {
                return findNextFieldIndex()
            }
            TokenErrors.unexpected(StringBuilder("expected ").append(TypeNames.of(NullToken::class.java)), TypeNames.of(token.javaClass))
            return null
        }
        return index
    }

    /**
     * Decodes from a stream over the rewound buffer and passes this holder so the decoder can
     * reuse its header-reading methods.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapDecoding.decode(ByteBufferStream(ByteBufferHelper.rewind(first as ByteBuffer)), options, this)
    }

    /**
     * Returns DEFAULT when neither scheme has a configured policy or when the host matches the
     * allow list in third. Otherwise it returns the policy for the request's scheme, falling back
     * to DEFAULT.
     */
    override fun resolvePolicy(request: HostRequest): HostPolicy {
        val secondaryPolicy = second as ObservableValue
        val primaryPolicy = first as ObservableValue
        if ((primaryPolicy.value as HostPolicy?) != null || (secondaryPolicy.value as HostPolicy?) != null) {
            val allowList = (third as ObservableValue).value as Set<*>
            for (item in allowList) {
                val pattern = item as HostPattern
                val host = pattern.host
                var matched = true
                // A "*" pattern matches every host on any port.
                if (host != "*") {
                    val port = pattern.port
                    // A pattern with no port matches any port; otherwise the ports must be equal.
                    if (port == null || request.port == port) {
                        val requestHost = request.host.toString()
                        // A trailing star matches by prefix and a leading star by suffix, so
                        // "*.example.com" matches "a.example.com" but not "example.com".
                        if (host.endsWith("*")) {
                            matched = requestHost.startsWith(host.removeSuffix("*"))
                        } else if (host.startsWith("*")) {
                            matched = requestHost.endsWith(host.removePrefix("*"))
                        } else {
                            // A plain host matches itself and any of its subdomains
                            val boundary = requestHost.length - host.length - 1
                            // For the pattern "example.com", the request host "api.example.com"
                            // gives a boundary of 15-11-1=3, where the character is '.', so it
                            // matches. "badexample.com" gives a boundary of 2, where the character
                            // is 'd', so it does not. An exact match gives -1 and matches.
                            matched = host.length <= requestHost.length && requestHost.endsWith(host) &&
                                (boundary < 0 || requestHost[boundary] == '.')
                        }
                    } else {
                        matched = false
                    }
                }
                // An allow-listed host gets DEFAULT even when a policy is configured for its
                // scheme.
                if (matched) {
                    return HostPolicyDefaults.DEFAULT
                }
            }
            val scheme = request.scheme
            // Any scheme other than PRIMARY or SECONDARY gets no policy and falls through to
            // DEFAULT.
            val policy: HostPolicy? = if (scheme == RequestScheme.PRIMARY) {
                primaryPolicy.value as HostPolicy?
            } else if (scheme == RequestScheme.SECONDARY) {
                secondaryPolicy.value as HostPolicy?
            } else {
                null
            }
            if (policy != null) {
                return policy
            }
        }
        return HostPolicyDefaults.DEFAULT
    }

    /**
     * Records the tracing calls and hands the status to closedInternal, ignoring the progress
     * value.
     */
    override fun closed(status: CallStatus, progress: ClientStreamListener.RpcProgress, trailers: CallMetadata) {
        CallTracing.beginTask()
        CallTracing.linkIn()
        closedInternal(status, trailers)
    }

    /**
     * Runs no listener code on the calling thread; the producer is passed to the call executor
     * inside a ListenerRunnable.
     */
    override fun messagesAvailable(producer: MessageProducer) {
        val state = third as ClientCallState
        CallTracing.beginTask()
        CallTracing.linkIn()
        CallTracing.markEvent()
        state.callExecutor.execute(ListenerRunnable(this, producer))
    }

    /**
     * Delivers headers through the call executor, in the same way as messagesAvailable.
     */
    override fun headersRead(headers: CallMetadata) {
        val state = third as ClientCallState
        CallTracing.beginTask()
        CallTracing.linkIn()
        CallTracing.markEvent()
        state.callExecutor.execute(ListenerRunnable(this, headers))
    }

    /**
     * A CANCELLED status with an expired deadline becomes DEADLINE_EXCEEDED, with the stream's
     * timeout insight in the description and fresh empty metadata in place of the received
     * trailers.
     */
    fun closedInternal(status: CallStatus, trailers: CallMetadata) {
        val state = third as ClientCallState
        val deadline = state.options.deadline
        var closeStatus: CallStatus = status
        var closeTrailers: CallMetadata = trailers
        if (status.code == Status.Code.CANCELLED && deadline != null && deadline.isExpired()
        ) {
            val insight = TimeoutInsight(1)
            state.stream.appendTimeoutInsight(insight)
            closeStatus = CallStatus.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. $insight")
            closeTrailers = CallMetadata()
        }
        CallTracing.markEvent()
        state.callExecutor.execute(CloseRunnable(this, closeStatus, closeTrailers))
    }

    /**
     * Returns early for method types where the client sends a single message, such as unary calls,
     * so only client-streaming calls get readiness callbacks.
     */
    override fun onReady() {
        val state = third as ClientCallState
        if ((state.method.type as MethodDescriptor.MethodType).clientSendsOneMessage()) {
            return
        }
        CallTracing.beginTask()
        CallTracing.linkIn()
        CallTracing.markEvent()
        state.callExecutor.execute(ReadyRunnable(this))
    }

    /**
     * readInstant and the other read methods delegate unchanged to the deserializer stored in
     * first.
     */
    override fun readInstant(format: TimestampFormat): TimestampValue {
        return (first as ValueDeserializer).readInstant(format)
    }

    override fun readLong(): Long {
        return (first as ValueDeserializer).readLong()
    }

    override fun readInt(): Int {
        return (first as ValueDeserializer).readInt()
    }

    override fun readString(): String {
        return (first as ValueDeserializer).readString()
    }

    /**
     * Prepares an attached node for reuse. It resets the node's chain, gives the node a new id,
     * updates the owner's registrations from the old id to the new one, and reattaches the chain.
     */
    override fun onReuse() {
        val node: LayoutNode = third as LayoutNode
        val nodes = node.D
        if (!node.A()) {
            ErrorReporter.illegalState("onReuse is only expected on attached node")
        }
        node.s = false
        // When L is set, the chain reset is skipped and only the flag is cleared.
        if (node.L) {
            node.L = false
        } else {
            // Three separate passes run from the head, over attached nodes only, so every node is
            // reset before any detaches its lifecycle, and every node does that before any is
            // marked detached.
            val head: ChainNode? = node.D.head as ChainHeadNode
            var current: ChainNode? = head
            while (current != null) {
                if (current.isAttached) {
                    current.reset()
                }
                current = current.child
            }
            current = head
            while (current != null) {
                if (current.isAttached) {
                    current.detachLifecycle()
                }
                current = current.child
            }
            current = head
            while (current != null) {
                if (current.isAttached) {
                    current.markDetached()
                }
                current = current.child
            }
        }
        // The old id is kept so that the owner's node map and autofill tracking can drop it after
        // the new id is assigned.
        val oldId: Int = node.b
        val owner = node.n
        if (owner != null) {
            // The rect manager is given the node through g before the id changes and through f at
            // the end, after the node is registered again.
            val rectManager = (owner as AndroidComposeView).rectManager
            rectManager?.g(node)
        }
        // Takes the next value from the shared counter, so no two reuses produce the same id from
        // it.
        node.b = SemanticsIdGenerator.counter.addAndGet(1)
        val registeredOwner = node.n
        if (registeredOwner != null) {
            val view = registeredOwner as AndroidComposeView
            view.layoutNodes.g(oldId)
            view.layoutNodes.h(node.b, node)
        }
        // Reattaches the chain starting at the tail and following parent links.
        var tailNode: ChainNode? = nodes.tail as ChainNode?
        while (tailNode != null) {
            tailNode.markAttached()
            tailNode = tailNode.parent
        }
        nodes.refresh()
        if (nodes.has(8)) {
            node.y()
        }
        LayoutNode.M(node)
        val autofillOwner = node.n
        if (autofillOwner != null) {
            val autofill = (autofillOwner as AndroidComposeView).K
            if (autofill != null) {
                val view = autofill.c
                val platformManager = autofill.a_3
                val trackedIds = autofill.g
                // A tracked old id is reported as not visible, and the new id is tracked and
                // reported visible only when the node's semantics config has the required key.
                if (trackedIds.contains(oldId)) {
                    platformManager.updateVisibility(view, oldId, false)
                }
                val info = node.q()
                if (info != null && info.config.contains(androidx.compose.ui.semantics.d.r)) {
                    trackedIds.add(node.b)
                    platformManager.updateVisibility(view, node.b, true)
                }
            }
        }
        val rectOwner = node.n
        if (rectOwner != null) {
            val rectManager = (rectOwner as AndroidComposeView).rectManager
            rectManager?.f(node)
        }
    }

    /**
     * Kind 8 builds a store from the context, coroutine context and storage providers; every other
     * kind builds a new ComponentBundle from three providers.
     */
    override fun get(): Any? {
        when (kind) {
            8 -> {
                val context = (first as ContextHolder).context as Context
                val coroutineContext = (second as InstanceProvider).get() as kotlin.coroutines.CoroutineContext
                val storage = (third as InstanceProvider).get() as StorageProvider
                val corruptionHandler = CorruptionHandler(StorageAction(storage, 23))
                val scope = ScopeFactory.scopeFor(coroutineContext)
                val fileProducer = ContextFileProducer(context, 1)
                val migrations = emptyList<Any?>()
                try {
                    // If the native library fails to load with UnsatisfiedLinkError or
                    // SecurityException, the store is built with b.a. Only a successful load
                    // reaches b.b.
                    System.loadLibrary("datastore_shared_counter")
                } catch (e: UnsatisfiedLinkError) {
                    return androidx.datastore.core.b.a(scope, corruptionHandler, androidx.datastore.core.h(storage, fileProducer), migrations)
                } catch (e: SecurityException) {
                    return androidx.datastore.core.b.a(scope, corruptionHandler, androidx.datastore.core.h(storage, fileProducer), migrations)
                }
                return androidx.datastore.core.b.b(storage, corruptionHandler, migrations, scope, fileProducer)
            }
            else -> {
                // The modules are new on each call and the providers are queried each time, so
                // each get() returns a separate bundle.
                val primary = PrimaryModule(16)
                val secondary = SecondaryModule(16)
                val settings = (first as SettingsProvider).get() as BundleSettings
                val registry = (second as RegistryProvider).get() as BundleRegistry
                val store = (third as ExperimentStoreProvider).get() as ExperimentStore
                return ComponentBundle(primary, secondary, settings, registry, store)
            }
        }
    }

    /**
     * Resets the applier: empties the parent stack, makes the root current again, calls D on each
     * root child from last to first, then clears the children and notifies once.
     */
    fun clear() {
        (second as ArrayList<*>).clear()
        third = first
        val root = first as LayoutNode
        val children = root.j
        var i = (children.vector as ObjectVector).size - 1
        while (-1 < i) {
            root.D((children.vector as ObjectVector).content[i] as LayoutNode)
            i--
        }
        (children.vector as ObjectVector).clear()
        (children.onVectorMutated as () -> Any?).invoke()
    }

    /**
     * Binds the id, or SQL NULL when it is null, and reads only the first row, returning null when
     * there is none. The cursor and query are released in finally, even if reading throws.
     */
    fun getSystemIdInfo(workSpecId: String?): SystemIdRecord? {
        val database = first as WorkDatabase_Impl
        val query = RoomQuery.acquire(1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        database.assertNotSuspendingTransaction()
        var result: SystemIdRecord? = null
        val cursor = database.query(query, null)
        try {
            val workSpecIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = CursorColumns.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val id = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                result = SystemIdRecord(id, systemId)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return result
    }

    /**
     * Marks the transaction successful only if the insert returns normally, so an exception leaves
     * endTransaction to roll it back.
     */
    fun insertSystemIdInfo(info: SystemIdRecord) {
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as SystemIdInsertAdapter).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Does nothing unless the root node has an owner.
     */
    fun onEndChanges() {
        val owner = (first as LayoutNode).n
        if (owner != null) {
            (owner as AndroidComposeView).s()
        }
    }

    /**
     * Runs the previously posted runnable directly before replacing it. The new one is posted at
     * the front of the main looper queue, ahead of messages already waiting.
     */
    fun postDispatchRunnable(event: Lifecycle.Event) {
        val previous = third as LifecycleDispatchRunnable?
        previous?.run()
        val runnable = LifecycleDispatchRunnable(first as ServiceLifecycleRegistry, event)
        this.third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Trims every bucket map that has more than 100 entries down to the ids in activeIds; maps
     * with 100 or fewer entries stay as they are. Then all buckets go to the store's executor for
     * persisting.
     */
    fun pruneExperimentBuckets(activeIds: Set<*>) {
        val buckets = third as ConcurrentHashMap<String, Any?>
        val iterator = buckets.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val bucketMap = (buckets[key] as Map<String, Any?>)["experiment_bucket_map"] as ConcurrentHashMap<String, Any?>?
            if (bucketMap != null && bucketMap.keys.size > 100) {
                for (id in bucketMap.keys) {
                    if (!activeIds.contains(id)) {
                        bucketMap.remove(id)
                    }
                }
            }
        }
        val store = first as ExperimentStore
        PersistBucketsTask(store, buckets).executeOnExecutor(store.executor as Executor)
    }

    /**
     * Binds the id, or NULL, runs the delete in a transaction, and returns the statement in
     * finally whether or not the delete succeeds.
     */
    fun removeSystemIdInfo(workSpecId: String?) {
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val statement = third as SystemIdDeleteStatement
        val stmt = statement.acquire()
        if (workSpecId == null) {
            (stmt as BindableStatement).bindNull(1)
        } else {
            (stmt as BindableStatement).bindString(1, workSpecId)
        }
        database.beginTransaction()
        try {
            (stmt as UpdateStatement).executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.release(stmt)
        }
    }

    /**
     * Logs a search event built from the request, then turns the Task's response into a result.
     * The result is built only when the response has places; null places are reported through
     * NullChecks, and the method returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = first as TextSearchHandler
        val request = second as TextSearchRequest
        val requestId = third as zznh
        val logger = handler.logger
        val searchBuilder = e7.o()
        searchBuilder.h()
        (searchBuilder.b as e7).p(false)
        val fieldsBuilder = x6.o()
        // The field mask is built from the request's place fields through PlaceFieldMapper.
        val fields = PlaceFieldMapper.toProtoFields(request.placeFields)
        fieldsBuilder.h()
        (fieldsBuilder.b as x6).p(fields)
        val fieldMask = fieldsBuilder.c() as x6
        searchBuilder.h()
        (searchBuilder.b as e7).s(fieldMask)
        searchBuilder.h()
        (searchBuilder.b as e7).w(1)
        searchBuilder.h()
        (searchBuilder.b as e7).r(false)
        searchBuilder.h()
        (searchBuilder.b as e7).t(false)
        searchBuilder.h()
        (searchBuilder.b as e7).v(false)
        searchBuilder.h()
        (searchBuilder.b as e7).u(false)
        val includedTypes = ArrayList<Int>()
        // Null entries in the included types are dropped before they are written into the event.
        for (type in request.includedTypes as List<Int?>) {
            if (type != null) {
                includedTypes.add(type)
            }
        }
        searchBuilder.h()
        (searchBuilder.b as e7).q(includedTypes)
        val eventBuilder = logger.newEventBuilder()
        eventBuilder.setEventType(2)
        val search = searchBuilder.c() as e7
        eventBuilder.h()
        (eventBuilder.b as z6).t(search)
        val event = eventBuilder.c() as z6
        val logEvent = LogEvents.newBuilder(logger.clientInfo, requestId, ApiMethods.SEARCH_BY_TEXT)
        logEvent.setSource(1)
        logEvent.setPlacesEvent(event)
        // The event timestamp comes from the logger's clock as elapsed milliseconds.
        logEvent.setTimestamp(logger.clock.elapsedMillis())
        logger.sink.log(logEvent)
        "SearchByText" + "Duration"
        "SearchByText" + "Battery"
        val nextPageToken = (task.result as TextSearchResponse).nextPageToken
        val places = (task.result as TextSearchResponse).places
        val resultBuilder = TextSearchResultBuilder()
        var nextPage: PageHandle? = null
        if (places != null) {
            resultBuilder.places = places
            // Status and page status are both set to 1 only on this path, where places are
            // present.
            resultBuilder.status = 1
            resultBuilder.pageStatus = 1
            // A next-page handle is created, and the request notified, only when the response has
            // a page token; otherwise nextPage stays null.
            if (nextPageToken != null) {
                val pageIndex = (task.result as TextSearchResponse).pageIndex
                nextPage = PageHandle(24)
                request.notifyNextPage()
            }
            resultBuilder.nextPage = nextPage
            resultBuilder.nextPageToken = nextPageToken
            resultBuilder.attributions = (task.result as TextSearchResponse).attributions
            resultBuilder.searchMeta = (task.result as TextSearchResponse).searchMeta
            return resultBuilder.build()
        }
        NullChecks.fail("Null places")
        return null
    }

    /**
     * Needs no setup when changes begin; onEndChanges does the work when they finish.
     */
    override fun onBeginChanges() {}

    companion object {
        /**
         * Both shared instances are created once, when the companion is initialized, and the same
         * objects are returned to every caller.
         */
        @JvmField
        val ROUTED_HANDLER = RoutedHandler(17)

        @JvmField
        val ROUTED_CALLBACK = RoutedCallback(17)
    }
}
