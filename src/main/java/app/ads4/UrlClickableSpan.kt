package app.ads4

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.chips.ChipListenerWrapper
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment

/**
 * Opens its URLSpan's link in an external viewer and draws the link text white. host.fragment must
 * be a SplashFragment, because the cast sits outside the try. Only a failure to build the intent
 * or start the activity is caught and printed.
 */
class UrlClickableSpan(private val host: ChipListenerWrapper, private val urlSpan: URLSpan) : ClickableSpan() {

    override fun onClick(view: View) {
        val url = urlSpan.url
        AppLogger.tag("ClickableTextUrl")
        AppLogger.debug(url)

        val activity = (host.fragment as SplashFragment)
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        // Set after the parent call so that white replaces the default link color; the underline
        // from the parent is kept.
        ds.color = Color.WHITE
    }
}
