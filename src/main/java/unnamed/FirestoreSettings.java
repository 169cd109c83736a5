/*
 * Immutable value object holding Firestore client settings copied from an si1 builder, with value
 * equality, a matching hash and a readable string. Every field except the cache size comes from
 * the builder. The cache size is fixed at 104857600 bytes no matter what the builder holds, and
 * toString prints that same fixed figure for any non-null cacheSettings.
 */
package unnamed;

import java.util.Objects;

public final class FirestoreSettings {
    public final mt3 cacheSettings;
    public final long cacheSizeBytes;
    public final int grpcFlowControlWindow;
    public final String host;
    public final boolean persistenceEnabled;
    public final boolean sslEnabled;

    public FirestoreSettings(si1 builder) {
        this.host = builder.a;
        this.sslEnabled = builder.b;
        this.persistenceEnabled = builder.c;
        // 104857600 is 100 × 1024 × 1024 bytes and does not depend on the builder.
        this.cacheSizeBytes = 104857600L;
        this.cacheSettings = builder.d;
        this.grpcFlowControlWindow = builder.e;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && FirestoreSettings.class == object.getClass()) {
            FirestoreSettings firestoreSettings = (FirestoreSettings) object;
            // host is dereferenced directly, so host must be non-null here; cacheSettings may be
            // null on either side because Objects.equals treats two nulls as equal.
            return this.sslEnabled == firestoreSettings.sslEnabled && this.persistenceEnabled == firestoreSettings.persistenceEnabled && this.cacheSizeBytes == firestoreSettings.cacheSizeBytes && this.grpcFlowControlWindow == firestoreSettings.grpcFlowControlWindow && this.host.equals(firestoreSettings.host) && Objects.equals(this.cacheSettings, firestoreSettings.cacheSettings);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Uses the usual 31-multiplier scheme over the same fields that equals compares, so equal
        // settings give equal hashes; the long is folded into an int by XOR of its high and low 32
        // bits.
        int n = (31 * (31 * this.host.hashCode() + (this.sslEnabled ? 1 : 0)) + (this.persistenceEnabled ? 1 : 0)) * 31 + (int) (this.cacheSizeBytes ^ this.cacheSizeBytes >>> 32);
        n = n * 31 + this.grpcFlowControlWindow;
        mt3 cacheSettings = this.cacheSettings;
        // A null cacheSettings adds 0, which agrees with equals treating two null values as equal.
        if (cacheSettings != null) {
            i = cacheSettings.hashCode();
        } else {
            i = 0;
        }
        return n * 31 + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FirebaseFirestoreSettings{");
        stringBuilder.append("host=");
        stringBuilder.append(this.host);
        stringBuilder.append(", ");
        stringBuilder.append("sslEnabled=");
        stringBuilder.append(this.sslEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("persistenceEnabled=");
        stringBuilder.append(this.persistenceEnabled);
        stringBuilder.append(", ");
        stringBuilder.append("cacheSizeBytes=");
        stringBuilder.append(this.cacheSizeBytes);
        stringBuilder.append(", ");
        stringBuilder.append("grpcFlowControlWindow=");
        stringBuilder.append(this.grpcFlowControlWindow);
        stringBuilder.append(", ");
        stringBuilder.append("cacheSettings=");
        // The value's own contents are not printed; any non-null cacheSettings shows this fixed
        // text with 104857600.
        stringBuilder.append(this.cacheSettings == null ? "null" : "PersistentCacheSettings{sizeBytes=104857600}");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
