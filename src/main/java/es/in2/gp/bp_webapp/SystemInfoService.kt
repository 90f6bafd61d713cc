/*
 * Reads device and locale details from Android system services for any caller that passes a
 * Context. Each function stands alone and keeps no state, so every call queries the system again.
 */
package es.in2.gp.bp_webapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings
import java.util.Locale

object SystemInfoService {

    fun getMACAddress(context: Context): String {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wInfo = wifiManager.connectionInfo
        // Fixed placeholder address when the system does not report one
        return if (wInfo.macAddress != null) wInfo.macAddress else "00:02:00:00:00:00"
    }

    fun getLocale(): String {
        return Locale.getDefault().language
    }

    /**
     * Returns null when the secure setting holds no value, which is why the result is nullable.
     */
    fun getDeviceId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun isWificonnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // True only when an active network exists, is connected and is Wi-Fi; mobile data or no
        // network gives false.
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }

}
