/*
 * Top-level getters that read device identity from android.os.Build and secure settings;
 * getAndroidId needs MyApplication.context to be set first.
 */
package app.event

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.torderix.hk_android.MyApplication

fun getManufacturer(): String = Build.MANUFACTURER

fun getModel(): String = Build.MODEL

/**
 * Only an exact, case-sensitive "Amazon" maps to "amazon-fireos"; every other manufacturer reports
 * "Android".
 */
fun getPlatform(): String =
        if (Build.MANUFACTURER == "Amazon") "amazon-fireos" else "Android"

fun getSerial(): String = Build.SERIAL

@SuppressLint("HardwareIds")
fun getAndroidId(): String =
        Settings.Secure.getString(MyApplication.context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * True when the build fingerprint contains "generic" or the product name contains "sdk".
 */
fun isEmulator(): Boolean =
        (Build.FINGERPRINT.contains("generic")) || Build.PRODUCT.contains("sdk")
