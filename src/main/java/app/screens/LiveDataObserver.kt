package app.screens

import androidx.lifecycle.Observer
import com.google.android.gms.ads.nativead.NativeAd
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.callbacks.ValueCallback

/**
 * With type 0, screen is a CameraFragment and t is a NativeAd, which may be null; a loaded one is
 * shown through runIfAttached. With any other type, t goes unchanged to a ValueCallback.
 */
class LiveDataObserver(
  private val screen: Any,
  private val type: Int,
) : Observer<Any?> {
  public override fun onChanged(t: Any?) {
    when(type) {
      0 -> {
        val ad: NativeAd? = t as NativeAd?
        val cameraFragment: CameraFragment = screen as CameraFragment
        ad?.let { cameraFragment.runIfAttached(CameraNativeAdCallback(cameraFragment, it)) }
      }
      else -> {
        val callback: ValueCallback = screen as ValueCallback
        callback.onValue(t)
      }
    }
  }
}
