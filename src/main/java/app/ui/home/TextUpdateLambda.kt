package app.ui.home

import com.almefen.translator.translate.all.languages.translator.app.databinding.OfflineDialogBinding

/**
 * Writes the given name into the offline dialog's input name field when kind is 0, and into the
 * output name field for any other kind.
 */
class TextUpdateLambda(private val binding: OfflineDialogBinding, private val kind: Int) :
    Function1<String, Unit> {

    override fun invoke(name: String) {
        when (kind) {
            0 -> binding.inputLangName.setText(name)
            else -> binding.outputLangName.setText(name)
        }
    }
}
