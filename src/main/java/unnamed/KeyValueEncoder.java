/*
 * Stateless encoder, shared through INSTANCE, that writes an entry's key and then its value into
 * the output context under the "key" and "value" tags.
 */
package unnamed;

public final class KeyValueEncoder implements Encoder {

    public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();

    public static final Tags KEY_DESCRIPTOR = Tags.of("key");

    public static final Tags VALUE_DESCRIPTOR = Tags.of("value");

    @Override
    public final void encode(Object item, Object output) {
        // The casts require a KeyValueEntry item and an EncoderContext output; anything else
        // throws ClassCastException.
        KeyValuePair pair = (KeyValuePair) item;
        EncoderContext context = (EncoderContext) output;
        KeyValueEntry entry = (KeyValueEntry) pair;
        String key = entry.key;
        context.add(KEY_DESCRIPTOR, key);
        context.add(VALUE_DESCRIPTOR, entry.value);
    }
}
