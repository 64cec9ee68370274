package util

/** What the main screen is working on; cleared when the user leaves it. */
object AppState {
    var current: Any? = null
}
