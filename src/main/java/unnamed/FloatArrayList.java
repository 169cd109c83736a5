/*
 * Abstract base for a random-access, non-boxing float list built on ProtoListBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatArrayList extends ProtoListBase implements RandomAccess, NonBoxingCollection {

    protected FloatArrayList() {
        super(false);
    }

    public abstract void setFraction(float fraction);
}
