/*
 * Adds business metric identifiers to the User-Agent header of an outgoing request. It reads the
 * metric set from the request attributes and drops any identifier longer than two characters,
 * logging it. The remaining identifiers are passed to a joining call with "," and "m/". If the
 * result's byte form is over 1024 bytes, it is cut back to the last comma. The request is rebuilt
 * with that value appended to the current User-Agent, and with no metrics attribute the request is
 * returned unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class BusinessMetricsInterceptor implements HttpInterceptor {
    @Override
    public final Object modifyRequest(RequestContext requestContext, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        // A qualified class name is null only for anonymous or local classes, so the logger cannot
        // be named in that case and the error branch at the end is taken.
        String loggerName = ClassReferences.kotlinClass(BusinessMetricsInterceptor.class).qualifiedName();
        if (loggerName != null) {
            ContextLogger logger = Loggers.forContext(context, loggerName);
            // A missing attribute gives null here, which skips all header work and returns the
            // original request.
            Set metrics = (Set) requestContext.attributes.getOrNull(BusinessMetricsAttributes.METRICS);
            if (metrics != null) {
                ArrayList validMetrics = new ArrayList<>();
                for (Object item : metrics) {
                    BusinessMetric metric = (BusinessMetric) item;
                    // identifiers longer than two characters are logged and left out
                    if (metric.getIdentifier().length() > 2) {
                        // The logged message is built lazily by the supplier, so no text is made
                        // unless the logger uses it.
                        logger.log(null, new SupplierLambda(metric, 3));
                        continue;
                    }
                    validMetrics.add(item);
                }
                String metricsValue;
                // With no valid metrics the suffix is empty, and the header is still rewritten
                // with its old value.
                if (validMetrics.isEmpty()) {
                    metricsValue = "";
                } else {
                    metricsValue = CollectionsKt.K(validMetrics, ",", "m/", null, new TransformLambda(21), 28);
                    byte[] bytes = kotlin.text.d.j(metricsValue);
                    if (bytes.length > 1024) {
                        // cut at the last complete metric that fits into 1024 bytes
                        byte[] truncated = ByteArrays.slice(bytes, IntRanges.until(0, 1024));
                        int lastComma = -1;
                        // Scans backwards from byte 1023; for example, if the last comma is at
                        // index 1000, bytes 0 to 999 are kept and the metric that crossed the
                        // limit is dropped.
                        for (int i = truncated.length - 1; i >= 0; i--) {
                            if (truncated[i] == ',') {
                                lastComma = i;
                                break;
                            }
                        }
                        // No comma inside the first 1024 bytes means the first entry alone exceeds
                        // the limit, so nothing sensible can be kept.
                        if (lastComma == -1) {
                            Errors.stateError("Business metrics are incorrectly formatted: ".concat(metricsValue));
                            return null;
                        }
                        // The trimmed value is rebuilt from the full byte array, stopping just
                        // before the comma.
                        metricsValue = kotlin.text.d.i(bytes, 0, lastComma, true);
                    }
                }
                String userAgent = (String) requestContext.request.getHeaders().get("User-Agent");
                HttpRequestBuilder builder = HttpRequests.toBuilder(requestContext.request);
                // The value is joined directly onto the existing header text, so any separator has
                // to be part of the value itself.
                builder.headers.set("User-Agent", userAgent + metricsValue);
                return builder.build();
            }
            return requestContext.request;
        }
        Errors.error("logger<T> cannot be used on an anonymous object");
        return null;
    }
}
