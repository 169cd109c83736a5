/*
 * Single-method interface for anything that can report an int on request.
 */
package unnamed;

public interface NumberSource {
    int getNumber();
}
