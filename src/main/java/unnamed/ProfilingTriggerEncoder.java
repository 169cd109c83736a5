package unnamed;

/**
 * Encodes a profiling event as a single field, profilingTrigger, under a key that has only a name.
 */
public final class ProfilingTriggerEncoder implements ObjectEncoder {
  public static final Tags PROFILING_TRIGGER_KEY;

  public static final ProfilingTriggerEncoder INSTANCE = new ProfilingTriggerEncoder();

  @Override
  public final void encode(Object value, Object context) {
    EncodableEvent event = (EncodableEvent) value;
    ObjectEncoderContext encoder = (ObjectEncoderContext) context;
    // The value is cast to EncodableEvent and then to ProfilingEvent, so any other event type
    // throws ClassCastException.
    ProfilingTrigger profilingTrigger = ((ProfilingEvent) event).profilingTrigger;

    encoder.add(PROFILING_TRIGGER_KEY, profilingTrigger);
  }

  static {
    // Unlike the log event keys, this key is given no protobuf tag.
    PROFILING_TRIGGER_KEY = Tags.of("profilingTrigger");
  }
}
