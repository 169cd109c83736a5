/*
 * Gathers unrelated static helpers in the companion of an abstract result callback: bitmap size
 * accounting and decode logging, pooled stream reading, argument, state and thread checks, SQLite
 * table setup and file permissions, bridges from blocking code and ListenableFuture to coroutines,
 * 304 response building and error-body parsing. The only field any helper assigns is mainHandler,
 * created lazily under double-checked locking; the other companion fields are constants and shared
 * arrays. logDecodedBitmap relies on getBytesPerPixel and getBitmapByteSize, awaitListenableFuture
 * on getUninterruptibly, and runBlockingDefault on runBlockingInContext. validateTableSchema may
 * run CREATE and extra statements through execSQL, so the database must accept writes.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import aws.sdk.kotlin.runtime.auth.credentials.internal.ssooidc.model.InvalidRequestException

import com.google.android.gms.internal.measurement.zzby
import com.google.android.gms.internal.measurement.zzcd
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.PropertyReference1Impl

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BitmapUtils
    : ResultCallback {

    // Receives the value when the operation completes normally; subclasses decide what to do with
    // it.
    abstract fun onSuccess(result: SuccessValue)

    // Receives the failure instead of onSuccess; the Throwable is whatever the caller reports.
    abstract fun onError(status: Throwable)

    companion object {
        // Volatile so that a Handler published inside the synchronized block in getMainHandler is
        // seen fully built by threads that read it without the lock.
        @Volatile
        var mainHandler: Handler? = null

        // Lowercase hex digits indexed by nibble value, so index 10 gives 'a' and index 15 gives
        // 'f'.
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        // One 64-char array held by the companion and shared by every caller, so its contents are
        // not per call.
        val charBuffer = CharArray(64)

        // Shared empty array, so callers needing a zero-length continuation array do not allocate
        // one each time.
        val EMPTY_CONTINUATIONS = arrayOf<Continuation<*>>()

        val SECURITY_LEVEL_KEY = AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel")

        val CLIENT_EAG_ATTRS_KEY = AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs")

        val INDEXED_ACTION = IndexedAction(21)

        // Looks only at the toolbar's direct children, not nested views; TextUtils.equals compares
        // character content and treats two nulls as equal. Returns an empty list when nothing
        // matches.
        fun findTextViewsWithText(toolbar: MaterialToolbar, text: CharSequence): ArrayList<View> {
            val results = ArrayList<View>()

            for (i in 0..toolbar.childCount - 1) {
                val child: View = toolbar.getChildAt(i)
                if (child is TextView
                    && TextUtils.equals((child as TextView).getText(), text)
                ) {
                    results.add(child)
                }
            }

            return results
        }

        // Double-checked lazy init: the unlocked null check keeps the common path lock-free, and
        // the second check inside the lock stops two racing threads from each creating a Handler.
        fun getMainHandler(): Handler? {
            if (mainHandler == null) {
                synchronized(
                    BitmapUtils::class.java,
                    {
                        if (mainHandler == null) {
                            mainHandler = Handler(Looper.getMainLooper())
                        }
                        // Non-local return out of the inline synchronized block, so the value read
                        // while holding the lock is returned directly.
                        return mainHandler
                    })
            }

            return mainHandler;
        }

        // Keeps waiting on the future through interrupts instead of giving up, and records that an
        // interrupt happened. ExecutionException and cancellation from get() still pass through to
        // the caller.
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted: Boolean = false

            try {
                while (true)
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
            } finally {
                if (interrupted) {
                    // Restores the interrupt flag cleared by the caught InterruptedException, so
                    // code further up the stack still sees the thread as interrupted.
                    Thread.currentThread().interrupt()
                }

            }
        }

        // Multiply-by-31 accumulation with the running hash first: combineHash(5, 2) = 2 * 31 + 5
        // = 67.
        fun combineHash(chunkHash: Int, currentHash: Int): Int {
            return currentHash * 31 + chunkHash
        }

        fun hashWith(currentHash: Int, next: Any?): Int {
            // A null element adds 0, so hashWith(2, null) = 62 and nulls can still be folded into
            // the hash.
            val nextHash: Int = if (next == null) 0 else next.hashCode()
            return combineHash(nextHash, currentHash)
        }

        // Reads the stream to its end in chunks into a pool-backed output stream, then returns a
        // byte array of exactly the bytes read. size only seeds the output stream, so a smaller or
        // larger stream still reads fully.
        fun readAllBytesPooled(inputStream: InputStream, size: Int, pool: ByteArrayPool): ByteArray {
            val baos: PooledByteArrayOutputStream = PooledByteArrayOutputStream(pool, size)
            var chunk: ByteArray? = null

            try {
                // Borrows a 1024-byte (8 * 128) scratch buffer from the pool; it goes back to the
                // pool in the finally block.
                chunk = pool.get(8 * 128) // Manual alloc of 1024

                while (true) {
                    val read: Int = inputStream.read(chunk)
                    if (read == -1) {
                        // The return value is computed here, before the finally block closes baos
                        // and hands the chunk back to the pool.
                        return baos.toByteArray();
                    } else baos.write(chunk, 0, read);
                }
            } finally {
                try {
                    // The input stream is always closed, even after a read error; a failure to
                    // close is only logged, so it cannot hide the result or the original
                    // exception.
                    inputStream.close();
                } catch (exception: IOException) {
                    Logger.warn("Error occurred when closing InputStream");
                }

                pool.release(chunk);
                baos.close();
            }
        }

        fun isValidDimensions(width: Int, height: Int): Boolean {
            // Each side must be positive or exactly Int.MIN_VALUE: (100, Int.MIN_VALUE) passes,
            // while (0, 10) and (-1, 10) fail.
            return (width > 0 || width == Int.MIN_VALUE) && (height > 0 || height == Int.MIN_VALUE)
        }

        // Logs one debug line comparing source and decoded size. The raw size uses the decoded
        // bitmap's config, so both sides use the same bytes per pixel: raw 200x100 ARGB_8888 is
        // 80000 bytes, decoded 100x50 is 20000, and the true cost is -60000.
        fun logDecodedBitmap(tag: String, extra: String?, bitmap: Bitmap, rawWidth: Int, rawHeight: Int) {
            val config: Bitmap.Config? = bitmap.getConfig()
            val rawCalculatedSize: Int = rawWidth * rawHeight * getBytesPerPixel(config)
            val bitmapWidth: Int = bitmap.width
            val bitmapHeight: Int = bitmap.height
            val decodedBytes: Int = bitmapWidth * bitmapHeight * getBytesPerPixel(bitmap.getConfig())
            // Can be larger than decodedBytes when the bitmap's buffer was reused from a pool; the
            // difference becomes overhead and is logged only when positive.
            val actualAllocatedBytes: Int = getBitmapByteSize(bitmap)
            val costDelta: Int = decodedBytes - rawCalculatedSize
            val overhead: Int = actualAllocatedBytes - decodedBytes

            val identityHash: Int = System.identityHashCode(bitmap)

            val scalingType: String
            val rawPixels: Int = rawWidth * rawHeight
            val decodedPixels: Int = bitmap.width * bitmap.height
            // Compares total pixel counts, not each side, so a 200x100 source decoded to 100x200
            // is reported as "no scaling".
            scalingType = if (decodedPixels > rawPixels) "upscaled" else if (decodedPixels < rawPixels) "downscaled" else "no scaling"

            var strategyLog = ""
            // The strategy suffix appears only when extra is non-null; otherwise it stays empty.
            if (extra != null) {
                strategyLog = ToStringHelper.concat(" (Strategy: ", extra, ")")
            }

            var overheadLog: String = ""
            if (overhead > 0) {
                overheadLog = ToStringHelper.surroundNumber(overhead, " [Pooled: +", " bytes buffer overhead]")
            }

            val builder: StringBuilder = MiscHelpers.newBuilderWith(tag, " [Device: ")
            builder.append(Build.DEVICE).append("]: Decoded bitmap [")
                .append("ID: ").append(identityHash).append("] ")
                .append(scalingType).append(strategyLog)
                .append(" from [").append(rawWidth)
            ToStringHelper.appendDimensions(builder, "x", rawHeight, "] (", rawCalculatedSize)

            Log.d(
                "GlideMemoryTracking",
                builder
                    .append(" bytes) to [").append(bitmap.width).append("x").append(bitmap.height)
                    .append("] (").append(decodedBytes).append(" bytes). True cost: ")
                    .append(costDelta).append(" bytes")
                    .append(overheadLog)
                    .toString()
            )
        }

        // An argument that is already a java.util.ArrayList goes to the bundle as that same
        // object, not a copy; any other List is copied into a new ArrayList first, because the
        // Bundle call takes only ArrayList.
        fun putParcelableList(bundle: Bundle, key: String?, values: List<Parcelable>) {
            val arrayList: java.util.ArrayList<Parcelable?>
            if (values is java.util.ArrayList) {
                arrayList = values as java.util.ArrayList<Parcelable?>
            } else {
                arrayList = java.util.ArrayList<Parcelable?>(values)
            }

            bundle.putParcelableArrayList(key, arrayList)
        }

        // Same rule as putParcelableList: an existing java.util.ArrayList is passed through
        // unchanged, and other lists are copied.
        fun putStringList(bundle: Bundle, key: String?, values: List<String>) {
            val arrayList: java.util.ArrayList<String?>
            if (values is java.util.ArrayList) {
                arrayList = values as java.util.ArrayList<String?>
            } else {
                arrayList = java.util.ArrayList<String?>(values)
            }

            bundle.putStringArrayList(key, arrayList)
        }

        // Runs block on the calling thread and blocks until it finishes, returning its result or
        // throwing its failure. When the context has no interceptor, the thread's event loop from
        // ThreadLocalHolder is added to it. Otherwise the loop only comes from the thread-local,
        // if one is set there.
        fun runBlockingInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            val contextInteractive: Boolean = context[ContinuationInterceptor.Key] == null
            val eventLoop: EventLoop?
            val finalContext: CoroutineContext
            if (contextInteractive) {
                eventLoop = ThreadLocalHolder.getEventLoop()
                finalContext =
                    ContextCombiner.newContext(
                        EmptyCoroutineContext.INSTANCE,
                        context
                            .plus(eventLoop),
                        true
                    )
            } else {
                eventLoop = ThreadLocalHolder.threadLocal.get() as EventLoop?
                finalContext = ContextCombiner.newContext(EmptyCoroutineContext.INSTANCE, context, true)
            }

            val dispatcher: CoroutineDispatcher = DispatcherHolder.dispatcher
            // Adds the default dispatcher only when the merged context still has no interceptor,
            // so one supplied by the caller or the event loop takes precedence.
            val effectiveContext: CoroutineContext =
                if (finalContext != dispatcher && finalContext[ContinuationInterceptor.Key] == null) finalContext.plus(
                    dispatcher
                ) else finalContext
            val coro = BlockingCoroutine<Any?>(effectiveContext, Thread.currentThread(), eventLoop)
            // Starts the coroutine right away with DEFAULT start; it is both the receiver and the
            // completion for block.
            CoroutineStart.DEFAULT.invoke(block, coro, coro)
            val loop: EventLoop? = coro.eventLoop
            if (loop != null) {
                EventLoop.unitCount
                // Raises the loop's use count before waiting; the finally block lowers it again on
                // every exit path, including exceptions, so the counts stay paired.
                loop.incrementUseCount(false)
            }

            var nsl: Long
            try {
                while (true) {
                    nsl =
                        if (loop != null) loop.processNextEventTime() else Long.Companion.MAX_VALUE
                    if (coro.isCompleted()) {
                        val result: Any? = StateUnboxer.unbox(coro.getState())
                        // The state is unboxed first; a CompletedExceptionally state becomes a
                        // throw of its cause, and any other state is returned as the result.
                        return if (result is CompletedExceptionally) throw result.cause else result
                    }

                    LockSupport.parkNanos(coro, nsl)
                    if (Thread.interrupted()) {
                        // An interrupt cancels the coroutine but does not leave the loop; waiting
                        // continues until the coroutine reaches its completed state.
                        coro.cancelWithException(InterruptedException())
                    }
                }
            } finally {
                if (loop != null) {
                    EventLoop.unitCount
                    loop.decrementUseCount(false)
                }
            }
        }

        // Same as runBlockingInContext with an empty context, so the event loop path is taken.
        fun runBlockingDefault(block: suspend CoroutineScope.() -> Any?): Any? {
            val context = EmptyCoroutineContext.INSTANCE
            return runBlockingInContext(context, block)
        }

        // Checks positivity first, then order: (0, 5) fails the first check and (3, 2) fails the
        // second, while (2, 2) passes.
        fun checkLineRange(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                LineChecks.fail(
                    "both minLines " + minLines + " and maxLines " + maxLines + " must be " +
                            "greater than zero"
                )
            }

            if (minLines > maxLines) {
                LineChecks.fail(
                    "minLines " + minLines
                            + " must be less than or equal to maxLines " + maxLines
                )
            }
        }

        // Makes sure the table exists, creating it with tableCreate if needed, then checks its
        // columns against the comma-separated list in columns. A missing required column is logged
        // as an error and rethrown as SQLiteException. Columns that are still missing and listed
        // in additionalColumns get their paired statement run.
        fun validateTableSchema(
            monitor: DatabaseMonitor?,
            db: SQLiteDatabase,
            tableName: String,
            tableCreate: String,
            columns: String,
            additionalColumns: Array<String>?
        ) {
            // Without a monitor there is nowhere to log, so it reports through Preconditions2 and
            // does nothing else.
            if (monitor == null) {
                Preconditions2.fail("Monitor must not be null")
                return
            }

            var cursor: Cursor? = null

            try {
                var tableExists: Boolean = false
                var errorChecking: Boolean = false
                try {
                    val sqlmaster = "SQLITE_MASTER"
                    val tablePredicate = "name=?"
                    val tablePredicateArgs = arrayOf<String?>(tableName)
                    val cols = arrayOf<String?>("name")
                    // Looks up the table by exact name in SQLITE_MASTER; moveToFirst is true only
                    // if a matching row came back.
                    cursor = db.query(sqlmaster, cols, tablePredicate, tablePredicateArgs, null, null, null)
                    tableExists = cursor.moveToFirst()
                } catch (exception: SQLiteException) {
                    monitor.warnings.logTaggedValue(tableName, "Error querying for table", exception)
                    errorChecking = true
                }

                cursor?.close()

                // A failed lookup is treated the same as a missing table, so tableCreate runs in
                // either case.
                if (errorChecking || !tableExists) {
                    db.execSQL(tableCreate)
                }

                // dropLastWhile removes the trailing empty entry left by a trailing comma, so
                // "a,b," gives [a, b]. Names are not trimmed, so "a, b" looks for " b".
                val schemaExpectedList: Array<String> = columns.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                try {
                    val misingSchemaColumns = HashSet<String?>()
                    val dummySelect = "SELECT * FROM $tableName LIMIT 0"
                    // LIMIT 0 returns no rows but still reports the table's column names, which
                    // fill the set.
                    db.rawQuery(dummySelect, null).use { table ->
                        Collections.addAll(misingSchemaColumns, *table.columnNames)
                    }

                    for (column in schemaExpectedList) {
                        // Despite its name, the set starts with the columns the table actually
                        // has; each required column is removed from it, and one that is not there
                        // throws.
                        if (!misingSchemaColumns.remove(column)) {
                            throw SQLiteException(
                                "Table " + tableName + " is missing required column: " + column
                            )
                        }
                    }

                    if (additionalColumns != null) {
                        var i = 0
                        // additionalColumns is read in pairs: the column name at i and the
                        // statement to run at i + 1 when that column is absent. Present columns
                        // are removed from the set either way.
                        while (i < additionalColumns.size) {
                            if (!misingSchemaColumns.remove(additionalColumns[i])) {
                                db.execSQL(additionalColumns[i + 1])
                            }
                            i += 2
                        }
                    }

                    // Whatever is left after both passes is a column nobody asked for; it is
                    // logged as a warning, not treated as an error.
                    if (!misingSchemaColumns.isEmpty()) {
                        monitor.warnings.logTaggedValue(tableName, "Table has extra columns. table, columns", TextUtils.join(", ", misingSchemaColumns))
                    }
                } catch (handledException: SQLiteException
                ) {
                    monitor.errors.logTagged(tableName, "Failed to verify columns on table that was just created")
                    throw handledException
                }
            } finally {
                cursor?.close()
            }
        }

        // Removes read and write permission for everyone, then gives them back to the owner only.
        // The order matters: clearing after granting would also take access away from the owner.
        // Each failed step is logged, and the remaining steps still run.
        fun restrictDatabasePermissions(monitor: DatabaseMonitor?, db: SQLiteDatabase) {
            if (monitor == null) {
                Preconditions2.fail("Monitor must not be null")
                return
            }

            val monitorHandler: LogChannel = monitor.warnings
            zzby.zza()
            val dbPermission = File(db.path)
            val flag: Int = zzcd.zza

            if (!dbPermission.setReadable(false, false)) {
                monitorHandler.log("Failed to turn off database read permission")
            }

            if (!dbPermission.setWritable(false, false)) {
                monitorHandler.log("Failed to turn off database write permission")
            }

            if (!dbPermission.setReadable(true, true)) {
                monitorHandler.log("Failed to turn on database read permission for owner")
            }

            if (!dbPermission.setWritable(true, true)) {
                monitorHandler.log("Failed to turn on database write permission for owner")
            }
        }

        // Takes the current fontScale and uses the source that FontScaleLookup returns for it, or
        // a FixedFontScaleSource for that value when the lookup gives null, so the source is never
        // null.
        fun createDensityInfo(context: Context): DensityInfo {
            val factory: Float = context.getResources().getConfiguration().fontScale
            var fontScaleSource: FontScaleSource? = FontScaleLookup.lookup(factory)
            if (fontScaleSource == null) {
                fontScaleSource = FixedFontScaleSource(factory)
            }

            return DensityInfo(context.getResources().getDisplayMetrics().density, factory, fontScaleSource)
        }

        fun createEmptyInstance(): EmptyInstance {
            return EmptyInstance(null)
        }

        fun <Src, Dest> collectionView(
            elements: Collection<Src>,
            transform: Function1<Src, Dest>,
            reverseTransform: Function1<Dest, Src>
        ): CollectionView<Src, Dest> {
            return CollectionView(elements, transform, reverseTransform)
        }

        // Unlike collectionView, the reverse transform may be null here.
        fun <Src, Dest> listView(
            elements: List<Src>,
            transform: Function1<Src, Dest>,
            reverseTransform: Function1<Dest, Src>?,
        ): TransformingList<Src, Dest> {
            return TransformingList(elements, transform, reverseTransform)
        }

        fun createUrlPropertyView(
            m: aws.smithy.kotlin.runtime.net.url.a,
            getHost: PropertyReference1Impl,
            setHost: Function1<Any?, Any?>,
            getPort: PropertyReference1Impl,
            setPort: Function1<Any?, Any?>
        ): aws.smithy.kotlin.runtime.collections.views.a {
            return aws.smithy.kotlin.runtime.collections.views.a(m, getHost, setHost, getPort, setPort)
        }

        // A thread without a Looper has a null myLooper and so fails this check too.
        fun ensureMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Preconditions2.fail("You must call this method on the main thread")
            }
        }

        // If the future is already done, its value is read right away without suspending, and an
        // ExecutionException is unwrapped so its cause is thrown. Otherwise the coroutine suspends
        // until the listener resumes it.
        suspend fun awaitListenableFuture(future: ListenableFuture<*>): Any? {
            try {
                if (future.isDone) {
                    return getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }

            // directExecutor makes the listener run on whichever thread completes the future, with
            // no extra hop.
            return suspendCancellableCoroutine<Any?> { cont ->
                future.addListener(
                    TaskRunnable3(future, 14, cont, false),
                    MoreExecutors.directExecutor()
                )
                // Runs a handler built from the future if the suspended coroutine is cancelled
                // before the future completes.
                cont.invokeOnCancellation(CancelSignalHandler(future, 2))
            }
        }

        // Kotlin's == checks for null before calling equals: two nulls are equal, and null against
        // a non-null value is not.
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            return a == b
        }

        fun checkArgumentWithMessage(errorMessage: String, expression: Boolean) {
            if (!expression) {
                Preconditions2.fail(errorMessage)
            }
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                ArgumentChecks.throwIllegal()
            }
        }

        // Throws IllegalStateException when the current thread's Looper differs from the
        // handler's, naming both threads, e.g. "Must be called on main thread, but got null
        // current looper." The capacity is only a size hint for the message.
        fun checkCalledOnLooper(expectedLooperHandler: Handler) {
            val selfLooper: Looper? = Looper.myLooper()
            if (selfLooper != expectedLooperHandler.getLooper()) {
                val selfLooperDesc: String = if (selfLooper != null) selfLooper.getThread().getName() else "null current looper"
                val handlerLooperDesc: String = expectedLooperHandler.getLooper().getThread().getName()
                val builder = StringBuilder(
                    35 + handlerLooperDesc.length + selfLooperDesc.length + 1
                )

                ToStringHelper.appendFive(
                    builder,
                    "Must be called on ",
                    handlerLooperDesc,
                    " thread, but got ",
                    selfLooperDesc
                )
                Logger2.appendText(builder, ".")
                throw IllegalStateException(builder.toString())
            }
        }

        fun checkOnMainThread() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Preconditions2.failWith("#008 Must be called on the main UI thread.")
            }
        }

        // TextUtils.isEmpty is true for both null and "", so both fail.
        fun checkNotEmpty(string: String?) {
            if (TextUtils.isEmpty(string)) {
                Preconditions2.fail("Given String is empty or null")
            }
        }

        fun checkNotEmptyWithMessage(string: String?, errorMessage: String) {
            if (TextUtils.isEmpty(string)) {
                Preconditions2.fail(errorMessage)
            }
        }

        // Threads without a Looper pass this check, because a null myLooper never equals the main
        // Looper.
        fun checkNotOnMainThread(errorMessage: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Preconditions2.failWith(errorMessage)
            }
        }

        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                Checks.fail("null reference")
            }
        }

        fun checkNotNullWithMessage(reference: Any?, errorMessage: String) {
            if (reference == null) {
                Checks.fail(errorMessage)
            }
        }

        fun checkStateWithMessage(errorMessage: String, expression: Boolean) {
            if (!expression) {
                Preconditions2.failWith(errorMessage)
            }
        }

        fun checkState(expression: Boolean) {
            if (!expression) {
                StateChecks.throwIllegalState()
            }
        }

        // Builds the exception from an optional response body. Fields are read until peek returns
        // null: "error" and "error_description" are stored as strings, "reason" becomes a kind,
        // and any other field is skipped. A null body gives an exception with all details unset.
        fun parseInvalidRequestException(
            opContext: OperationContext2,
            call: CancellableCall,
            body: ByteArray?,
        ): InvalidRequestException {
            val builder = DetailsBuilder()
            if (body != null) {
                val decoder = ViewModelFactory2(body)
                val errorField: FieldDescriptor =
                    FieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(arrayOf(NameElement("error"))))
                val errorDescriptionField: FieldDescriptor =
                    FieldDescriptor(VariantKey.STYLE_G, SetFactory.setOf(arrayOf(NameElement("error_description"))))
                val reasonField: FieldDescriptor =
                    FieldDescriptor(VariantKey.STYLE_B, SetFactory.setOf(arrayOf(NameElement("reason"))))
                val descriptors = SchemaBuilder(12)
                descriptors.add(errorField)
                descriptors.add(errorDescriptionField)
                descriptors.add(reasonField)
                val reader = MiscHelpers.createViewModel(descriptors, decoder)

                while (true) {
                    val index: Int? = reader.peek()
                    // Each field is matched by comparing the peeked index with its descriptor's
                    // cursor; the innermost branch handles the end of input or an unknown field.
                    if (index == null || index != errorField.cursor) {
                        if (index == null || index != errorDescriptionField.cursor) {
                            if (index == null || index != reasonField.cursor) {
                                if (index == null) {
                                    break
                                } else {
                                    reader.skip()
                                }
                            } else {
                                val kind: String = reader.readString()
                                // Four known reason strings map to fixed kinds; any other string
                                // is kept inside KmsUnknown, so "KMS_DisabledException" gives
                                // KmsDisabled.b and "Other" gives KmsUnknown("Other").
                                val resolvedKind: KmsErrorKind = when (kind) {
                                    "KMS_InvalidKeyUsageException" -> KmsInvalidKeyUsage.b
                                    "KMS_DisabledException" -> KmsDisabled.b
                                    "KMS_NotFoundException" -> KmsNotFound.b
                                    "KMS_InvalidStateException" -> KmsInvalidState.b
                                    else -> KmsUnknown(kind)
                                }

                                builder.reason = resolvedKind
                            }
                        } else {
                            builder.errorDescription = reader.readString()
                        }
                    } else {
                        builder.error = reader.readString()
                    }
                }
            }

            return InvalidRequestException(builder, null)
        }

        // start is always DEFAULT here, so the lazy branch is never taken. The coroutine starts at
        // once in the scope's context, and its result property is returned.
        fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?): Deferred<*>? {
            val context = EmptyCoroutineContext.INSTANCE
            val coroutine: DeferredCoroutine
            var result: Deferred<*>? = null
            val start: CoroutineStart = CoroutineStart.DEFAULT
            if (start.isLazy) {
                Logger2.fail(start, " start is not supported")
            } else {
                val ctx: CoroutineContext = ContextCombiner.combine(scope, context)
                coroutine = DeferredCoroutine(ctx)
                start.invoke(block, coroutine, coroutine)
                result = coroutine.result
            }

            return result
        }

        // A recycled bitmap throws right away, with its size and config in the message. Otherwise
        // getAllocationByteCount is used, and if that throws NullPointerException the size falls
        // back to height * rowBytes, e.g. 100 rows * 400 bytes = 40000.
        fun getBitmapByteSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled()) {
                throw IllegalStateException(
                    ("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.width + "x" + bitmap.height + "] "
                            + bitmap.getConfig())
                )
            }
            try {
                return bitmap.getAllocationByteCount()
            } catch (e: NullPointerException) {
            }

            return bitmap.getHeight() * bitmap.getRowBytes()
        }

        fun getBytesPerPixel(config: Bitmap.Config?): Int {
            var result: Int

            // A null config is counted as ARGB_8888 and so gives 4.
            var configVar = config ?: Bitmap.Config.ARGB_8888

            when (configVar) {
                Bitmap.Config.ALPHA_8 -> result = 1
                // RGB_565 and ARGB_4444 give 2, ALPHA_8 gives 1 and RGBA_F16 gives 8; every other
                // config, known or not, falls back to 4.
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> result = 2
                Bitmap.Config.RGBA_F16 -> result = 8
                else -> result = 4
            }

            return result
        }

        // Builds a 304 response. Without a cache entry it has no body and only the server headers.
        // With one, it carries the cached data and the server headers, plus any cached header
        // whose name the server did not send.
        fun createNotModifiedResponse(request: HttpRequest, responseTimestamp: Long, serverHeaders: List<Header>): CachedResponse {
            val cacheEntry = request.getCacheEntry()
            if (cacheEntry == null) {
                return CachedResponse(
                    304,
                    null,
                    true,
                    responseTimestamp,
                    serverHeaders
                )
            }

            // Header names are compared case-insensitively, so a server "ETag" hides a cached
            // "etag", while a cached "Date" is still added.
            val serverKeys: TreeSet<String> = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            if (!serverHeaders.isEmpty()) {
                for (header in serverHeaders) {
                    serverKeys.add(header.name)
                }
            }

            val mergeHeaders: ArrayList<Header> = ArrayList<Header>(serverHeaders)
            // headerList takes priority over headerMap. When headerList is non-null but empty,
            // headerMap is not consulted and no cached headers are added.
            if (cacheEntry.headerList != null) {
                if (!cacheEntry.headerList!!.isEmpty()) {
                    for (cachedHeader in cacheEntry.headerList!!) {
                        if (!serverKeys.contains(cachedHeader.name)) {
                            mergeHeaders.add(cachedHeader)
                        }
                    }
                }
            } else if (!cacheEntry.headerMap.isEmpty()) {
                for ((key, value) in cacheEntry.headerMap) {
                    if (!serverKeys.contains(key)) {
                        mergeHeaders.add(Header(key, value))
                    }
                }
            }

            val result: CachedResponse = CachedResponse(
                304,
                cacheEntry.data,
                true,
                responseTimestamp,
                mergeHeaders
            )

            return result
        }

        // Keeps the non-null elements in their original order; the list starts at the input size,
        // so it never needs to grow.
        fun filterNonNull(collection: Collection<Any?>): ArrayList<Any> {
            val result = ArrayList<Any>(collection.size)

            for (element in collection) {
                if (element != null) {
                    result.add(element)
                }
            }

            return result
        }
    }

}
