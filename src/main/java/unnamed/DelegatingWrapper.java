/*
 * Base for wrappers that take their configuration from a delegate and print themselves only
 * through that delegate.
 */
package unnamed;

public abstract class DelegatingWrapper extends SharedUtils {
	@Override
	public Configuration getConfig() {
		// Each call asks delegate() again, so the subclass decides whether the delegate can change
		// between calls.
		return delegate().getConfig();
	}

	public abstract SharedUtils delegate();

	@Override
	public final String toString() {
		ToStringBuilder contents = ToStringHelpers.toStringHelper(this);
		contents.add(delegate(), "delegate");
		return contents.toString();
	}
}
