/*
 * Holds a required, non-null Source2 together with a settable callback, and shares one static
 * cookie spec named "Cookie" that is built from the default cookie factory.
 */
package unnamed;

import java.util.BitSet;
import java.util.Objects;

public final class CookieHolder {
  public static final CookieSpec COOKIE_SPEC;
  public final Source2 source;
  public CookieCallback callback;

  static {
    CookieFactory factory = CookieFactories.DEFAULT;
    BitSet bits = KeyCharacters.BITS;
    COOKIE_SPEC = new CookieSpec("Cookie", factory);
  }

  public CookieHolder(Source2 source2) {
    // requireNonNull rejects a null source at construction, so the final field is never null.
    this.source = Objects.requireNonNull(source2);
  }
}
