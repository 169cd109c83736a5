/*
 * Pairs a mutable owner with an items list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class Bucket {
    public BucketOwner  owner;
    public final ArrayList items = new ArrayList();
}
