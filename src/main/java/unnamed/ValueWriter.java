/*
 * Writes string or boolean values and returns a writer so calls can be chained; either may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter  {

    ValueWriter add(String value) throws IOException;

    ValueWriter add(boolean value) throws IOException;
}
