/*
 * Contract for objects that expose an Attributes collection.
 */
package unnamed;

public interface HasAttributes {

  Attributes getAttributes();
}
