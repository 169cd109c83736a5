/*
 * Exposes three shared DefaultContext constants built from the lower bound, upper bound and null
 * proto values. It declares abstract accessors for a spec and two flags that subclasses must
 * supply.
 */
package unnamed;

public abstract class TextAlignmentPresets
{
    public static final DefaultContext centerCompat;
    public static final DefaultContext endCompat;
    public static final DefaultContext startCompat;

    static
    {
        startCompat = new DefaultContext(ProtoValues.LOWER_BOUND);
        endCompat = new DefaultContext(ProtoValues.UPPER_BOUND);
        centerCompat = new DefaultContext(ProtoValues.NULL_VALUE);
        ApiHelper.ofDouble(0.0);
        final ProtoValueBuilder builder = ProtoValue.newBuilder();
        builder.setIntegerValue(0L);
        new DefaultContext((ProtoValue) builder.build());
    }

    public abstract ProtoValue getSpec();

    public abstract boolean isAnimated();

    public abstract boolean isEnabled();
}
