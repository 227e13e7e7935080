/*
 * Tells whether the device's preview codename is at or past a given codename; released builds,
 * whose codename is REL, always answer false. First use of the object also queries SDK extension
 * versions on API 30 and above.
 */
package app.compat

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions

object VersionCompat {
    @JvmField
    val BASE_VERSION = 0

    init {
        // Extension versions are looked up on API 30 and above; the results are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    fun isCodenameAtLeast(version: String): Boolean {
        val codename = Build.VERSION.CODENAME
        if (codename == "REL") return false
        // Only BAKLAVA maps to a level. Codename BAKLAVA with version "Z" gives 0 and null and
        // returns true, the reverse returns false, and two unmapped names are compared as
        // uppercase strings.
        val currentLevel = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        val targetLevel = if (version.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null

        return when {
            currentLevel != null && targetLevel != null -> currentLevel >= targetLevel
            currentLevel == null && targetLevel == null -> {
                codename.uppercase(Locale.ROOT) >= version.uppercase(Locale.ROOT)
            }
            else -> currentLevel != null
        }
    }
}
