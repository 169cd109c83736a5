/*
 * BaseEvent describing an API request or response. The constructor stores every argument as given,
 * including the headers map reference, and each getter returns its field. Platform, locale and
 * session id are always null, and source is always "api". The other fields may be null too,
 * because no argument is checked.
 */
package unnamed;

import java.util.Map;

public final class DiagnosticEvent extends BaseEvent {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final Map headers;
    public final String requestMethod;
    public final String body;
    /**
     * Boxed so that an event can carry no status at all, in which case getStatusCode returns null.
     */
    public final Integer statusCode;

    public final String contentType;

    public DiagnosticEvent(String title, String subtitle, String description, String url, Map headers,
                           String requestMethod, String body, Integer statusCode, String contentType) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
        this.headers = headers;
        this.requestMethod = requestMethod;
        this.body = body;
        this.statusCode = statusCode;
        this.contentType = contentType;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getPlatform() {
        return null;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final String getLocale() {
        return null;
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }

    @Override
    public final String getSource() {
        return "api";
    }

    @Override
    public final String getRequestMethod() {
        return requestMethod;
    }

    @Override
    public final String getBody() {
        return body;
    }

    @Override
    public final Integer getStatusCode() {
        return statusCode;
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    @Override
    public final String getSessionId() {
        return null;
    }
}
