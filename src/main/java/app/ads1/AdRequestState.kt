package app.ads1

/** Set while the camera page's native ad request is out, so a second one is not started. */
object AdRequestState {
    var isRequesting = false

    /** The same flag, as the ad's listener clears it. */
    var isLoading: Boolean by this::isRequesting
}
