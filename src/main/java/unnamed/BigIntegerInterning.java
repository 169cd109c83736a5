/*
 * Returns whichever of the two given wrappers already holds a delegate equal to value, checking
 * first before second, so equal values reuse an existing instance; any other value gets a new
 * wrapper.
 */
package unnamed;

import aws.smithy.kotlin.runtime.content.BigInteger;

public final class BigIntegerInterning {
    public static final BigInteger intern(java.math.BigInteger value, BigInteger first, BigInteger second) {
        if (value.equals(first.getDelegate$runtime_core())) {
            return first;
        }
        if (value.equals(second.getDelegate$runtime_core())) {
            return second;
        }
        return new BigInteger(value);
    }
}
