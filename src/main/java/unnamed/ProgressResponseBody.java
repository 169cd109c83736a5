/*
 * Response body wrapper that passes length, type and close to the real body. Reads go through an
 * exception-catching source that is given this wrapper.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody extends ResponseBody {
    public IOException ioError;
    public final ResponseBody real;
    public final RealByteSource source;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.real = responseBody;
        // The wrapped source is built once here, so every call to source() returns the same
        // buffered instance.
        this.source = new RealByteSource(new ExceptionCatchingSource(this, responseBody.source()));
    }

    @Override
    public final long contentLength() {
        return this.real.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.real.contentType();
    }

    @Override
    public final BufferedByteSource source() {
        return this.source;
    }

    @Override
    public final void close() {
        this.real.close();
    }
}
