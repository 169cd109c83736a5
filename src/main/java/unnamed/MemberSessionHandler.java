/*
 * Encodes a run of values, each under its own numbered member prefix. Each onEvent call raises the
 * counter and builds the prefix from the descriptor name, ".member." and the count. It then runs
 * the event's action with a fresh FormUrlEncoder that writes into the shared builder under that
 * prefix.
 */
package unnamed;

import java.util.Iterator;

public final class MemberSessionHandler implements EncodeEventListener {
    public int eventCount;
    public final long startTime;
    public final FieldDescriptor state;
    public final ByteArrayBuilder config;

    public MemberSessionHandler(FormUrlEncoder parentEncoder, FieldDescriptor startDesc) {
        this.state = startDesc;
        this.config = parentEncoder.builder;
        this.startTime = this.config.settings.startTime;
    }

    @Override
    public void onEvent(EncodeEvent event) {
        // Counting starts at 0, so the first value gets 1. For a descriptor named Tags, the
        // prefixes are "Tags.member.1.", "Tags.member.2." and so on.
        this.eventCount++;
        Object configData = this.state.traits;
        Iterator iterator = ((Iterable) configData).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                configData = null;
                break;
            } else {
                configData = iterator.next();
                // The class must be exactly MemberNaming, so subclasses are skipped; when no trait
                // matches, MemberNaming.DEFAULT is used.
                if (((SerialElement) configData).getClass() == MemberNaming.class) break;
            }
        }
        MemberNaming settings = (MemberNaming) (configData instanceof MemberNaming ? configData : null);
        if (settings == null) {
            settings = MemberNaming.DEFAULT;
        }
        StringBuilder prefix = new StringBuilder(DescriptorNames.nameOf(this.state)).append(".member.");
        settings.getClass();
        String memberPrefix = prefix.append(this.eventCount).toString().concat(".");
        FormUrlEncoder memberEncoder = new FormUrlEncoder(this.config, memberPrefix);
        event.action.invoke(memberEncoder, event.value);
    }
}
