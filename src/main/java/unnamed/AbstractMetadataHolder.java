/*
 * Base type that only gives subclasses a protected, raw metadata map.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMetadataHolder {

    protected Map metadata;

}
