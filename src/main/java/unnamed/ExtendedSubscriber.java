package unnamed;

/**
 * Adds no members to mo2; implementing it only tags a type as an mo2.
 */
public interface ExtendedSubscriber extends mo2 {
}
