/*
 * A Resource that holds one value and answers get, getSize and getResourceClass by switching on a
 * type tag set by whichever constructor ran. Overload resolution decides the tag: a byte[]
 * argument picks the first constructor and a Bitmap the third. Anything statically typed as
 * Object, even a byte[], gets type 1.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ValueResource implements Resource {
    public final int type;
    public final Object value;

    /* Wraps a byte[] (type 0), any non-null object (type 1) or a Bitmap (type 2) */
    public ValueResource(byte[] value) {
        this.type = 0; // byte[]
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    public ValueResource(Object value) {
        this.type = 1; // non-null object
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    public ValueResource(Bitmap bitmap) {
        this.type = 2;
        this.value = bitmap;
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 0: {
                return (byte[]) this.value;
            }
            case 1: {
                return this.value;
            }
            default: {
                return (Bitmap) this.value;
            }
        }
    }

    @Override
    public final int getSize() {
        switch(this.type) {
            case 0: {
                // The reported size is the array length, for example 1024 for a 1024-byte array; a
                // plain object always counts as 1.
                return ((byte[]) this.value).length;
            }
            case 1: {
                return 1;
            }
            default: {
                return Util.getBitmapByteSize((Bitmap) this.value);
            }
        }
    }

    /**
     * Nothing is freed for any type; every branch is empty.
     */
    @Override
    public final void recycle() {
        switch(this.type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch(this.type) {
            case 0: {
                return byte[].class;
            }
            case 1: {
                // The value's runtime class, so a subclass instance reports the subclass.
                return this.value.getClass();
            }
            default: {
                return Bitmap.class;
            }
        }
    }
}
