/*
 * A single callback that receives an encoder registry to fill in or adjust.
 */
package unnamed;

public interface Configurator {
    void configure(EncoderRegistry registry);
}
