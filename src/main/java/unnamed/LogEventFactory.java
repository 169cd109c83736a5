/*
 * Turns experiment visitor events into one batched POST request for an event payload.
 * buildEventBatch makes one visitor entry for each activation or conversion event, and each entry
 * carries attributes built by buildAttributes from that event's project config and user
 * attributes. It also copies account, project and revision from each event's config onto the batch
 * builder, so the last non-null event sets them. That last event's region also picks the endpoint.
 */
package unnamed;

import com.optimizely.ab.config.ProjectConfig;
import com.optimizely.ab.event.LogEvent$RequestMethod;
import com.optimizely.ab.event.internal.payload.Attribute;
import com.optimizely.ab.event.internal.payload.Decision;
import com.optimizely.ab.event.internal.payload.Event;
import com.optimizely.ab.event.internal.payload.EventBatch;
import com.optimizely.ab.event.internal.payload.Snapshot;
import com.optimizely.ab.event.internal.payload.Visitor;
import com.optimizely.ab.internal.ControlAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LogEventFactory {
    public static final Logger logger = LoggerFactory.getLogger(LogEventFactory.class);

    /**
     * A null map is allowed and then yields at most the bot-filtering attribute. For example,
     * {"plan": "pro", "": "x", "age": null} keeps only plan, and only if the config knows an id
     * for it.
     */
    public static ArrayList<Attribute> buildAttributes(ProjectConfig projectConfig, Map<String, ?> userAttributes) {
        ArrayList<Attribute> arrayList = new ArrayList<>();
        if (userAttributes != null) {
            for (Map.Entry<String, ?> entry : userAttributes.entrySet()) {
                // Only non-empty keys with string, boolean or valid numeric values are sent
                if (entry.getKey().isEmpty() || entry.getValue() == null
                        || !(entry.getValue() instanceof String) && !(entry.getValue() instanceof Boolean)
                        && !LocaleUtils.isValidNumber(entry.getValue())) {
                    continue;
                }
                String attributeId = projectConfig.getAttributeId(projectConfig, entry.getKey());
                // Keys the project config has no attribute id for are skipped silently rather than
                // sent without an id.
                if (attributeId == null) {
                    continue;
                }
                arrayList.add(new Attribute.Builder().setEntityId(attributeId).setKey(entry.getKey()).setType("custom").setValue(entry.getValue()).build());
            }
        }
        // Added whenever the config sets bot filtering, even when no user attributes were given;
        // its entity id and key are both the control attribute's name.
        if (projectConfig.getBotFiltering() != null) {
            arrayList.add(new Attribute.Builder().setEntityId(ControlAttribute.BOT_FILTERING_ATTRIBUTE.toString()).setKey(ControlAttribute.BOT_FILTERING_ATTRIBUTE.toString()).setType("custom").setValue(projectConfig.getBotFiltering()).build());
        }
        return arrayList;
    }

    public static LogRequest buildEventBatch(List<VisitorEvent> eventBatches) {
        EventBatch.Builder builder = new EventBatch.Builder();
        ArrayList<Visitor> arrayList = new ArrayList<>(eventBatches.size());
        String str = "https://logx.optimizely.com/v1/events";
        for (VisitorEvent visitorEvent : eventBatches) {
            // Null entries are skipped before any field or config lookup, so they add no visitor
            // and do not touch the batch header.
            if (visitorEvent == null) {
                continue;
            }
            if (visitorEvent instanceof ActivationEvent) {
                ActivationEvent activationEvent = (ActivationEvent) visitorEvent;
                String experimentId = activationEvent.experimentId;
                EventContext context = activationEvent.context;
                String campaignId = activationEvent.layerId;
                // With no layer id the experiment id also serves as campaign id, so layerId ""
                // with experimentId "42" gives campaign "42".
                if (campaignId == null || campaignId.isEmpty()) {
                    campaignId = experimentId;
                }
                // Only a purely numeric variation id is reported
                String variationId = null;
                String candidate = activationEvent.variationId;
                // For example, "123" is kept, while "12a" or "" leaves variationId null.
                if (candidate != null && candidate.length() != 0) {
                    boolean digitsOnly = true;
                    for (int i = 0; i < candidate.length(); i++) {
                        char ch = candidate.charAt(i);
                        if (ch < '0' || ch > '9') {
                            digitsOnly = false;
                            break;
                        }
                    }
                    if (digitsOnly) {
                        variationId = candidate;
                    }
                }
                // Holdback is always reported as false for activations.
                Decision build = new Decision.Builder().setCampaignId(campaignId).setExperimentId(experimentId).setVariationId(variationId).setMetadata(activationEvent.metadata).setIsCampaignHoldback(false).build();
                // Activation events use the fixed key and type "campaign_activated", with the
                // campaign id as entity id.
                Event build2 = new Event.Builder().setTimestamp(activationEvent.timestamp).setUuid(activationEvent.uuid).setEntityId(campaignId).setKey("campaign_activated").setType("campaign_activated").build();
                Snapshot snapshot = new Snapshot.Builder().setDecisions(Collections.singletonList(build)).setEvents(Collections.singletonList(build2)).build();
                arrayList.add(new Visitor.Builder().setVisitorId((String) context.userId).setAttributes(buildAttributes((ProjectConfig) context.config, (Map) context.attributes)).setSnapshots(Collections.singletonList(snapshot)).build());
            }
            if (visitorEvent instanceof ConversionEvent) {
                ConversionEvent conversionEvent = (ConversionEvent) visitorEvent;
                String str6 = conversionEvent.eventKey;
                EventContext context = conversionEvent.context;
                // Conversions use the event key as both key and type, and carry revenue, value and
                // tags as given.
                Event build3 = new Event.Builder().setTimestamp(conversionEvent.timestamp).setUuid(conversionEvent.uuid).setEntityId(conversionEvent.eventId).setKey(str6).setRevenue(conversionEvent.revenue).setTags(conversionEvent.tags).setType(str6).setValue(conversionEvent.value).build();
                Snapshot snapshot = new Snapshot.Builder().setEvents(Collections.singletonList(build3)).build();
                arrayList.add(new Visitor.Builder().setVisitorId((String) context.userId).setAttributes(buildAttributes((ProjectConfig) context.config, (Map) context.attributes)).setSnapshots(Collections.singletonList(snapshot)).build());
            }
            // Runs for every non-null event, including ones that are neither activation nor
            // conversion. Each pass overwrites the header fields and the endpoint, so the last
            // such event decides them.
            ProjectConfig projectConfig = (ProjectConfig) visitorEvent.getUserContext().config;
            String region = projectConfig.getRegion();
            HashMap hashMap2 = ApiEndpoints.ENDPOINTS;
            // Only the exact region "EU" picks the EU endpoint; null or any other value falls back
            // to the US entry.
            str = region != null && region.equals("EU") ? (String) hashMap2.get("EU") : (String) hashMap2.get("US");
            builder.setClientName(EventClientName.value).setClientVersion(EventClientVersion.value).setAccountId(projectConfig.getAccountId())
                    .setAnonymizeIp(projectConfig.getAnonymizeIP()).setProjectId(projectConfig.getProjectId()).setRevision(projectConfig.getRevision());
        }
        // Returns null instead of an empty batch when no activation or conversion produced a
        // visitor, for example when the list holds only nulls.
        if (arrayList.isEmpty()) {
            return null;
        }
        builder.setVisitors(arrayList);
        LogEvent$RequestMethod requestMethod = LogEvent$RequestMethod.POST;
        Map map = Collections.EMPTY_MAP;
        EventBatch build4 = builder.build();
        return new LogRequest(requestMethod, str, build4);
    }
}
