package logging

/**
 * A log tree: every message, whatever the level, reaches [f] with the tag set just before it
 * (tag(...) holds for the next message only).
 */
abstract class EventLoggerBase {
    private var nextTag: String? = null

    abstract fun f(param: String?, message: String)

    fun tag(tag: String?): EventLoggerBase {
        nextTag = tag
        return this
    }

    fun setTag(tag: String?) {
        tag(tag)
    }

    fun log(message: Any?) {
        val tag = nextTag
        nextTag = null
        f(tag, message.toString())
    }

    fun d(message: Any?) = log(message)
    fun debug(message: Any?) = log(message)
    fun heading(message: Any?) = log(message)
    fun logDebug(message: Any?) = log(message)
    fun logMessage(message: Any?) = log(message)
    fun i(message: Any?) = log(message)
    fun info(message: Any?) = log(message)
    fun logInfo(message: Any?) = log(message)
    fun verbose(message: Any?) = log(message)
    fun event(message: Any?) = log(message)
    fun e(message: Any?) = log(if (message is Throwable) android.util.Log.getStackTraceString(message) else message)
    fun error(message: Any?) = e(message)
}
