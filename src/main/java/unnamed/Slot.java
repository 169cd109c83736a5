/*
 * Mutable holder pairing a fixed capacity with an optional entry and two flags.
 */
package unnamed;

public final class Slot {
    public final int capacity;
    public SlotEntry entry;
    public boolean active;
    public boolean pending;

    public Slot(int capacity) {
        this.capacity = capacity;
    }
}
