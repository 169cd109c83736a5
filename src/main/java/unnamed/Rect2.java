/*
 * Four integer edges that all start at zero; no order between them is enforced.
 */
package unnamed;

public final class Rect2 {
	public int 	left	= 0;
	public int 	top		= 0;
	public int 	right	= 0;
	public int 	bottom	= 0;
}
