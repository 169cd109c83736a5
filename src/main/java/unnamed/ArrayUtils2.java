/*
 * Static helpers for copying, slicing, filling and joining primitive and object arrays, all
 * delegating to System.arraycopy or java.util.Arrays. The $default variants take a bit mask and
 * replace selected arguments with defaults before calling the matching copy method, so callers can
 * omit offsets and bounds.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils2 extends BaseArrayUtils {
    public ArrayUtils2() {
        super(0);
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    // The bits of mask select which arguments fall back to their defaults.
    public static void copyInts$default(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        copyInts(destinationOffset, 0, endIndex, source, destination);
    }

    public static void copyBytes$default(byte[] source, int startIndex, byte[] destination, int endIndex, int mask) {
        // destinationOffset starts at 0 and bit 2 sets it to 0 again, so the destination offset is
        // always 0 whatever the mask. Bit 4 resets startIndex and bit 8 sets endIndex to
        // source.length.
        int destinationOffset = 0;
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        copyBytes(source, destinationOffset, destination, startIndex, endIndex);
    }

    /**
     * Only bits 4 and 8 are tested; the destination offset is passed as a literal 0, so bit 2 has
     * no effect here.
     */
    public static void copyObjects$default(Object[] source, int startIndex, Object[] destination, int endIndex, int mask) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        copyObjects(source, 0, destination, startIndex, endIndex);
    }

    /**
     * startFrom is the destination position and startTo is the source start; the count copied is
     * endIndex - startTo. Example: startFrom 2, startTo 1, endIndex 4 copies source[1..4) into
     * destination[2..5).
     */
    public static void copyInts(int startFrom, int startTo, int endIndex, int[] source, int[] destination) {
        System.arraycopy(source, startTo, destination, startFrom, endIndex - startTo);
    }

    public static void copyBytes(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
        // Copies endIndex - startIndex elements; a negative count or a range past either array's
        // end makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        // toIndex is checked against the array length first; Arrays.copyOfRange on its own would
        // accept a toIndex past the end and pad the result.
        ArrayIndexChecker.checkRangeEnd(toIndex, bytes.length);
        byte[] copyOfRange = Arrays.copyOfRange(bytes, fromIndex, toIndex);
        return copyOfRange;
    }

    public static Object[] copyOfRange(Object[] objects, int fromIndex, int toIndex) {
        ArrayIndexChecker.checkRangeEnd(toIndex, objects.length);
        Object[] copyOfRange = Arrays.copyOfRange(objects, fromIndex, toIndex);
        return copyOfRange;
    }

    public static void fillObjects(int fromIndex, int toIndex, Object element, Object[] objects) {
        Arrays.fill(objects, fromIndex, toIndex, element);
    }

    public static void fillUnset(long[] values) {
        int length = values.length;
        // Fills every slot with the same fixed long constant, so each element starts with one
        // shared marker value.
        Arrays.fill(values, 0, length, -9187201950435737472L);
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        int length = first.length;
        int length2 = second.length;
        // Arrays.copyOf sizes the result to both lengths and fills the front from first; arraycopy
        // then places second right after it. Example: lengths 3 and 2 give a 5-byte array with
        // second at offsets 3 and 4.
        byte[] copyOf = Arrays.copyOf(first, length + length2);
        System.arraycopy(second, 0, copyOf, length, length2);
        return copyOf;
    }

    public ArrayUtils2(int i) {
        super(0);
    }
}
