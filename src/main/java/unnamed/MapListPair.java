/*
 * Holds a map and a list in final fields. EMPTY uses Collections.EMPTY_MAP and EMPTY_LIST, which
 * reject modification.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapListPair {
    public static final MapListPair EMPTY = new MapListPair(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final List list;
    public final Map map;

    public MapListPair(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
