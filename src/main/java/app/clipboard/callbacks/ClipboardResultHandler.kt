package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import kotlin.jvm.internal.Ref

/** Observer of Pair<String?, String?>: hands the first translator's result to the activity. */
class ClipboardResultHandler(
    private val activity: ClipboardActivity,
    private val elementRef: Ref.ObjectRef<String>,
) : Function1<Pair<String?, String?>, Unit> {
    override fun invoke(result: Pair<String?, String?>) {
        // The shared ref is read when the result arrives, so any later reassignment of the text is
        // what gets passed.
        ClipboardActivity.showTranslationResult(activity, elementRef.element, Pair(result.first ?: "", result.second ?: ""))
    }
}
