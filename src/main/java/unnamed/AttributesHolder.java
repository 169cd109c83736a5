/*
 * An element type that also exposes its attribute map.
 */
package unnamed;

public interface AttributesHolder extends BaseElement {
    AttributeMap getAttributes();
}
