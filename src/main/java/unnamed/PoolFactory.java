package unnamed;

public final class PoolFactory {
    public static SizedPool create(int standardArraySize) {
        // Rounded up to a multiple of 8192, capped at 1 MiB.
        int min = Math.min(1048576, (standardArraySize + 8191) / 8192 * 8192);
        // Example: 10000 rounds to 16384, and 0 stays 0.
        return new SizedPool(new PoolAllocator(), min);
    }
}
