package helpers

import android.view.ViewTreeObserver
import com.almefen.translator.translate.all.languages.translator.app.utils.ExpandableTextView

/**
 * Waits for the view's first layout pass, then trims its text once (kind 0) and stops listening.
 */
class ExpandLayoutListener(private val view: ExpandableTextView, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.applyEllipsis()
    }
}
