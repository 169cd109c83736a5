/*
 * State that can also be written through setValue.
 */
package unnamed;

public interface ValueSetter extends State
{
    void setValue(Object value);
}
