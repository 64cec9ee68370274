package logging

import android.util.Log

/** The app's logger: writes to logcat and hands each message to every planted tree. */
object AppLogger : EventLoggerBase() {
    val logger: EventLoggerBase get() = this
    val tree: EventLoggerBase get() = this
    val instance: EventLoggerBase get() = this

    override fun f(param: String?, message: String) {
        Log.d(param ?: "AppLogger", message)
        for (tree in AppLoggerCompat.treeArray) tree.f(param, message)
    }
}
