/*
 * Reports what the running Android device offers. The extension-version fields are read once, when
 * the object is first used. isSOrLater combines the numeric SDK level with a codename comparison
 * done by isCodenameAtLeast, which ranks codenames through getPreviewSdkInt.
 */
package unnamed

import android.os.Build
import java.util.Locale

/** Contains useful utilities for checking Android version. */
object AndroidVersionChecker {
    val sdkExtension30 = getExtensionVersion(30)
    val sdkExtension31 = getExtensionVersion(31)
    val sdkExtension33 = getExtensionVersion(33)
    val sdkExtension1000000 = getExtensionVersion(1_000_000)

    /**
     * Below API 30 no probe is made and the version is taken as 0, so every field reads 0 on such
     * devices.
     */
    private fun getExtensionVersion(majorVersion: Int) =
        if (Build.VERSION.SDK_INT >= 30) SdkExtensionProbe.extensionVersion(majorVersion) else 0

    // Returns whether the preview codename [customCodename] is at least [codename].
    fun isCodenameAtLeast(
        codename: String,
        customCodename: String
    ): Boolean =
        if ("REL" == customCodename) {
            // A non-preview build
            false
        } else {
            val customCodenameInt = getPreviewSdkInt(customCodename)
            val codenameInt = getPreviewSdkInt(codename)

            // Known codenames compare by number. With only BAKLAVA listed, both sides map to 0, so
            // the result is true.
            if (customCodenameInt != null && codenameInt != null) {
                customCodenameInt >= codenameInt
            } else if (customCodenameInt == null && codenameInt == null) {
                // Two unknown codenames compare alphabetically, ignoring case; for example, custom
                // "T" against "S" gives true.
                customCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
            } else customCodenameInt != null
        }

    private val ALPHA_CODES = listOf("BAKLAVA")

    /**
     * Returns 0 if this is a known preview codename, null otherwise.
     */
    private fun getPreviewSdkInt(codename: String): Int? {
        if (ALPHA_CODES.indexOf(codename.uppercase(Locale.ROOT)) != -1) {
            return 0
        }
        return null
    }

    val isSOrLater: Boolean
        @SdkCheck get() = when {
            Build.VERSION.SDK_INT >= 31 -> true
            // On API 30 a build whose codename is "S" or sorts after it also counts.
            Build.VERSION.SDK_INT >= 30 -> isCodenameAtLeast("S", Build.VERSION.CODENAME)
            else -> false
        }
}
