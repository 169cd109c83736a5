/*
 * Two-step read contract: hasField checks whether a source can be handled, and readField decodes
 * it into a Resource at a given width and height.
 */
package unnamed;

import java.io.IOException;

public interface FieldReader
{
    boolean hasField(Object source, EncodeOptions options) throws IOException;
    
    Resource readField(Object source, int width, int height, EncodeOptions options) throws IOException;
}
