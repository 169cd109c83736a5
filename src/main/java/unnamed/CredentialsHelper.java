/*
 * Builds request header metadata from a bearer token, an optional field mask and package
 * identification. createHeaders adds the token and mask, then calls addPackageHeaders. That method
 * hashes the app's first signing certificate with SHA-1, hex-encodes it, and adds the package
 * name, a library version tag and the fingerprint. If the package lookup or the hash fails, the
 * failure is logged and only the package headers are left out.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

public final class CredentialsHelper
{
    public final Context context;
    
    /**
     * An n of 1 keeps the given context. Any other value stores the application context instead,
     * so for example an activity passed with 0 is swapped for its longer-lived application
     * context.
     */
    public CredentialsHelper(final Context context, final int n) {
        switch (n) {
            default: {
                this.context = context.getApplicationContext();
                break;
            }
            case 1: {
                this.context = context;
                break;
            }
        }
    }
    
    public HeaderMetadata createHeaders(final String s, final String s2) {
        final HeaderMetadata headers = new HeaderMetadata();
        final HeaderKey authorizationKey = new HeaderKey("Authorization", HeaderMetadata.ASCII_CODEC);
        final BitSet validChars = HeaderKeyBase.VALID_CHARS;
        // String.valueOf turns a null token into the text "null", so the header is still written,
        // as "Bearer null".
        headers.put(authorizationKey, "Bearer ".concat(String.valueOf(s)));
        // s2 must be non-null, and an empty mask adds no field-mask header.
        if (!s2.isEmpty()) {
            headers.put(new HeaderKey("X-Goog-FieldMask", HeaderMetadata.ASCII_CODEC), s2);
        }
        this.addPackageHeaders(headers);
        return headers;
    }
    
    public void addPackageHeaders(final HeaderMetadata headers) {
        final Context context = this.context;
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        String fingerprint = null;
        try {
            // Flag 64 is GET_SIGNATURES, which fills the signatures array read below.
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            if (packageInfo != null) {
                final Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length != 0) {
                    // Only the first certificate is hashed, even when several are present.
                    final Signature signature = signatures[0];
                    if (signature != null) {
                        try {
                            // A SHA-1 digest is 20 bytes, so the base-16 fingerprint is 40
                            // characters.
                            fingerprint = HexEncoding.BASE16.encode(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()));
                        }
                        catch (final NoSuchAlgorithmException ex) {
                            Log.e("CredentialsHelper", "Unable to get certificate fingerprint.", (Throwable)ex);
                        }
                    }
                }
            }
        }
        catch (final PackageManager.NameNotFoundException ex2) {
            Log.e("CredentialsHelper", "Unable to get certificate fingerprint for package: ".concat(String.valueOf(packageName)), (Throwable)ex2);
        }
        // The three package headers are added together or not at all. A lookup or hash failure
        // leaves fingerprint null, which skips every one of them.
        if (!TextUtils.isEmpty((CharSequence)fingerprint)) {
            final HeaderKey packageKey = new HeaderKey("X-Android-Package", HeaderMetadata.ASCII_CODEC);
            final BitSet validChars = HeaderKeyBase.VALID_CHARS;
            headers.put(packageKey, context.getPackageName());
            headers.put(new HeaderKey("X-Places-Android-Sdk", HeaderMetadata.ASCII_CODEC), "6.0.2");
            headers.put(new HeaderKey("X-Android-Cert", HeaderMetadata.ASCII_CODEC), fingerprint);
        }
    }
}
