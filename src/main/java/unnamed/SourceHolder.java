/*
 * Abstract provider that subclasses implement to supply a Source.
 */
package unnamed;

public abstract class SourceHolder {
    public abstract Source getSource();
}
