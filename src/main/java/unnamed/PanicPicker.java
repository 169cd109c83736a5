/*
 * Returns the same outcome on every pick. Kind 0, built from a throwable, holds a prebuilt drop
 * outcome that carries an UNKNOWN panic status. Kind 1 holds an RpcStatus, which PickOutcome.of
 * wraps anew on each pick.
 */
package unnamed;

public final class PanicPicker extends Picker {
    public final int kind;
    public final Object value;

    public PanicPicker(RpcStatus status) {
        this.kind = 1;
        this.value = status;
    }

    @Override
    public final PickOutcome pick(PickArguments pickArguments) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return (PickOutcome) value;
            default:
                return PickOutcome.of((RpcStatus) value);
        }
    }

    @Override
    public String toString() {
        // Only kind 0 builds a custom string, and that string shows the stored outcome.
        switch (this.kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(PanicPicker.class.getSimpleName());
                builder.add((PickOutcome) this.value, "panicPickResult");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public PanicPicker(Throwable th) {
        this.kind = 0;
        // The throwable becomes the cause of the panic status, so it travels inside the drop
        // outcome.
        RpcStatus status = RpcStatus.UNKNOWN.withDescription("Panic! This is a bug!").withCause(th);
        PickOutcome empty = PickOutcome.EMPTY;
        // The drop outcome must carry an error status, so an OK status fails the check.
        Checks.checkArgument("drop status shouldn't be OK", !status.isOk());
        // Drop result carrying the panic status
        this.value = new PickOutcome(null, null, status, true);
    }
}
