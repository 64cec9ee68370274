package app.nav

/** The app-wide state the main screen's back handling clears when it leaves. */
object AppState {
    var current: Any? = null
}
