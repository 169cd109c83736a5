/*
 * Groups an owner, a tag and an insertion-ordered LinkedHashMap with a separate size counter that
 * starts at 0.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SizedMap {
  public final CacheOwner owner;
  public final LinkedHashMap map = new LinkedHashMap();
  public final Object tag;
  public int size;

  public SizedMap(CacheOwner cacheOwner, Object obj) {
    this.owner = cacheOwner;
    this.tag = obj;
  }
}
