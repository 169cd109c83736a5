/*
 * A Glide data fetcher that downloads an image URL through OkHttp. loadData builds a request from
 * the URL and its headers, stores the result callback and enqueues the call with itself as the
 * OkHttp callback. The response or failure is then passed to that callback on OkHttp's thread.
 * cleanup closes the stream and body and drops the callback, and cancel aborts the call if one was
 * started.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpFetcher implements StreamFetcher, Callback {
    public final Call.Factory client;
    public final ImageUrl url;
    public SizedInputStream stream;
    public ResponseBody responseBody;
    public FetchCallback resultCallback;
    /**
     * Volatile, so a call assigned in loadData is seen by cancel running on another thread.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory client, ImageUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        ResponseBody responseBody = response.body;
        this.responseBody = responseBody;
        // When q is true, the body is wrapped with its content length and handed over. Otherwise
        // the status message and code become an HttpException.
        if (response.q) {
            // A successful response without a body throws here instead of reaching the callback.
            Checks.checkNotNull(responseBody, "Argument must not be null");
            long length = responseBody.contentLength();
            InputStream inputStream = responseBody.source().inputStream();
            this.stream = new SizedInputStream(inputStream, length);
            // The stream is kept in a field so cleanup can close it after the consumer is done.
            this.resultCallback.onDataReady(this.stream);
            return;
        }
        this.resultCallback.onLoadFailed(new HttpException(response.message, response.code));
    }

    @Override
    public void cleanup() {
        // An IOException from closing the stream is ignored, so the body below is still closed.
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        ResponseBody responseBody = this.responseBody;
        if (responseBody != null) {
            responseBody.close();
        }
        // Clearing the callback means any delivery after cleanup would hit a null reference.
        this.resultCallback = null;
    }

    @Override
    public void cancel() {
        Call call = this.call;
        // Null until loadData runs, so cancelling before loading does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        this.resultCallback.onLoadFailed(e);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, FetchCallback resultCallback) {
        Request.Builder builder = new Request.Builder();
        ImageUrl url = this.url;
        String stringUrl = url.toStringUrl();
        builder.url(stringUrl);
        // Every header from the URL's header source is added to the request before it is built.
        for (Map.Entry entry : (Set<Map.Entry>) this.url.headerSource.getHeaders().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.headers.a(key, value);
        }
        Request build = new Request(builder);
        // The callback is stored before enqueue so a response arriving on another thread finds it
        // set.
        this.resultCallback = resultCallback;
        this.call = this.client.newCall(build);
        this.call.enqueue(this);
    }
}
