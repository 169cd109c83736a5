/*
 * Value object pairing a leaf credentials source with a list of roles; equality, hashing and text
 * form all come from those two fields. Both fields are expected to be non-null, because equals and
 * hashCode call methods on them directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ProfileChain {
    public final CredentialsSource leaf;
    public final ArrayList roles;

    public ProfileChain(CredentialsSource credentialsSource, ArrayList arrayList) {
        this.leaf = credentialsSource;
        this.roles = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        // Identity returns true at once. Otherwise the other object must be a ProfileChain with an
        // equal leaf and, by ArrayList.equals, the same roles in the same order.
        if (this != obj) {
            if (obj instanceof ProfileChain) {
                ProfileChain profileChain = (ProfileChain) obj;
                CredentialsSource credentialsSource1 = this.leaf;
                CredentialsSource credentialsSource2 = profileChain.leaf;
                if (credentialsSource1.equals(credentialsSource2)) {
                    ArrayList list1 = this.roles;
                    ArrayList list2 = profileChain.roles;
                    result = list1.equals(list2);
                    if (result) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as 31 times the leaf hash plus the roles hash; for example, hashes 2 and 5 give
        // 67.
        int hash = this.leaf.hashCode() * 31;
        return hash + this.roles.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf writes a null field as "null", e.g. ProfileChain(leaf=null, roles=[a]).
        String leafString = String.valueOf(this.leaf);
        String rolesString = String.valueOf(this.roles);
        StringBuilder sb = new StringBuilder("ProfileChain(leaf=");
        return sb.append(leafString).append(", roles=").append(rolesString).append(")").toString();
    }
}
