/*
 * Contract for turning an address string into a list of results, with the element type left raw.
 */
package unnamed;

import java.util.List;

public interface AddressResolver {
  List resolveAddress(String address);
}
