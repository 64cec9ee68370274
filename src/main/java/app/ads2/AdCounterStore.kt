/*
 * Reads the stored ad counter from preferences, defaulting to 1 when none is saved.
 */
package app.ads2

import app.ads4.LocalPreferences

class AdCounterStore(
    override val tinyDB: LocalPreferences
) : TinyDbRepository {

    override fun getAdCounter(): Long {
        return tinyDB.prefs.getLong("adCounter", 1)
    }
}
