/*
 * Animates a reveal around the pager page at revealPosition. While a swipe crosses that page, or
 * the page before it, the app bar slides vertically and relativeLayout and pendingViews slide
 * horizontally in step with the offset. Elsewhere the app bar is reset, and the layout and views
 * are parked a full width off screen. The pager's restored flag is set by onPageSelected and
 * onPageScrollStateChanged and gates both animated branches.
 */
package app.ads4

import androidx.viewpager.widget.ViewPager
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager

class RevealPageChangeListener(
    val pager: RevealViewPager,
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // Restored is true only when the selection leaves or lands on the reveal page. Otherwise
        // it stays false until an idle or dragging state sets it again.
        pager.restored =
            pager.lastItem == pager.revealPosition || position == pager.revealPosition
        pager.lastItem = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val width = pager.width
        val stretch = pager.appBarLayout?.bottom ?: 0
        val mRevealPosition = pager.revealPosition
        val hidden = pager.pendingViews

        if (position == mRevealPosition && pager.restored) {
            stretch.toFloat().let { factor ->
                var translation = positionOffset * factor - factor

                // At offset 0 the value equals -factor. With a stretch of 200 it becomes -200 - 25
                // = -225, an extra eighth beyond the bar's height; at offset 0.5 it is simply
                // -100.
                if (translation == -factor) {
                    translation = -stretch - factor / 8
                }
                pager.appBarLayout?.translationY = translation
            }
            // Here position is the reveal page and the offset grows toward the next page, so the
            // overlay moves from 0 to a full width to the left.
            pager.relativeLayout?.translationX = -(width * positionOffset)
            hidden.forEach { it.translationX = -(width * positionOffset) }
        } else if (position == mRevealPosition - 1 && pager.restored) {
            // This is a swipe from the page before the reveal page. With a width of 1080 and an
            // offset of 0.25, the overlay sits at 810 and the bar at -0.25 times stretch.
            pager.appBarLayout?.translationY = -stretch * positionOffset
            pager.relativeLayout?.translationX = width * (1 - positionOffset)
            hidden.forEach { it.translationX = width * (1 - positionOffset) }
        } else if (pager.appBarLayout?.translationY != 0f || pager.relativeLayout?.translationX != 0f) {
            if (pager.appBarLayout?.translationY != 0f) {
                pager.appBarLayout?.translationY = 0f
            }

            // After the reveal page, everything parks one width to the left. Before it, everything
            // parks one width to the right.
            if (position > mRevealPosition) {
                pager.relativeLayout?.translationX = -width.toFloat()
                hidden.forEach { it.translationX = -width.toFloat() }
            } else {
                pager.relativeLayout?.translationX = width.toFloat()
                hidden.forEach { it.translationX = width.toFloat() }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only idle and dragging set restored. The settling state leaves the value that
        // onPageSelected chose.
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
            pager.restored = true
        }
        pager.scrollState = state
    }
}
