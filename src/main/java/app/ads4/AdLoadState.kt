package app.ads4

/** The banner ad's load state; message is the note shown for it, "" when there is none. */
enum class AdLoadState(val message: String) {
    STATE_REQUESTING(""),
    STATE_SUCCESS(""),
    STATE_ALREADY_LOADED(""),
    STATE_FAILED("Ad failed to load"),
    STATE_NO_INTERNET("No internet connection"),
}
