/*
 * Modifier element that creates a LayoutDirectionNode, or updates one, with its direction and a
 * fixed weight of 1. equals compares direction by identity, while the hash uses
 * direction.hashCode(); a direction hash h gives h * 31 + 1.0f.hashCode().
 */
package unnamed

import androidx.compose.foundation.layout.Direction

class LayoutDirectionElement(val direction: Direction)
    : ModifierNodeElement() {
    override fun create(): ModifierNode {
        val node: LayoutDirectionNode = LayoutDirectionNode()
        node.direction = direction
        node.weight = 1f

        return node
    }

    override fun update(node: ModifierNode) {
        val directionNode: LayoutDirectionNode = node as LayoutDirectionNode
        directionNode.direction = direction
        directionNode.weight = 1f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is LayoutDirectionElement) {
            if (direction === other.direction) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return (direction.hashCode() * 31 + 1.0f.hashCode())
    }
}
