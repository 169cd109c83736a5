/*
 * Mutable pair of long bounds with no checks; nothing here keeps start at or before end.
 */
package unnamed;

public final class TimeRange {
    public long start;
    public long end;
}
