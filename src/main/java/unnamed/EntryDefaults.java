/*
 * Holds one shared DefaultEntry, built at class load from 0 and the DefaultEntryFactory singleton.
 */
package unnamed;

public abstract class EntryDefaults {
    static {
        DefaultEntryFactory factory = DefaultEntryFactory.INSTANCE;
        instance = new DefaultEntry(0, factory);
    }

    public static final DefaultEntry instance;
}
