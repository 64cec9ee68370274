/*
 * Starts a download of modelId through the owner's OfflineModelManager; cb receives the Boolean
 * outcome.
 */
package app.ads3

import app.ads.ShowNativeAdCallback
import app.ads2.OfflineModelManager

suspend fun registerCallbackContinuation(owner: ShowNativeAdCallback, modelId: String, cb: (Boolean) -> Unit) {
    val nh = owner.listenerHolder
    val mdl = nh as OfflineModelManager
    mdl.downloadModel(modelId, cb)
}
