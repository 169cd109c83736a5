/*
 * Auth scheme with id aws.auth#sigv4. The constructor builds the signer once from a SigV4
 * configuration for the given credentials provider and service name, and getSigner returns that
 * same instance on every call.
 */
package unnamed;

import aws.smithy.kotlin.runtime.auth.awssigning.AwsSignatureType;
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSignedBodyHeader;
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAlgorithm;

public final class SigV4AuthScheme implements AuthScheme {
    public final aws.smithy.kotlin.runtime.http.auth.a signingScheme;

    public SigV4AuthScheme(aws.smithy.kotlin.runtime.auth.awssigning.c credentialsProvider, String signingName) {
        // Everything except credentials and service name is fixed: the signature goes in headers,
        // URI normalisation is on and no signed-body header is added.
        SigningConfigBuilder sigV4SigningConfig = new SigningConfigBuilder(0);
        sigV4SigningConfig.signatureType = AwsSignatureType.HTTP_REQUEST_VIA_HEADERS;
        sigV4SigningConfig.signingAlgorithm = AwsSigningAlgorithm.SIGV4;
        sigV4SigningConfig.enabled = true;
        sigV4SigningConfig.normalizeUri = true;
        sigV4SigningConfig.bodyHeader = AwsSignedBodyHeader.NONE;
        sigV4SigningConfig.bodyDigest = new TransformDispatcher(23);
        sigV4SigningConfig.credentialsProvider = credentialsProvider;
        sigV4SigningConfig.serviceName = signingName;

        this.signingScheme = new aws.smithy.kotlin.runtime.http.auth.a(sigV4SigningConfig);
    }

    @Override
    public final Signer getSigner() {
        return this.signingScheme;
    }

    @Override
    public final String getSchemeId() {
        return "aws.auth#sigv4";
    }
}
