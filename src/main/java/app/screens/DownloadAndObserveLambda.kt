/*
 * Run with an Activity, this starts downloadAndTranslate for the stored model name and the current
 * source and target codes, then observes the result with TranslationResultCallback for the
 * fragment's view lifetime.
 */
package app.screens

import android.app.Activity
import androidx.lifecycle.Observer

internal class DownloadAndObserveLambda(
    private val fragment: CameraFragment,
    private val modelName: String
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val model = modelName
        fragment.cameraViewModel.downloadAndTranslate(
            model,
            fragment.translatorViewModel.sourceLanguageCode(),
            fragment.translatorViewModel.targetLanguageCode()
        ).observe(
            fragment.viewLifecycleOwner,
            Observer(TranslationResultCallback(fragment, model))
        )
    }
}
