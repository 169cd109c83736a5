package unnamed

import androidx.compose.ui.focus.c
import androidx.compose.ui.focus.d

// Element that always hands out the focus node already held by the target.
class FocusNodeAdapter(val focusTarget: c) : ModifierNodeElement<d>() {
    /**
     * Never creates a node; always returns the one the target already holds.
     */
    override fun getModifierNode(): d = focusTarget.c
    override fun attachNode(node: d) {}
    /**
     * Identity equality; hashing the shared node still agrees with it.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = focusTarget.c.hashCode()
}
