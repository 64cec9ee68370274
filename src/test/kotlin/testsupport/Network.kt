package testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Gives the active network Wi-Fi with validated internet, which the app's isNetworkAvailable asks for;
 * with [connected] false, no capabilities (offline).
 */
fun goOnline(connected: Boolean = true) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (connected) {
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/** Starts the local translation server and points the app's translate base URL at it. */
fun serveTranslations(server: stubs.translate.TranslateServer) {
    System.setProperty("translate.base.url", "http://127.0.0.1:${server.start()}")
}

/** English to Spanish chosen as the language pair, under the names the language screen stores. */
fun chooseEnglishToSpanish() {
    val prefs = app.ads4.LocalPreferences.getInstance(RuntimeEnvironment.getApplication())
    prefs.putString("fromlanguage", "English (En)")
    prefs.putString("languageFromCode", "en")
    prefs.putString("tolanguage", "Spanish (Espanol)")
    prefs.putString("languageToCode", "es")
}
