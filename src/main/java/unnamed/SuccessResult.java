/*
 * Result state whose string form is the constant SUCCESS.
 */
package unnamed;

public final class SuccessResult extends ResultState {
    public String toString() {
        return "SUCCESS";
    }
}
