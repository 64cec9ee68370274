package app.ads

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewGroup

/**
 * A built tutorial spotlight (home and language screens): [layer], a full-window view whose
 * background dims the screen, is laid over [root] (the activity's decor view) and shows the
 * targets' overlays one page at a time. count (getCurrentPage) is the page on show, -1 before
 * start and after the end; moving it outside the pages ends the spotlight, as finish() and
 * dismiss() do.
 */
open class AdHolder(
    private val root: ViewGroup,
    private val layer: ViewGroup,
    private val pages: List<View>,
    private val duration: Long = 0L,
    private val interpolator: TimeInterpolator? = null,
    private val onPageStarted: (Int) -> Unit = {},
    private val onPageEnded: (Int) -> Unit = {},
    private val onStarted: () -> Unit = {},
    private val onEnded: () -> Unit = {},
) {
    private var page = -1

    var count: Int
        get() = page
        set(value) = setPage(value)

    fun getCurrentPage(): Int = page

    /** Lays the layer over the window (fading in over [duration]) and shows the first page. */
    fun start() = setPage(0)

    fun setPage(index: Int) {
        endPage()
        if (index !in pages.indices) return finish()
        if (layer.parent == null) {
            layer.alpha = 0f
            root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            layer.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
            onStarted()
        }
        page = index
        val overlay = pages[index]
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        layer.addView(overlay)
        onPageStarted(index)
    }

    /** Ends the page on show and takes the layer off the window. */
    fun finish() {
        endPage()
        val parent = layer.parent as? ViewGroup ?: return
        layer.animate().cancel()
        parent.removeView(layer)
        onEnded()
    }

    fun dismiss() = finish()

    private fun endPage() {
        if (page !in pages.indices) return
        val ended = page
        page = -1
        layer.removeView(pages[ended])
        onPageEnded(ended)
    }
}
