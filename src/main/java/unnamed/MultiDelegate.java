/*
 * Bundles many unrelated callback and adapter roles into one class. Behavior depends on the object
 * in delegate, which each constructor stores together with a kind code. Most methods cast delegate
 * to the type they expect, so a method works only on an instance built for that role. The
 * ByteBuffer reads need kind 9, the protobuf writes need kind 5, rewind and cleanup need kind 14,
 * and resolve and toString branch on kind directly. setThreadValue and the static broadcast
 * methods walk the shared LoggerHolder.loggers list instead of using this instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.node.SortedSet;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import kotlin.Result;
import kotlin.Unit;

import okhttp3.ResponseBody;

public final class MultiDelegate implements InsetsListener, ResponseCallback, StreamRewinder, DataEncoder, ConfigurationProvider, ObjectFactory, ByteReader, RequestSerializer, ValueConverter, InstanceProvider, ViewCommand, ItemProvider2, CredentialCallback, CrashHandler, MeasurementEventListener {
    public static volatile MultiDelegate instance;
    /**
     * Records which role this instance plays. Only the int constructor, resolve and toString read
     * it.
     */
    public final int kind;
    // The delegate's type depends on kind.
    public final Object delegate;

    /**
     * Kind 18 gets a BoundedCache of 500 and kind 4 an empty ArrayDeque used by recycle. Kind 10
     * gets a SortedSet used by addNode, removeNode and toString, and kind 25 a ThreadLocal used by
     * setThreadValue. Any other kind gets a HashSet.
     */
    public MultiDelegate(int _kind) {
        this.kind = _kind;
        switch (_kind) {
            default:
                this.delegate = new HashSet<>();
                break;
            case 18:
                this.delegate = new BoundedCache(500L);
                break;
            case 4:
                this.delegate = new ArrayDeque<>(0);
                break;
            case 10:
                this.delegate = new SortedSet<>(HelperUtils.sharedBuffer);
                break;
            case 25:
                this.delegate = new ThreadLocal<>();
                break;
        }
    }

    /**
     * Kind 14 wraps the stream in a buffered stream and marks it with a 5242880-byte (5 MiB)
     * limit. rewind can then reset to the start as long as no more than that many bytes have been
     * read since.
     */
    public MultiDelegate(InputStream inputStream, BufferPool pool) {
        this.kind = 14;
        this.delegate = new com.bumptech.glide.load.resource.bitmap.a(inputStream, pool);
        ((com.bumptech.glide.load.resource.bitmap.a) this.delegate).mark(5242880);
    }

    /**
     * Kind 5 links the protobuf output back to this wrapper through output.a. writeGroup later
     * hands that link to the schema, so nested fields are written through the same wrapper.
     */
    public MultiDelegate(com.google.protobuf.l output) {
        this.kind = 5;
        Charset charset = ProtoCharsets.defaultCharset;
        this.delegate = output;
        output.a = this;
    }

    /**
     * Stores any delegate with a caller-chosen kind, so the caller must pair them correctly for
     * later casts to succeed.
     */
    public MultiDelegate(Object _delegate, int _kind) {
        this.kind = _kind;
        this.delegate = _delegate;
    }

    public MultiDelegate(Executor _delegate, ConfigurableHelper _sharedBuffer) {
        this.kind = 2;
        this.delegate = _delegate;
    }

    /**
     * Kind 9 sets the buffer to big-endian before any read is made through this wrapper.
     */
    public MultiDelegate(ByteBuffer _sharedBuffer) {
        this.kind = 9;
        this.delegate = _sharedBuffer;
        _sharedBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 26 builds one FloatSpec per entry of chunkLengths, all sharing chunkSize, which get(i)
     * returns by index. Three lengths give three specs.
     */
    public MultiDelegate(float chunkSize, ValueVector chunkLengths) {
        this.kind = 26;
        int count = chunkLengths.size();
        FloatSpec[] chunkLengthsInCodePoints = new FloatSpec[count];
        for (int i = 0; i < count; i++) {
            chunkLengthsInCodePoints[i] = new FloatSpec(chunkSize, chunkLengths.get(i));
        }
        this.delegate = chunkLengthsInCodePoints;
    }

    public static void broadcastF(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastF(obs);
        }
    }

    public static void broadcastG() {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            logger.getClass();
            broadcastG();
        }
    }

    public static void broadcastH(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastH(obs);
        }
    }

    public static void broadcastI(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastI(obs);
        }
    }

    public static void broadcastL(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastL(obs);
        }
    }

    public static void broadcastR() {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            logger.getClass();
            broadcastR();
        }
    }

    public static void broadcastS(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastS(obs);
        }
    }

    public static void broadcastT() {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            logger.getClass();
            broadcastT();
        }
    }

    public static void broadcastU(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastU(obs);
        }
    }

    public static void broadcastV(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastV(obs);
        }
    }

    public static void broadcastW(Object... objects) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            Object[] obs = Arrays.copyOf(objects, objects.length);
            logger.getClass();
            broadcastW(obs);
        }
    }

    /**
     * Synchronizes on the handler, so concurrent uncaught exceptions are handled one at a time.
     * The task is submitted with the capture timestamp, and this thread blocks in
     * TaskAwaiter.await until it ends. A timeout and any other failure are logged rather than
     * rethrown.
     */
    public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.a settings, Thread thread, Throwable throwable) {
        com.google.firebase.crashlytics.internal.common.a handler = (com.google.firebase.crashlytics.internal.common.a) this.delegate;
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is only written when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadChecks.checkThread();
            long timestamp = System.currentTimeMillis();
            Task task = handler.e.a.e(new UncaughtExceptionTask(handler, timestamp, throwable, thread, settings));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e1) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1);
            }
        }
    }

    /**
     * Clears key and value before returning the entry to the deque, so a pooled entry holds no old
     * objects. The method is synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.key = null;
        entry.value = null;
        ((ArrayDeque<PoolEntry>) this.delegate).offer(entry);
    }

    /**
     * Calls ThrowHelper.throwIllegalState for a node whose A() is false before removing it.
     * Returns whether the set held the node.
     */
    public boolean removeNode(androidx.compose.ui.node.g node) {
        if (!node.A()) {
            ThrowHelper.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedSet) this.delegate).remove(node);
    }

    /**
     * Clears the child's animation before removal. When getChildAt returns null, removeViewAt is
     * still called with the same offset.
     */
    public void removeChildAt(int offset) {
        RecyclerView rv = (RecyclerView) this.delegate;
        View view = rv.getChildAt(offset);
        if (view != null) {
            rv.r(view);
            view.clearAnimation();
        }
        rv.removeViewAt(offset);
    }

    /**
     * Sets name on the ThreadLocal delegate of every registered logger, not on this instance. Each
     * logger must have been built with kind 25, or the cast throws.
     */
    public void setThreadValue(String name) {
        for (MultiDelegate logger : LoggerHolder.loggers) {
            ((ThreadLocal) logger.delegate).set(name);
        }
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((com.google.protobuf.l) this.delegate).l(fieldNumber, value);
    }

    /**
     * Writes a group: fieldNumber with wire type 3 (protobuf start-group), then the message body
     * through the schema, then fieldNumber with wire type 4 (end-group).
     */
    public void writeGroup(int fieldNumber, Object value, WriteSchema schema) throws IOException {
        com.google.protobuf.l output = (com.google.protobuf.l) this.delegate;
        ProtoMessage message = (ProtoMessage) value;
        output.x(fieldNumber, 3);
        schema.writeTo(message, output.a);
        output.x(fieldNumber, 4);
    }

    /**
     * The target index is one below the current item of the view passed in. However, e is called
     * on the pager held by the delegate, and only when its flag r is set. The method returns true
     * either way. With current item 2, e gets 1 and true.
     */
    @Override
    public boolean perform(View view) {
        ViewPager2 vp2 = (ViewPager2) view;
        Refreshable att = (Refreshable) this.delegate;
        int previous = vp2.getCurrentItem() - 1;
        ViewPager2 vp = (ViewPager2) att.pager;
        if (vp.r) {
            vp.e(previous, true);
        }
        return true;
    }

    /**
     * Builds a new LoadJob on every call from the executors, listeners and pool in the config;
     * nothing is cached.
     */
    @Override
    public Object create() {
        JobFactoryConfig config = (JobFactoryConfig) this.delegate;
        return new LoadJob((WorkExecutor) config.diskExecutor, (WorkExecutor) config.sourceExecutor,
                (WorkExecutor) config.unlimitedExecutor, (WorkExecutor) config.animationExecutor,
                (com.bumptech.glide.load.engine.c) config.jobListener,
                (com.bumptech.glide.load.engine.c) config.resourceListener, (JobPool) config.pool);
    }

    @Override
    public void cleanup() {
        ((com.bumptech.glide.load.resource.bitmap.a) this.delegate).g();
    }

    /**
     * Combines two bytes big-endian. Java evaluates the left operand first, so the first byte read
     * becomes the high byte. Bytes 0x12 then 0x34 give 0x1234, which is 4660. An end-of-file from
     * either read propagates.
     */
    @Override
    public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        return (this.readUnsignedByte() << 8) | this.readUnsignedByte();
    }

    /**
     * A RemoteException from the proxy goes to CoroutineErrors.handle instead of propagating.
     */
    @Override
    public void onEvent(String s, String s1, Bundle bundle, long timestampSeconds) {
        try {
            ((EventListenerProxy) this.delegate).onEvent(s, s1, bundle, timestampSeconds);
        } catch (RemoteException e) {
            CoroutineErrors.handle(e);
        }
    }

    /**
     * A null from the inner converter becomes Optional.empty; any other value is wrapped.
     */
    @Override
    public Object convert(Object inputData) {
        ResponseBody rb = (ResponseBody) inputData;
        return Optional.ofNullable(((ValueConverter) this.delegate).convert(rb));
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        ((CallFuture) this.delegate).completeExceptionally(throwable);
    }

    /**
     * Creates a new EventStoreOpenHelper on each call. It uses the context from the wrapped
     * provider, the fixed database name and EventStoreOpenHelper.SCHEMA_VERSION.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.delegate).get();
        int version = Integer.valueOf(EventStoreOpenHelper.SCHEMA_VERSION);
        return new EventStoreOpenHelper(context, "com.google.android.datatransport.events", version);
    }

    /**
     * Picks interceptor lists for the operation name found in the context's attributes. It takes
     * the list registered for that operation, or the defaults list if none is registered. When a
     * global list exists, it is combined with LocaleUtils.plus, with the global list passed first.
     * Kind 16 reads the table from one client type; every other kind reads it from another.
     */
    @Override
    public Object resolve(ResolutionContext featureID) {
        switch (this.kind) {
            case 16:
                String f = (String) HelperUtils.getAttribute(featureID.attributes, ContextKeys.operationName);
                ServiceInterceptors interceptors = ((aws.sdk.kotlin.services.kinesis.a) this.delegate).o;
                Object serviceConfig = interceptors.byOperation.get(f);
                List serviceConfigData = (List) (serviceConfig == null ? interceptors.defaults : serviceConfig);
                List c = interceptors.global;
                return c != null ? LocaleUtils.plus(c, serviceConfigData) : serviceConfigData;
            default:
                String k = (String) HelperUtils.getAttribute(featureID.attributes, ContextKeys.operationName);
                InterceptorTable lanes = ((aws.sdk.kotlin.runtime.auth.credentials.internal.signin.b) this.delegate).q;
                Map m = (Map) lanes.byOperation;
                Object l = m.get(k);
                List stackLane = l == null ? (List) lanes.defaults : (List) l;
                List globalLane = (List) lanes.global;
                return globalLane != null ? LocaleUtils.plus(globalLane, stackLane) : stackLane;
        }
    }

    /**
     * Resets the buffered stream to the mark set by the kind 14 constructor and returns it, so the
     * caller reads from the start again.
     */
    @Override
    public Object rewind() {
        com.bumptech.glide.load.resource.bitmap.a buffered = (com.bumptech.glide.load.resource.bitmap.a) this.delegate;
        buffered.reset();
        return buffered;
    }

    /**
     * Completes the future with the response; onFailure completes the same future exceptionally.
     */
    @Override
    public void onResponse(ApiCall call, RetrofitResponse result) {
        ((CallFuture) this.delegate).complete(result);
    }

    /**
     * Copies the whole stream into file through a 65536-byte (64 KiB) buffer borrowed from the
     * pool. The finally block closes the file and returns the buffer even when a read or write
     * fails. Returns true only when every chunk was written and close succeeded. An IOException
     * leaves the result false and is logged at debug level.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions option) {
        InputStream inputStream = (InputStream) data;
        BufferPool pool = (BufferPool) this.delegate;
        byte[] arr1 = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int i = inputStream.read(arr1);
                // A return of -1 from read marks end of stream and ends the copy loop.
                if (i == -1) {
                    break;
                }
                fos.write(arr1, 0, i);
            }
            fos.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            pool.put(arr1);
        }
        return success;
    }

    /**
     * Uses byteOffset as the maximum count, copies that many bytes into the start of bytes and
     * advances the buffer. With 10 bytes left and a request of 4, it returns 4 and leaves 6. It
     * returns -1 when lengthToRead is zero, which happens when the buffer is drained and also when
     * byteOffset is 0.
     */
    @Override
    public int read(byte[] bytes, int byteOffset) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int lengthToRead = Math.min(byteOffset, byteBuffer.remaining());
        if (lengthToRead == 0) {
            return -1;
        }
        byteBuffer.get(bytes, 0, lengthToRead);
        return lengthToRead;
    }

    /**
     * Throws the end-of-file exception when nothing is left. Otherwise it masks with 255, so a
     * byte of 0xFF returns 255 rather than -1.
     */
    @Override
    public short readUnsignedByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Keeps the insets only when the bar fits system windows, and otherwise stores null. Only on a
     * change does it update g, allow drawing when w is set and the top inset is positive, and
     * request layout. The original insets are returned either way.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        AppBarLayout abl = (AppBarLayout) this.delegate;
        InsetsSnapshot compatInsets = abl.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(abl.g, compatInsets)) {
            abl.g = compatInsets;
            abl.setWillNotDraw(!(abl.w != null && abl.getTopInset() > 0));
            abl.requestLayout();
        }
        return insets;
    }

    /**
     * The request accepts JSON with identity encoding. The delegate string goes into the
     * Authorization header unchanged, and the header is omitted when the string is null. The unit
     * argument is only checked for null through getClass.
     */
    @Override
    public RequestBuilder serialize(OperationContext2 execution, Object unit) {
        ((Unit) unit).getClass();
        RequestBuilder hrb = new RequestBuilder();
        aws.smithy.kotlin.runtime.net.url.d url = hrb.url.d;
        aws.smithy.kotlin.runtime.http.request.a.c(hrb, "Accept", "application/json");
        aws.smithy.kotlin.runtime.http.request.a.c(hrb, "Accept-Encoding", "identity");
        String sessionToken = (String) this.delegate;
        if (sessionToken != null) {
            aws.smithy.kotlin.runtime.http.request.a.c(hrb, "Authorization", sessionToken);
        }
        return hrb;
    }

    /**
     * Applies the same attached-node check as removeNode, then adds the node to the set.
     */
    public void addNode(androidx.compose.ui.node.g node) {
        if (!node.A()) {
            ThrowHelper.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((SortedSet) this.delegate).add(node);
    }

    /**
     * Clamps to the bytes remaining, so the int cast cannot overflow. With 10 bytes remaining,
     * skip(25) advances 10 and returns 10.
     */
    @Override
    public long skip(long value) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        int toSkip = (int) Math.min((long) byteBuffer.remaining(), value);
        ((Buffer) byteBuffer).position(byteBuffer.position() + toSkip);
        return (long) toSkip;
    }

    /**
     * Only kind 10 prints the sorted set's contents; every other kind uses Object's default
     * toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                return ((SortedSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Hides the view (8 is View.GONE) only while it still has a parent, then calls dismiss on the
     * snackbar with 0.
     */
    public void hideAndReset(View ignoredView) {
        if (ignoredView.getParent() != null) {
            ignoredView.setVisibility(8);
        }
        ((BaseSnackbar) this.delegate).dismiss(0);
    }

    /**
     * Resumes with a failure only while the continuation's state is still IncompleteState, so a
     * late or repeated callback does not resume it again.
     */
    public void resumeWithException(Object value) {
        GetCredentialException exception = (GetCredentialException) value;
        exception.getClass();
        PendingContinuation continuation = (PendingContinuation) this.delegate;
        if (continuation.getState() instanceof IncompleteState) {
            ResultCompanion resultCompanion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(new Result.Failure(exception)));
        }
    }

    /**
     * Applies the same IncompleteState guard as resumeWithException, but resumes with the
     * credential result as a success.
     */
    public void resumeWithValue(Object value) {
        CredentialResult result = (CredentialResult) value;
        result.getClass();
        PendingContinuation continuation = (PendingContinuation) this.delegate;
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Returns the i-th spec built by the kind 26 constructor; an out-of-range i throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public FloatAnimation get(int i) {
        return ((FloatSpec[]) this.delegate)[i];
    }
}
