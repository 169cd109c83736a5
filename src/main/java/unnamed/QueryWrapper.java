/*
 * Wraps a single Query so that equality, hashing and the string form all come from that query.
 */
package unnamed;

public final class QueryWrapper extends QueryElement {
    public final Query query;

    public QueryWrapper(Query query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two wrappers are equal only when both are QueryWrappers whose queries are equal; a
            // null argument fails the instanceof check and gives false.
            return (obj instanceof QueryWrapper) && this.query.equals(((QueryWrapper) obj).query);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the query's hash, so equal wrappers always hash alike.
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryWrapper(query=" + this.query + ")";
    }
}
