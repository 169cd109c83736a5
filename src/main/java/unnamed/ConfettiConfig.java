/*
 * Confetti settings in which only fadeOut varies; the remaining settings are fixed constants that
 * still take part in hashCode and toString.
 */
package unnamed;

public final class ConfettiConfig {
    public boolean fadeOut;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfettiConfig)) {
            return false;
        }
        ConfettiConfig config = (ConfettiConfig) other;
        // Only fadeOut is compared, which is consistent with hashCode because every other input to
        // the hash is a constant.
        return this.fadeOut == config.fadeOut;
    }

    @Override
    public final int hashCode() {
        int result = (this.fadeOut ? 1 : 0) * 31;
        // The fixed settings are folded in order: 2000 for timeToLive, 1 for each of the two true
        // flags, then the hash of delay 0 and a final 1.
        result = (((Long.hashCode(2000L) + result) * 31 + 1) * 31 + 1) * 31;
        return (Long.hashCode(0L) + result) * 31 + 1;
    }

    @Override
    public final String toString() {
        return "ConfettiConfig(fadeOut=" + this.fadeOut
                + ", timeToLive=2000, rotate=true, accelerate=true, delay=0, speedDensityIndependent=true)";
    }
}
