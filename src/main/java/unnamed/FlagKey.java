/*
 * Pairs a required flag name with a default value, which may be null.
 */
package unnamed;

public final class FlagKey {
  public final String name;
  public final String defaultValue;

  public FlagKey(String name, String defaultValue) {
    if (name == null) {
      Checks.fail("FlagKey must not be null, please provide a valid input.");
      // The throw keeps a null name from being stored even if Checks.fail returns.
      throw null;
    }
    this.name = name;
    this.defaultValue = defaultValue;
  }
}
