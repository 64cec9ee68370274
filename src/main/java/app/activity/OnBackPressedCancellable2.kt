package app.activity

/**
 * Unregisters [callback] from [dispatcher] when cancelled and detaches itself from the callback.
 */
class OnBackPressedCancellable2(
    private val dispatcher: OnBackPressedDispatcher,
    private val callback: OnBackPressedCallback,
) : Cancellable {
    /**
     * The steps run in this order: remove from c, clear d if it matches, detach from b, then run
     * and clear c.
     */
    override fun cancel() {
        dispatcher.c.remove(callback)
        // d is cleared only when it holds this callback, so any other value stays.
        if (dispatcher.d == callback) {
            dispatcher.d = null
        }
        callback.b.remove(this)
        callback.c?.invoke()
        callback.c = null
    }
}
