package app.platform

import android.os.Build
import app.compat.SdkExtensionsApi30

/**
 * Android release checks, including preview builds that are only
 * identifiable through `Build.VERSION.CODENAME`.
 */
object PlatformVersion {

    /**
     * Returns `true` when [codename] sorts at or after [requiredCodename],
     * compared in upper case. Release builds ("REL") always return `false`.
     */
    fun isCodenameAtLeast(requiredCodename: String, codename: String): Boolean {
        // A release build reports "REL" as its codename, which would otherwise sort after most
        // preview names and count as a match.
        if (codename == "REL") return false
        // Plain string order, so "VANILLAICECREAM" is at least "TIRAMISU" because V sorts after T.
        return codename.uppercase() >= requiredCodename.uppercase()
    }

    /** Tiramisu (API 33), or an API 32 preview whose codename is at least Tiramisu. */
    fun isTiramisuOrLater(): Boolean =
        Build.VERSION.SDK_INT >= 33 ||
            (Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME))

    /** VanillaIceCream (API 35), or an API 34 preview whose codename is at least VanillaIceCream. */
    fun isVanillaIceCreamOrLater(): Boolean =
        Build.VERSION.SDK_INT >= 35 ||
            (Build.VERSION.SDK_INT >= 34 &&
                isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME))

    /** Reads the SDK extension versions once, on API 30 and later. */
    init {
        // The extension versions are only read on API 30 and later; the return values are
        // discarded.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsApi30.getExtensionVersion(30)
            SdkExtensionsApi30.getExtensionVersion(31)
            SdkExtensionsApi30.getExtensionVersion(33)
            SdkExtensionsApi30.getExtensionVersion(1000000)
        }
    }
}
