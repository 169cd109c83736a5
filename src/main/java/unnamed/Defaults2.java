/*
 * Abstract base holding shared static JsonEncoder and JsonDecoder instances for subclasses.
 */
package unnamed;

public abstract class Defaults2 extends AbstractSerializer implements ObjectSupplier {
    public static final JsonEncoder defaultSerializer = new JsonEncoder(9);
    public static final JsonDecoder defaultDeserializer = new JsonDecoder(14);
}
