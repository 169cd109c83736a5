/*
 * Entity with id, key, attributes and name, exposing id and key through the IdKeyMapped contract.
 * Equality compares all four fields, and hashing uses only id and attributes. Every field must be
 * non-null for equals and hashCode to work without NullPointerException.
 */
package unnamed;

import com.optimizely.ab.config.IdKeyMapped;

import java.util.Map;

public final class OptimizelyEntity implements IdKeyMapped {
    public final Map entityAttributes;
    public final String entityId;
    public final String entityKey;
    public final String entityName;

    public OptimizelyEntity(String id, String key, Map entityAttributes, String entityName) {
        this.entityId = id;
        this.entityKey = key;
        this.entityAttributes = entityAttributes;
        this.entityName = entityName;
    }

    @Override // com.optimizely.ab.config.IdKeyMapped
    public final String getId() {
        return this.entityId;
    }

    @Override // com.optimizely.ab.config.IdKeyMapped
    public final String getKey() {
        return this.entityKey;
    }

    @Override
    public final int hashCode() {
        // Uses only two of the four fields that equals compares, so equal entities always share a
        // hash, while entities differing only in key or name collide.
        return this.entityAttributes.hashCode() + this.entityId.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        // Demands the exact class. The identity shortcut runs only after the null and class checks
        // pass.
        if (obj != null && OptimizelyEntity.class == obj.getClass()) {
            if (obj == this) {
                return true;
            }
            OptimizelyEntity optimizelyEntity = (OptimizelyEntity) obj;
            return this.entityId.equals(optimizelyEntity.entityId) && this.entityKey.equals(optimizelyEntity.entityKey) && this.entityAttributes.equals(optimizelyEntity.entityAttributes) && this.entityName.equals(optimizelyEntity.entityName);
        }
        return false;
    }
}
