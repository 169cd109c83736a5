/*
 * Marker interface combining Combiner with Kotlin's two-argument Function2 type, adding no
 * members.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Combiner, Function2 {
}
