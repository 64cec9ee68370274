/*
 * By kind, tests a String (0) or a Pair's first (1) against value; any other kind runs value as
 * SQL and returns null.
 */
package app.nav

import androidx.sqlite.db.SupportSQLiteDatabase

class PredicateLambda(
    val value: String,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> it as String == value
        1 -> (it as Pair<*, *>).first == value
        else -> {
            (it as SupportSQLiteDatabase).execSQL(value)
            null
        }
    }
}
