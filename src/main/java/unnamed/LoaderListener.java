/*
 * Binds an AsyncLoader to observable data. The constructor claims the loader's single listener
 * slot; becoming active resets the loader's flags and starts it, and becoming inactive only clears
 * its started flag. deliverPending re-attaches the observer held in pendingData under the owner in
 * pendingResult, and removeObserver clears both.
 */
package unnamed;

public final class LoaderListener extends ObservableData {

  /** Loader this listener is registered on. */
  public final AsyncLoader loader;

  /** Owner used when the observer is attached again. */
  public HostActivity pendingResult;

  /** Observer attached again by {@link #deliverPending()}. */
  public LoaderObserver pendingData;

  public LoaderListener(AsyncLoader loader) {
    this.loader = loader;

    AsyncLoader current = this.loader;
    // A loader takes one listener only; a second registration goes to Preconditions2.fail and then
    // throws, so it never replaces the first.
    if (current.listener != null) {
      Preconditions2.fail("There is already a listener registered");
      throw null;
    } else {
      current.listener = this;
    }
  }

  @Override
  public final void onActive() {
    AsyncLoader current = this.loader;
    current.started = true;
    current.reset = false;
    current.abandoned = false;
    // Permits are drained before startLoading so that permits left from earlier runs do not carry
    // over into the new load.
    current.semaphore.drainPermits();
    current.startLoading();
  }

  @Override
  public final void onInactive() {
    this.loader.started = false;
  }

  @Override
  public final void removeObserver(DataObserver observer) {
    super.removeObserver(observer);
    this.pendingResult = null;
    this.pendingData = null;
  }

  public final void deliverPending() {
    HostActivity owner = this.pendingResult;
    LoaderObserver observer = this.pendingData;
    if (owner != null && observer != null) {
      // The observer is removed first so that observe attaches it afresh under the stored owner.
      super.removeObserver(observer);
      this.observe(owner, observer);
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(0x40);
    builder.append("LoaderInfo{");
    builder.append(Integer.toHexString(System.identityHashCode(this)));
    builder.append(" #0");
    builder.append(" : ");
    Class loaderClass = this.loader.getClass();
    builder.append(loaderClass.getSimpleName());
    builder.append("{");
    builder.append(Integer.toHexString(System.identityHashCode(loaderClass)));
    builder.append("}}");
    return builder.toString();
  }
}
