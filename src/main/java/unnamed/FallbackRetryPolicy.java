/*
 * RetryPolicy subclass that adds or overrides nothing.
 */
package unnamed;

public final class FallbackRetryPolicy extends RetryPolicy {}
