/*
 * Mutable key object for a transport's authority, attributes, description and cause, compared by
 * all four fields. authority and attributes start non-null, so equals calls their equals directly
 * as long as they are not set to null. description and cause are compared null-safely.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzbzj;

import java.util.Objects;

public final class Status2 {
    public String description;
    public zzbzj cause;
    public String authority = "unknown-authority";
    public TransportAttributes attributes = TransportAttributes.EMPTY;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Status2)) {
            return false;
        }
        Status2 status2 = (Status2) obj;
        return this.authority.equals(status2.authority) && this.attributes.equals(status2.attributes) && Objects.equals(this.description, status2.description) && Objects.equals(this.cause, status2.cause);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.authority, this.attributes, this.description, this.cause);
    }
}
