package logging

/** The planted trees that [AppLogger] hands each message to. */
object AppLoggerCompat {
    val trees = ArrayList<EventLoggerBase>()

    @Volatile
    var treeArray: Array<EventLoggerBase> = emptyArray()

    val logger: EventLoggerBase get() = AppLogger
}
