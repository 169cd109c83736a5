/*
 * Immutable value record for one gRPC channel trace entry, holding its description, severity,
 * timestamp and subchannel reference. Two events are equal when all four fields match.
 */
package unnamed;

import io.grpc.InternalChannelz$ChannelTrace$Event$Severity;

import java.util.Objects;

public final class ChannelTraceEvent {
    public final String description;
    public final InternalChannelz$ChannelTrace$Event$Severity severity;
    public final long timestampNanos;
    public final ItemProvider subchannelRef;

    public ChannelTraceEvent(String description, InternalChannelz$ChannelTrace$Event$Severity severity, long timestampNanos, SubchannelItem subchannelRef) {
        this.description = description;
        // Severity is the only field checked for null; description and subchannelRef may be null.
        Checks.checkNotNull(severity, "severity");
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.subchannelRef = subchannelRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ChannelTraceEvent) {
            ChannelTraceEvent channelTraceEvent = (ChannelTraceEvent) obj;
            // The timestamp is compared as a raw long, while the other fields use null-safe
            // Objects.equals.
            if (Objects.equals(this.description, channelTraceEvent.description) && Objects.equals(this.severity, channelTraceEvent.severity) && this.timestampNanos == channelTraceEvent.timestampNanos && Objects.equals(this.subchannelRef, channelTraceEvent.subchannelRef)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The null is hashed in the same slot that toString labels channelRef. Every instance
        // hashes the same null there, so equal events still get equal hashes.
        return Objects.hash(this.description, this.severity, Long.valueOf(this.timestampNanos), null, this.subchannelRef);
    }

    @Override
    public final String toString() {
        ToStringBuilder x6 = ObjectsHelper.toStringHelper(this);
        x6.add(this.description, "description");
        x6.add(this.severity, "severity");
        x6.add(this.timestampNanos, "timestampNanos");
        x6.add(null, "channelRef");
        x6.add(this.subchannelRef, "subchannelRef");
        return x6.toString();
    }
}
