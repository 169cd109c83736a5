/*
 * Wraps one object and returns it unchanged from both get and instance; prepare does nothing.
 */
package unnamed;

public final class NonNullHolder implements InstanceProvider, LazyValue {

  public final Object instance;

  public NonNullHolder(Object instance) {
    this.instance = instance;
  }

  public static NonNullHolder of(Object x) {
    // A null argument goes to Checks.fail and yields null instead of a holder.
    if (x == null) {
      Checks.fail("instance cannot be null");
      return null;
    }
    return new NonNullHolder(x);
  }

  @Override
  public final void prepare() {}

  @Override
  public final Object get() {
    return instance;
  }

  @Override
  public final Object instance() {
    return instance;
  }
}
