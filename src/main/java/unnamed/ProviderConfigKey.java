/*
 * Value key pairing a ProviderKey with a config object, for use in hash-based collections. equals,
 * hashCode and toString all use the same two fields.
 */
package unnamed;

import java.util.Objects;

public final class ProviderConfigKey {
    public final Object config;
    public final ProviderKey provider;

    public ProviderConfigKey(ProviderKey providerKey, Object config) {
        this.provider = providerKey;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class comparison, so only another ProviderConfigKey can match.
        if (obj == null || ProviderConfigKey.class != obj.getClass()) {
            return false;
        }
        ProviderConfigKey other = (ProviderConfigKey) obj;
        // provider is dereferenced directly and must be non-null. config goes through
        // Objects.equals, so two null configs compare equal.
        if (!this.provider.equals(other.provider) || !Objects.equals(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always share a hash code.
        return Objects.hash(new Object[]{this.provider, this.config});
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ObjectsHelper.toStringHelper(this);
        helper.add(this.provider, "provider");
        helper.add(this.config, "config");
        return helper.toString();
    }
}
