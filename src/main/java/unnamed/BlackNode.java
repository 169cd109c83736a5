/*
 * A black node of a Firebase left-leaning red-black tree that caches its subtree size the first
 * time size() is asked for it.
 */
package unnamed;

import com.google.firebase.database.collection.LLRBNode$Color;

public final class BlackNode extends wk2 {
    /**
     * -1 means the size has not been computed yet; once size() stores a count, q stops replacing
     * the left child so the cache cannot go stale.
     */
    public int cachedSize = -1;

    @Override
    public final LLRBNode$Color j() {
        return LLRBNode$Color.BLACK;
    }

    @Override
    public final boolean h() {
        return false;
    }

    public BlackNode(Object key, Object value, uk2 left, uk2 right) {
        super(key, value, left, right);
    }

    // Copies this node, taking over every part that is passed as null.
    @Override
    public final wk2 e(Object key, Object value, uk2 left, uk2 right) {
        Object newKey = key == null ? this.a : key;
        Object newValue = value == null ? this.b : value;
        uk2 newLeft = left == null ? this.c : left;
        uk2 newRight = right == null ? this.d : right;
        return new BlackNode(newKey, newValue, newLeft, newRight);
    }

    @Override
    public final void q(wk2 left) {
        if (this.cachedSize == -1) {
            this.c = left;
            return;
        }
        // Reached only after size() has cached a count; wh.m is called with this message instead
        // of assigning the new left child.
        wh.m("Can't set left after using size");
    }

    @Override
    public final int size() {
        int n = this.cachedSize;
        if (n == -1) {
            // Counts this node once between its children: a left subtree of 2 and a right subtree
            // of 4 give 2 + 1 + 4 = 7, which is then cached.
            int i = this.c.size() + 1;
            return this.cachedSize = this.d.size() + i;
        }
        return n;
    }
}
