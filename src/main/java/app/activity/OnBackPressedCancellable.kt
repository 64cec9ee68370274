@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.activity

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * Unregisters [callback] from [dispatcher] when cancelled and detaches itself from the callback.
 */
class OnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val callback: OnBackPressedCallback,
) : Cancellable {
    /**
     * The steps run in this order: remove from c, clear d if it matches, detach from b, then run
     * and clear c.
     */
    override fun cancel() {
        // The dispatcher's list (c), in-progress slot (d) and the callback's enabled hook (c) are
        // private to androidx.activity: its own cancellable does those steps, reached through
        // callback.remove() once this one is detached from b.
        callback.removeCancellable(this)
        callback.remove()
    }
}
