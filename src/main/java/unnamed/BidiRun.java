/*
 * Immutable value holding a run's start and end positions and whether it is right-to-left, with
 * equality, hashing and a readable form all built from those three fields.
 */
package unnamed;

public final class BidiRun {

    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        BidiRun other2 = (BidiRun) other;
        if (start != other2.start) return false;
        if (end != other2.end) return false;
        return isRtl == other2.isRtl;
    }

    @Override
    public final int hashCode() {
        // Start times 31 is folded with end through Encoders.mixHash, then the boolean's hash is
        // added, so runs that are equal under equals also hash alike.
        int result = Integer.hashCode(start) * 31;
        result = Encoders.mixHash(end, result, 31);
        return Boolean.hashCode(isRtl) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(start);
        sb.append(", end=");
        sb.append(end);
        sb.append(", isRtl=");
        return MiscHelpers.appendBoolChar(sb, isRtl, ')');
    }
}
