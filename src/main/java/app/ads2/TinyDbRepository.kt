package app.ads2

import app.ads4.LocalPreferences

/** The app's key-value settings and the interstitial ad counter kept in them. */
interface TinyDbRepository {
    val tinyDB: LocalPreferences

    fun getAdCounter(): Long
}
