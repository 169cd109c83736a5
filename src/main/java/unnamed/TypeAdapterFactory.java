/*
 * Base for factories that create a value adapter for a reflected type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeAdapterFactory {
  public abstract ValueAdapter createAdapter(Type type, Annotation[] annotationArr);
}
