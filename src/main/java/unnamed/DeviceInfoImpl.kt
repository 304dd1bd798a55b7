/*
 * Reports device details as strings: screen size in pixels, build fields, an identifier built from
 * the Android ID or build serial, a phone or tablet class from an estimated screen diagonal in
 * inches, and an encrypted SIM operator code. The costlier values are computed on first read
 * through lazy delegates and then cached for the object's lifetime, so later changes such as a SIM
 * swap are not seen. LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads are not
 * guarded.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.hardware.display.DisplayManagerCompat

class DeviceInfoImpl(private val context: Context, private val serverTimeProvider: Clock2) : DeviceInfo {

    private val screenDimensions: Point by lazy(LazyThreadSafetyMode.NONE) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        point
    }

    override val screenWidth: String
        get() = screenDimensions.x.toString()

    override val screenHeight: String
        get() = screenDimensions.y.toString()

    override val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    override val model: String = Build.MODEL ?: ""

    override val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    /**
     * The result always starts with "ax"; TextUtils.isEmpty is true for null or empty, and in that
     * case a fixed prefix plus Build.SERIAL takes the Android ID's place.
     */
    override val deviceSerial: String by lazy(LazyThreadSafetyMode.NONE) {
        val contentResolver = context.contentResolver
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        "ax" + if (TextUtils.isEmpty(androidId)) {
            "dee3e5" + Build.SERIAL
        } else {
            androidId
        }
    }

    override val platform: String by lazy(LazyThreadSafetyMode.NONE) {
        Strings.join("_", Build.MANUFACTURER, Build.DEVICE, Build.VERSION.RELEASE)
    }

    private val isTablet: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val displayMetricsProvider = DisplayMetricsProvider(context)
        val displayMetrics = displayMetricsProvider.displayMetrics
        // Both branches yield dots per inch: DENSITY_DEVICE_STABLE is already a dpi value, and
        // density times DENSITY_DEFAULT (160) turns the scale factor back into dpi, e.g. 3.0 × 160
        // = 480.
        val density = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat()
        } else {
            displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT.toFloat()
        }
        // Pixels divided by dpi give inches; for 1080 × 1920 at 480 dpi that is 2.25 and 4.0, so
        // the diagonal is about 4.59 inches.
        var screenInches = Math.hypot((displayMetrics.widthPixels / density).toDouble(), (displayMetrics.heightPixels / density).toDouble())
        // From API 23 a second estimate uses real metrics with separate x and y dpi, and the
        // smaller estimate wins; with no display 0 the 5-inch default caps the result, so the
        // device counts as a phone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val displayManager = DisplayManagerCompat.getInstance(displayMetricsProvider.context)
            val display = displayManager.getDisplay(0)

            val realScreenInches = if (display == null) {
                DEFAULT_INCHES
            } else {
                display.getRealMetrics(displayMetrics)
                Math.hypot((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(), (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble())
            }

            screenInches = Math.min(realScreenInches, screenInches)
        }

        // Strictly greater than 7, so a diagonal of exactly 7 inches is a phone.
        screenInches > MIN_TABLET_INCHES.toDouble()
    }

    override val deviceType: String
        get() = if (isTablet) {
            "tablet"
        } else {
            "phone"
        }

    override val deviceTypeLabel: String
        get() = if (isTablet) {
            "Tablet"
        } else {
            "Mobile"
        }

    override val deviceName: String
        get() = model

    override val osName: String
        get() = "Android"

    class MccMnc(val mcc: String, val mnc: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MccMnc) return false
            return mcc == other.mcc && mnc == other.mnc
        }

        override fun hashCode(): Int {
            return 31 * mcc.hashCode() + mnc.hashCode()
        }

        override fun toString(): String {
            return "MccMnc(mcc=$mcc, mnc=$mnc)"
        }
    }

    /**
     * The SIM operator string is split after three characters: "310260" gives mcc "310" and mnc
     * "260"; fewer than three characters gives "-1" for both, and exactly three gives mnc "-1".
     * The overrides are always null, so the SIM value is used.
     */
    private val mccMnc: MccMnc by lazy(LazyThreadSafetyMode.NONE) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telephonyManager.simOperator ?: ""
        MccMnc(mccOverride?.toString() ?: if (simOperator.length < 3) MCC_MNC_NONE else simOperator.substring(0, 3), mncOverride?.toString()
                ?: if (simOperator.length < 4) MCC_MNC_NONE else simOperator.substring(3))
    }

    /**
     * Dividing currentTime by 1000 gives seconds; the plaintext mcc+++mnc+++seconds is
     * hex-encoded, AES-encrypted and hex-encoded again, so the output changes over time even for
     * the same SIM.
     */
    override val encryptedMccMnc: String
        get() {
            val nowInSec = serverTimeProvider.currentTime / 1000L
            val toEncrypt = Strings.charsToHex(mccMnc.mcc + "+++" + mccMnc.mnc + "+++" + nowInSec)
            return Strings.bytesToHex(mccMncAes.encrypt(toEncrypt))
        }

    // Optional MCC and MNC overrides; when null, the values come from the SIM operator
    private val mccOverride: Int? = null

    private val mncOverride: Int? = null

    private val mccMncAes = AesCipher("YOUR_AES_KEY_16B")

    companion object {
        private const val MIN_TABLET_INCHES = 7f
        private const val DEFAULT_INCHES = 5.0
        private const val MCC_MNC_NONE = "-1"
    }

}
