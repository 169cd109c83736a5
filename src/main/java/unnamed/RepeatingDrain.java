/*
 * An operation that reads a count and advances the scope that many times.
 */
package unnamed;

public final class RepeatingDrain extends BaseOperation {
    /**
     * The shared instance passes 1, 0 and 2 to BaseOperation as operand, operator and expected
     * token kind.
     */
    public static final RepeatingDrain DEFAULT = new RepeatingDrain(1, 0, 2);

    @Override
    public final void execute(OperationContext context, Scope scope, Session session, Environment environment, Callback2 callback) {
        // A zero or negative count makes no advance call.
        int count = context.getInt(0);
        for (int i = 0; i < count; i++) {
            scope.advance();
        }
    }

    public RepeatingDrain(int operand, int operator, int expectedTokenKind) {
        super(operand, operator, expectedTokenKind);
    }
}
