/*
 * Callback taking the two focus objects involved when focus moves.
 */
package unnamed;

public interface FocusMoveListener {
    void onFocusMoved(androidx.compose.ui.focus.d d, androidx.compose.ui.focus.d d2);
}
