/*
 * Receives the codes of downloaded language models and picks a path. If both the source and target
 * codes are present, it starts offline translation and observes the result. Otherwise, when
 * online, it posts a download attempt to the fragment's view. When offline, it shows the retry
 * icon and a no-internet toast. A detached fragment is ignored.
 */
package app.screens

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ads4.isNetworkAvailable as isInternetConnected
import com.almefen.translator.translate.all.languages.translator.app.R
import timber.log.Timber
import app.screens.TranslationResultCallback as ModelDownloadObserverLambda

internal class DownloadedModelsCallback(
    private val fragment: CameraFragment,
    private val modelName: String
) : (List<String>) -> Unit {

    override fun invoke(downloadedModels: List<String>) {
        val self = fragment
        // Returns early once detached, because every branch below uses the fragment's context,
        // view or lifecycle owner.
        if (!self.isAdded) return

        val isSrcModelDownload = downloadedModels.contains(self.translatorViewModel.sourceLanguageCode())

        if (isSrcModelDownload && downloadedModels.contains(self.translatorViewModel.targetLanguageCode())) {
            // Both models are downloaded, proceed with translation
            try {
                // Example: with the source "en" and target "fr" both in the list, a non-empty
                // modelName starts translateOffline, while an empty one shows the unavailable
                // state.
                if (modelName.isNotEmpty()) {
                    self.cameraViewModel.translateOffline(
                        modelName,
                        self.translatorViewModel.sourceLanguageCode(),
                        self.translatorViewModel.targetLanguageCode()
                    ).observe(
                        self.viewLifecycleOwner,
                        Observer(ModelDownloadObserverLambda(self, modelName))
                    )
                } else {
                    self.showTranslationUnavailable()
                }
            } catch (e: Exception) {
                // Failures are printed and logged under the OfflineTranslation tag, and the
                // loading UI is left unchanged.
                e.printStackTrace()
                val logger = Timber.Forest
                logger.tag("OfflineTranslation")
                logger.e("%s", e.message)
            }
        } else {
            // Models not downloaded, attempt download
            val context = self.context ?: return
            if (context.isInternetConnected()) {
                // Posting defers FutureCallbackAdapter to the view's message queue, and nothing is
                // posted when the view is null.
                self.view?.post(FutureCallbackAdapter(self, modelName))
            } else {
                // A model is missing and there is no network, so the retry icon replaces the
                // loading view.
                self.binding?.retryIcon?.visibility = View.VISIBLE
                self.binding?.loadingView?.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    R.string.no_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
