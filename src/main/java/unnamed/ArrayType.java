/*
 * Describes an array of elements whose name is the element descriptor's name plus "Array", fixed
 * at construction; for example, "Foo" gives "FooArray".
 */
package unnamed;

public final class ArrayType extends CollectionDescriptor {
    public final String arrayName;

    public ArrayType(ElementDescriptor protocolConstants) {
        super(protocolConstants);
        this.arrayName = protocolConstants.getName() + "Array";
    }

    @Override
    public final String getName() {
        return this.arrayName;
    }
}
