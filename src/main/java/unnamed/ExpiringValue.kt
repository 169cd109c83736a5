package unnamed

/**
 * Holds a value along with the time at which it expires.
 */
data class ExpiringValue<T>(
    /**
     * The value.
     */
    @JvmField val value: T,

    /**
     * The time at which the value expires.
     */
    @JvmField val expiresAt: ClockTime,
) {
    /**
     * A null value contributes 0, leaving only the timestamp's hash.
     */
    override fun hashCode(): Int = expiresAt.timestamp.hashCode() + (value?.hashCode() ?: 0) * 31
}
