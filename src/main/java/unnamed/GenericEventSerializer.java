/*
 * Encodes and decodes GenericEvent as a two-element structure of strings, with eventType at index
 * 0 and payload at index 1. One shared instance and its descriptor are built once in the static
 * initializer. childSerializers, deserialize and serialize all rely on this index order, so
 * reordering the addElement calls would swap the fields.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class GenericEventSerializer implements ClassSerializer {
    public static final GenericEventSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        GenericEventSerializer serializer = new GenericEventSerializer();
        INSTANCE = serializer;
        // The 2 is the element count and must match the number of addElement calls below.
        Descriptor generated = new Descriptor("com.valrilor.instrumentation.events.GenericEvent", serializer, 2);
        generated.addElement("eventType", false);
        generated.addElement("payload", false);
        descriptor = generated;
    }

    public final ValueSerializer[] childSerializers() {
        ValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new ValueSerializer[]{stringSerializer, stringSerializer};
    }

    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor desc = descriptor;
        StructureDecoder structure = decoder.beginStructure(desc);
        String payload = null;
        String eventType = null;
        // Bit 0 records that eventType was read and bit 1 that payload was read; for example,
        // input holding only eventType gives mask 1, and GenericEvent then receives mask 1 with a
        // null payload.
        int seenMask = 0;
        boolean reading = true;

        while(reading) {
            int index = structure.decodeElementIndex(desc);
            switch(index) {
                // -1 means the decoder has no more elements; any index other than -1, 0 or 1
                // throws UnknownFieldException.
                case -1:
                    reading = false;
                    break;
                case 0:
                    eventType = structure.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    payload = structure.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        structure.endStructure(desc);
        return new GenericEvent(seenMask, eventType, payload);
    }

    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(ValueEncoder encoder, Object value) {
        GenericEvent event = (GenericEvent)value;
        ElementDescriptor desc = descriptor;
        StructureEncoder structure = encoder.beginStructure(desc);
        structure.encodeStringElement(desc, 0, event.eventType);
        structure.encodeStringElement(desc, 1, event.payload);
        structure.endStructure(desc);
    }
}
