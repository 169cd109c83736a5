/*
 * Registers an encoder for a class and returns a registry, which allows chained calls.
 */
package unnamed;

public interface EncoderRegistry
{
    EncoderRegistry registerEncoder(Class type, Encoder encoder);
}
