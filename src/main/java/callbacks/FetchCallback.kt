package callbacks

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment

/**
 * Gets (language, model downloaded) for each language of [list] that was left "being downloaded"
 * (kind 14) and settles its row: frame 1 when the model is there, frame 0 to download again.
 */
class FetchCallback(val kind: Int, val list: List<*>, private val fragment: LanguageFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val (language, downloaded) = result as Pair<*, *>
        fragment.translateViewModel.updateLangListFrame(if (downloaded == true) 1 else 0, (language as LanguageModel).languageCode)
    }
}
