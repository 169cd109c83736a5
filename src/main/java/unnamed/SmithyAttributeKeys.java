/*
 * Declares shared AttributeKey constants, each named with the aws.smithy.kotlin# prefix. All of
 * them are created once when the class initializes.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class SmithyAttributeKeys {
    /**
     * Each key object is created once here and shared by every reader of these static fields.
     */
    public static final AttributeKey attemptDuration = new AttributeKey("aws.smithy.kotlin#AttemptDuration");
    public static final AttributeKey callDuration = new AttributeKey("aws.smithy.kotlin#CallDuration");
    public static final AttributeKey hostPrefix = new AttributeKey("aws.smithy.kotlin#HostPrefix");
    public static final AttributeKey httpCallList = new AttributeKey("aws.smithy.kotlin#HttpCallList");
    public static final AttributeKey sdkInvocationId = new AttributeKey("aws.smithy.kotlin#SdkInvocationId");
    public static final AttributeKey operationInput = new AttributeKey("aws.smithy.kotlin#OperationInput");
    public static final AttributeKey operationMetrics = new AttributeKey("aws.smithy.kotlin#OperationMetrics");
    public static final AttributeKey operationAttributes = new AttributeKey("aws.smithy.kotlin#OperationAttributes");
    public static final AttributeKey clockSkew = new AttributeKey("aws.smithy.kotlin#ClockSkew");
    public static final AttributeKey clockSkewApproximateSigningTime = new AttributeKey("aws.smithy.kotlin#ClockSkewApproximateSigningTime");

    static {
        // isBlank is true only for empty or whitespace-only text, so this literal passes and fail
        // is not called, letting initialization finish.
        if (StringsKt.isBlank("aws.smithy.kotlin#DefaultChecksumAlgorithm")) {
            ArgumentChecks.fail("AttributeKey name must not be blank");
        }
    }
}
