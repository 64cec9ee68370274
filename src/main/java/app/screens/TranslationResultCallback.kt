/*
 * Takes a Pair whose first element must be a String: non-empty text goes with originalText to
 * CameraFragment.showCameraAd, and empty text shows the translation_not_available toast.
 */
package app.screens

import android.widget.Toast
import com.almefen.translator.translate.all.languages.translator.app.R

class TranslationResultCallback(
    private val fragment: CameraFragment,
    private val originalText: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val pair = value as Pair<*, *>
        val str = pair.first as String
        if (str.length > 0) {
            CameraFragment.showCameraAd(fragment, str, this.originalText)
        } else {
            Toast.makeText(
                fragment.context,
                fragment.resources.getString(R.string.translation_not_available),
                0
            ).show()
        }
    }
}
