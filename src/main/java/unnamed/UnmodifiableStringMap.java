/*
 * Presents a LinkedHashMap as a read-only Map whose queries accept only String keys and values:
 * get, containsKey and containsValue return null or false for any non-String argument without
 * reading the backing map. Every mutator throws UnsupportedOperationException. keySet, values and
 * entrySet return the backing map's own views, and equals, hashCode and toString delegate to that
 * map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class UnmodifiableStringMap extends ReadOnlyMapBase implements Map, ReadOnlyMarker {

  /**
   * The backing map is kept by reference and not copied, so the views follow its insertion order
   * and any later changes made to it.
   */
  public final LinkedHashMap map;

  public UnmodifiableStringMap(LinkedHashMap backing) {
    this.map = backing;
  }

  @Override
  public final Object get(Object key) {
    // A non-String key skips the lookup, so get(42) returns null without reading the map; a String
    // key missing from the map also gives null.
    String s = null;
    if (key instanceof String) {
      String k = (String) key;
      s = (String) this.map.get(k);
    }
    return s;
  }

  @Override
  public final boolean containsValue(Object value) {
    // As in get, a non-String value answers false without a lookup.
    if (!(value instanceof String)) {
      return false;
    }
    String v = (String) value;
    return this.map.containsValue(v);
  }

  @Override
  public final Collection values() {
    return this.map.values();
  }

  @Override
  public final Object compute(Object key, BiFunction function) {
    // Each mutator throws the same exception whatever its arguments, so even a call that would
    // change nothing, such as removing an absent key, fails.
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object computeIfAbsent(Object key, Function function) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object computeIfPresent(Object key, BiFunction function) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final void replaceAll(BiFunction function) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object remove(Object key) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object merge(Object key, Object value, BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object put(Object k, Object v) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean containsKey(Object key) {
    if (!(key instanceof String)) {
      return false;
    }
    String k = (String) key;
    return this.map.containsKey(k);
  }

  @Override
  public final Set entrySet() {
    // The set comes straight from the backing map, so entries iterate in insertion order.
    return this.map.entrySet();
  }

  @Override
  public final void putAll(Map from) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Set keySet() {
    return this.map.keySet();
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final int size() {
    return this.map.size();
  }

  @Override
  public final Object putIfAbsent(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean remove(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean replace(Object key, Object oldValue, Object newValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final Object replace(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another UnmodifiableStringMap can be equal; the result is then the backing maps'
    // entry-by-entry equality.
    if (!(o instanceof UnmodifiableStringMap that)) {
      return false;
    }
    return this.map.equals(that.map);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  @Override
  public final String toString() {
    return this.map.toString();
  }
}
