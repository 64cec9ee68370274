/*
 * Wraps one SharedPreferences file named after the package plus "_preferences", the name
 * PreferenceManager gives its default file. Writes use apply, so they reach memory at once and
 * disk in the background.
 */
package app.ads4

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store over its default SharedPreferences; absent strings read as "", absent flags as false. */
class LocalPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    val prefs: SharedPreferences get() = sharedPreferences
    val preferences: SharedPreferences get() = sharedPreferences

    fun getString(key: String): String = sharedPreferences.getString(key, "") ?: ""
    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    companion object {
        @Volatile
        private var instance: LocalPreferences? = null

        // Double-checked locking: the volatile field lets later calls skip the lock, and only the
        // application context is kept, so no activity is held.
        fun getInstance(context: Context): LocalPreferences =
            instance ?: synchronized(this) {
                instance ?: LocalPreferences(context.applicationContext).also { instance = it }
            }
    }
}
