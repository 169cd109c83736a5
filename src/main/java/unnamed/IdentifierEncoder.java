/*
 * Stateless encoder, shared through INSTANCE, that writes an item's identifier string into the
 * output context under the "identifier" tag.
 */
package unnamed;

public final class IdentifierEncoder implements Encoder {

    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final Tags IDENTIFIER_DESCRIPTOR = Tags.of("identifier");

    @Override
    public final void encode(Object item, Object output) {
        // The item must be an IdentifiedItemEntry and the output an EncoderContext; any other
        // types throw ClassCastException.
        IdentifiedItem identified = (IdentifiedItem) item;
        EncoderContext context = (EncoderContext) output;
        IdentifiedItemEntry entry = (IdentifiedItemEntry) identified;
        String identifier = entry.identifier;
        context.add(IDENTIFIER_DESCRIPTOR, identifier);
    }
}
