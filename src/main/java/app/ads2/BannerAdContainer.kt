package app.ads2

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd

/** Holds the camera page's native ad request: the loaded ad, or null when none loaded, for the page to observe. */
class BannerAdContainer {
    val adLiveData = MutableLiveData<NativeAd?>()
}
