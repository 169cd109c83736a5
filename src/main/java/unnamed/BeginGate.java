/*
 * A constant whose first access runs begin$, which loads BeginMarker and is always true.
 */
package unnamed;

public interface BeginGate {
    boolean begin$ = begin$();

    static boolean begin$() {
        BeginMarker marker = BeginMarker.INSTANCE;
        return true;
    }
}
