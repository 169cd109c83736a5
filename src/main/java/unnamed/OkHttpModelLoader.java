/*
 * Model loader that accepts every model and wraps it in a load request whose fetcher uses the
 * shared OkHttp call factory.
 */
package unnamed;

import okhttp3.Call;

public final class OkHttpModelLoader implements UrlModelLoader {
    public final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory factory) {
        this.callFactory = factory;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, EncodeOptions options) {
        // Since handles accepts every model, a model that is not an ImageUrl fails here with
        // ClassCastException.
        ImageUrl url = (ImageUrl) model;
        return new LoadRequest(url, new OkHttpFetcher(this.callFactory, url));
    }
}
