/*
 * Collection base whose values method throws unless a subclass overrides it.
 */
package unnamed;

import java.util.Collection;

public abstract class ValuesHolder extends CollectionBase
{
    public Collection values() {
        throw null;
    }
}
