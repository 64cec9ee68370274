package com.vungle.ads

import app.ads4.AppOpenAdManager
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager

/**
 * The app's own deferred task under this name; kind picks it. 7: the app came to the foreground,
 * so AppOpenAdManager shows its app-open ad if one is ready. 8: RevealViewPager restored its state
 * on the reveal page, so its overlays are placed for that page again, on the main thread.
 */
class w_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as AppOpenAdManager).showAdIfAvailable()
            else -> {
                val pager = target as RevealViewPager
                pager.post { pager.pageChangeListener.onPageScrolled(pager.revealPosition, 0f, 0) }
            }
        }
    }
}
