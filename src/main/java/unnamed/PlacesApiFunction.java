/*
 * Function3 whose apply behaviour is picked by kind. Kinds 0 and 1 call invoke on the payload and
 * cast the result to ListenableFuture. Kind 2 builds a photo-media request from a PhotoUriRequest
 * payload. Any other kind builds a media search request from the locale of a bg payload. For kind
 * 2 and up the argument is a RequestEnvelope, and its channel and call options start a unary call.
 * Each RpcMethod descriptor is built once, lazily, under a class lock and cached in
 * PlacesRpcMethods.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzcbn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Locale;

public final class PlacesApiFunction implements Function3 {
    public final int kind;
    public final Object payload;

    /**
     * Always sets kind 3, so apply takes the default search branch.
     */
    public PlacesApiFunction(com.google.android.libraries.places.internal.bg searchSource, PlacesContext placesContext) {
        this.kind = 3;
        this.payload = searchSource;
    }

    /**
     * Any kind other than 0, 1 or 2 also takes the search branch, which then casts the payload to
     * bg.
     */
    public PlacesApiFunction(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Object payload = this.payload;
        int kind = this.kind;
        switch (kind) {
            case 0:
                return (ListenableFuture) ((com.google.android.libraries.places.internal.yf) payload).invoke(obj);
            case 1:
                return (ListenableFuture) ((CancelSignalHandler) payload).invoke(obj);
            case 2:
                PhotoUriRequest photoUriRequestInstance = (PhotoUriRequest) payload;
                EnvelopeBase photoEnvelope = (RequestEnvelope) obj;
                com.google.android.libraries.places.internal.gd photoBuilder = com.google.android.libraries.places.internal.va.o();
                // getClass throws NullPointerException if f() returned null. Otherwise "/media" is
                // appended, so a name "abc" becomes "abc/media".
                String photoName = photoUriRequestInstance.photoMetadata.f();
                photoName.getClass();
                String mediaName = photoName.concat("/media");
                // Each field write follows the same order, h() on the builder and then a setter on
                // its b object. c() then yields the finished request.
                photoBuilder.h();
                ((com.google.android.libraries.places.internal.va) photoBuilder.b).q(mediaName);
                // Height and width are written only when present, so a null bound is never passed
                // to a setter.
                Integer maxHeight = photoUriRequestInstance.maxHeight;
                if (maxHeight != null) {
                    int heightValue = maxHeight;
                    photoBuilder.h();
                    ((com.google.android.libraries.places.internal.va) photoBuilder.b).s(heightValue);
                }
                Integer maxWidth = photoUriRequestInstance.maxWidth;
                if (maxWidth != null) {
                    int widthValue = maxWidth;
                    photoBuilder.h();
                    ((com.google.android.libraries.places.internal.va) photoBuilder.b).r(widthValue);
                }
                photoBuilder.h();
                ((com.google.android.libraries.places.internal.va) photoBuilder.b).t();
                com.google.android.libraries.places.internal.va photoRequest = (com.google.android.libraries.places.internal.va) photoBuilder.c();
                RpcChannel photoChannel = (RpcChannel) photoEnvelope.channel;
                RpcMethod photoMethod = PlacesRpcMethods.getPhotoMediaMethod;
                // Double-checked lazy creation: a second read under the PlacesRpcMethods lock
                // means only the first thread to enter builds the descriptor, and later callers
                // reuse the cached one.
                if (photoMethod == null) {
                    synchronized (PlacesRpcMethods.class) {
                        photoMethod = PlacesRpcMethods.getPhotoMediaMethod;
                        if (photoMethod == null) {
                            RpcMethodBuilder photoMethodBuilder = RpcMethod.newBuilder();
                            // The descriptor names GetPhotoMedia on google.maps.places.v1.Places
                            // as a unary call. Its marshallers are built from default request and
                            // response instances.
                            photoMethodBuilder.type = zzcbn.UNARY;
                            photoMethodBuilder.fullName = RpcMethod.fullMethodName("google.maps.places.v1.Places", "GetPhotoMedia");
                            photoMethodBuilder.sampledToLocalTracing = true;
                            com.google.android.libraries.places.internal.va defaultPhotoRequest = com.google.android.libraries.places.internal.va.p();
                            ProtoExtensionRegistry photoRegistry = ProtoMarshallers.globalRegistry;
                            photoMethodBuilder.requestMarshaller = new ProtoMarshaller(defaultPhotoRequest);
                            com.google.android.libraries.places.internal.bb defaultPhotoResponse = com.google.android.libraries.places.internal.bb.p();
                            photoMethodBuilder.responseMarshaller = new ProtoMarshaller(defaultPhotoResponse);
                            // Storing into the static field and the local in one expression lets
                            // the call below use the freshly built descriptor.
                            photoMethod = PlacesRpcMethods.getPhotoMediaMethod = photoMethodBuilder.build();
                        }
                    }
                }
                // A new call is created on the envelope's channel for each apply, and the future
                // from futureUnaryCall is returned.
                return RpcCalls.futureUnaryCall(photoChannel.newCall(photoMethod, (RpcCallOptions) photoEnvelope.callOptions), photoRequest);
            default:
                com.google.android.libraries.places.internal.bg searchSource = (com.google.android.libraries.places.internal.bg) payload;
                EnvelopeBase searchEnvelope = (RequestEnvelope) obj;
                // The locale from searchSource.a.b() sets both the language tag and the region
                // code below.
                Locale locale = searchSource.a.b();
                com.google.android.libraries.places.internal.gd searchBuilder = com.google.android.libraries.places.internal.kc.o();
                searchBuilder.h();
                ((com.google.android.libraries.places.internal.kc) searchBuilder.b).q(null);
                searchBuilder.h();
                ((com.google.android.libraries.places.internal.kc) searchBuilder.b).u(2);
                searchBuilder.h();
                ((com.google.android.libraries.places.internal.kc) searchBuilder.b).v(2);
                String languageTag = locale.toLanguageTag();
                searchBuilder.h();
                ((com.google.android.libraries.places.internal.kc) searchBuilder.b).s(languageTag);
                // LocaleUtils.regionCode reads the same locale that produced the language tag.
                String regionCode = LocaleUtils.regionCode(locale);
                searchBuilder.h();
                ((com.google.android.libraries.places.internal.kc) searchBuilder.b).t(regionCode);
                com.google.android.libraries.places.internal.kc searchRequest = (com.google.android.libraries.places.internal.kc) searchBuilder.c();
                RpcChannel searchChannel = (RpcChannel) searchEnvelope.channel;
                // Same lock-guarded lazy creation as the photo branch, cached separately in
                // searchMediaMethod for SearchMedia.
                RpcMethod searchMethod = PlacesRpcMethods.searchMediaMethod;
                if (searchMethod == null) {
                    synchronized (PlacesRpcMethods.class) {
                        searchMethod = PlacesRpcMethods.searchMediaMethod;
                        if (searchMethod == null) {
                            RpcMethodBuilder searchMethodBuilder = RpcMethod.newBuilder();
                            searchMethodBuilder.type = zzcbn.UNARY;
                            searchMethodBuilder.fullName = RpcMethod.fullMethodName("google.maps.places.v1.Places", "SearchMedia");
                            searchMethodBuilder.sampledToLocalTracing = true;
                            com.google.android.libraries.places.internal.kc defaultSearchRequest = com.google.android.libraries.places.internal.kc.p();
                            ProtoExtensionRegistry searchRegistry = ProtoMarshallers.globalRegistry;
                            searchMethodBuilder.requestMarshaller = new ProtoMarshaller(defaultSearchRequest);
                            com.google.android.libraries.places.internal.lc defaultSearchResponse = com.google.android.libraries.places.internal.lc.p();
                            searchMethodBuilder.responseMarshaller = new ProtoMarshaller(defaultSearchResponse);
                            searchMethod = PlacesRpcMethods.searchMediaMethod = searchMethodBuilder.build();
                        }
                    }
                }
                return RpcCalls.futureUnaryCall(searchChannel.newCall(searchMethod, (RpcCallOptions) searchEnvelope.callOptions), searchRequest);
        }
    }
}
