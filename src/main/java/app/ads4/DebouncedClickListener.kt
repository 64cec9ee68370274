/*
 * Forwards a click only when at least 200 ms have passed since the last forwarded one. After a
 * click at 1000 ms, a click at 1150 is dropped and one at 1200 goes through.
 */
package app.ads4

import android.view.View

class DebouncedClickListener(listener: View.OnClickListener) : android.view.View.OnClickListener {
    private val delegate = listener

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { listener(it) })

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        if (now >= lastClickTime + 200L) {
            lastClickTime = now
            delegate.onClick(view)
        }
    }

    /**
     * This timestamp lives in the companion, so every instance shares it: a click on one view also
     * mutes clicks on other views for 200 ms.
     */
    private companion object {
        private var lastClickTime: Long = 0L
    }
}
