package unnamed;

/**
 * A resolution state that is pending, so calling {@link #getResolution()} will always throw an {@link IllegalStateException}.
 */
public final class PendingResolution extends ResolutionState
{
  /**
   * Callers must check for this state before asking for a resolution.
   */
  @Override
  public final ResolutionResult getResolution()
  {
    throw new IllegalStateException("Resolution is pending");
  }
}
