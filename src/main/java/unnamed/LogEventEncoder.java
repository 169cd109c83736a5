/*
 * Writes a LogEventData as two tagged fields, logSource and logEventDropped. The static block
 * gives these the protobuf field numbers 1 and 2, so the encoded output keeps those numbers.
 */
package unnamed;

import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
  public static final Tags LOG_SOURCE_KEY;
  public static final Tags LOG_EVENT_DROPPED_KEY;
  
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  @Override
  public final void encode(Object value, Object context) {
    LogEventData logEventData = (LogEventData) value;
    ObjectEncoderContext encoder = (ObjectEncoderContext) context;

    // Values are added in field-number order under the keys from the static block.
    encoder.add(LOG_SOURCE_KEY, logEventData.logSource);
    encoder.add(LOG_EVENT_DROPPED_KEY, logEventData.eventsDropped);
  }
  
  static {
    // protobuf field number 1
    ProtobufTagBuilder sourceTag = ProtobufTagBuilder.create();
    sourceTag.tag = 1;
    // The tag is stored in an unmodifiable single-entry map keyed by ProtobufTag.class, which is
    // how the encoder looks it up.
    HashMap sourceProperties = MapUtils.singleEntry(ProtobufTag.class, sourceTag.build());
    LOG_SOURCE_KEY = new Tags("logSource", MapUtils.unmodifiable(sourceProperties));
    // protobuf field number 2
    ProtobufTagBuilder droppedTag = ProtobufTagBuilder.create();
    droppedTag.tag = 2;
    HashMap droppedProperties = MapUtils.singleEntry(ProtobufTag.class, droppedTag.build());
    LOG_EVENT_DROPPED_KEY = new Tags("logEventDropped", MapUtils.unmodifiable(droppedProperties));
  }
}
