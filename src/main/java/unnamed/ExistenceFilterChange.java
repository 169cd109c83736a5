/*
 * Value that pairs a target id with existence filter data and has a toString listing both.
 */
package unnamed;

public final class ExistenceFilterChange extends ObjectsHelper {

    public ExistenceFilterChange(int targetId, ExistenceFilterData existenceFilter) {
        this.targetId = targetId;
        this.existenceFilter = existenceFilter;
    }

    public final int targetId;

    public final ExistenceFilterData existenceFilter;

    @Override
    public final String toString() {
        return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + "}";
    }
}
