/*
 * Callback contract that receives one Slot per event.
 */
package unnamed;

public interface EventListener2
{
    void onEvent(Slot slot);
}
