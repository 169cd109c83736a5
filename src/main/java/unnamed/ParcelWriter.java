/*
 * Reads and writes a parcel in a field-tagged format. Each field starts with an int giving its
 * total size, header included, then an int field id, then its data. setOutputField closes the
 * previous field by patching its size and opens a new one. readField skips forward field by field
 * until it reaches the wanted id. Positions of open fields are kept in positions, and reading
 * state lives in nextRead and currentField.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends VersionedParcelBase {
    public final Parcel parcel;
    public final int offset;
    public final int end;
    public final String prefix;
    /**
     * Maps each written field id to the parcel position of its size placeholder.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Position of the next unread field header; starts at offset.
     */
    public int nextRead;
    /**
     * Id of the field most recently read; -1 before any read.
     */
    public int currentField = -1;
    /**
     * Id of the field being written; -1 until the first setOutputField, so no patch happens then.
     */
    public int outputField = -1;

    public ParcelWriter(Parcel parcel) {
        // The top-level parcel spans from the current data position to the data size, with no
        // prefix and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }

    public ParcelWriter(Parcel parcel, int i, int i2, String str, CacheMap cacheMap, CacheMap cacheMap2, CacheMap cacheMap3) {
        super(cacheMap, cacheMap2, cacheMap3);
        this.parcel = parcel;
        this.offset = i;
        this.end = i2;
        this.nextRead = i;
        this.prefix = str;
    }

    @Override
    public final ParcelWriter createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.nextRead;
        // If nothing has been read yet, the sub-parcel ends where this one does. Otherwise it ends
        // at nextRead, the start of the next unread field.
        if (i == this.offset) {
            i = this.end;
        }
        // The sub-parcel starts at the current position, adds two spaces to the prefix and shares
        // this parcel's caches.
        return new ParcelWriter(parcel, dataPosition, i, MiscHelpers.appendTwo(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public final boolean readField(int i) {
        while (true) {
            int i2 = this.nextRead;
            int current = this.currentField;
            if (i2 >= this.end) {
                // Past the end, the search succeeds only if the last field read is the wanted one.
                return current == i;
            }
            if (current == i) {
                return true;
            }
            // Ids are compared as decimal text, and the search stops once the current id sorts
            // after the wanted one. For example, current 7 and wanted 10 gives "7" > "10", so
            // false.
            if (String.valueOf(current).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.nextRead);
            int readInt = parcel.readInt();
            this.currentField = parcel.readInt();
            // The size includes the eight header bytes, so adding it lands on the next header; for
            // example, size 20 at 100 gives 120.
            this.nextRead += readInt;
        }
    }

    @Override
    public final void setOutputField(int i) {
        int i2 = this.outputField;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (i2 >= 0) {
            // Patches the previous field's size. For example, field 5 opened at 100 with 12 data
            // bytes leaves position 120. The code seeks to 100, writes 20 and returns to 120.
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i3);
            parcel.writeInt(dataPosition - i3);
            parcel.setDataPosition(dataPosition);
        }
        this.outputField = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // A zero size placeholder is written, to be overwritten when the next field opens.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
