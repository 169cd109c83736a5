/*
 * View event carrying name, page, properties, session, user, timestamp, source and referrer,
 * reported with the fixed type view_event. Category, label, value and action always return null.
 * Every other getter returns its constructor argument as stored.
 */
package unnamed;

import java.util.Map;

public final class ViewEventData extends BaseEvent {
    public final String eventName;
    public final String pageName;
    public final Map properties;
    public final String sessionId;
    public final String userId;
    /**
     * Boxed, so the timestamp may be null.
     */
    public final Integer timestamp;
    public final String source;
    public final String referrer;

    /**
     * Parameter order differs from field order: timestamp comes first and properties last, so
     * positional callers must follow this signature.
     */
    public ViewEventData(Integer timestamp, String eventName, String pageName, String sessionId, String userId, String source, String referrer, Map properties) {
        this.eventName = eventName;
        this.pageName = pageName;
        this.properties = properties;
        this.sessionId = sessionId;
        this.userId = userId;
        this.timestamp = timestamp;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final String getCategory() {
        return null;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final String getValue() {
        return null;
    }

    @Override
    public final String getPageName() {
        return this.pageName;
    }

    @Override
    public final String getAction() {
        return null;
    }

    @Override
    public final Map getProperties() {
        return this.properties;
    }

    @Override
    public final String getEventType() {
        return "view_event";
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String getUserId() {
        return this.userId;
    }

    @Override
    public final Integer getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public final String getReferrer() {
        return this.referrer;
    }
}
