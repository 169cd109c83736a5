/*
 * Carries an error message taken from a KmsNotFoundException, or left null by the no-argument
 * constructor.
 */
package unnamed;

import aws.sdk.kotlin.services.kinesis.model.KmsNotFoundException;

public final class KmsErrorInfo {
    public String message;

    public KmsErrorInfo(KmsNotFoundException kmsNotFoundException) {
        this.message = kmsNotFoundException.getMessage();
    }

    public KmsErrorInfo() {
    }
}
