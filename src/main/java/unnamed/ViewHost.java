/*
 * Final subclass of ViewHostBase with no members of its own.
 */
package unnamed;

public final class ViewHost extends ViewHostBase {
}
