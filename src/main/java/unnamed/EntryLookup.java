/*
 * Returns the Entry2 for a given protocol string; implementations decide how.
 */
package unnamed;

public interface EntryLookup {
    Entry2 lookup(String protocol);
}
