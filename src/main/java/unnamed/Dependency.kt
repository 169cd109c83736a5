/*
 * Pairs a CountDownLatch with a subscriber that can be changed. Equality and hash use both, so
 * changing subscriber alters the hash.
 */
package unnamed

import java.util.concurrent.CountDownLatch

class Dependency(val latch: CountDownLatch) {
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Dependency && latch == other.latch && subscriber == other.subscriber)
    }

    override fun hashCode(): Int {
        return latch.hashCode() * 31 + (subscriber?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Dependency(latch=$latch, subscriber=$subscriber)"
    }
}
