/*
 * Closeable scope whose close does nothing, usable wherever a scope is required but nothing needs
 * releasing.
 */
package unnamed;

public final class NoOpCloseable implements CloseableScope
{
    @Override
    public final void close() {
    }
}
