package utils

import androidx.lifecycle.MutableLiveData
import app.ads4.AdLoadState
import com.google.android.gms.ads.AdView

/**
 * The main screen's banner, kept for the whole process so a loaded banner is shown again instead
 * of being requested anew. liveData publishes (state, banner) to the screen that shows it.
 */
object BannerAdHolder {
    var state: AdLoadState? = null
    var ad: AdView? = null
    val liveData = MutableLiveData<Pair<AdLoadState?, AdView?>>()
}
