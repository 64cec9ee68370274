package util

import androidx.lifecycle.MutableLiveData
import app.ads4.AdLoadState
import com.google.android.gms.ads.AdView

/** The banner ad's latest load state and view; liveData carries the pair to the screen showing it. */
object AdStateHolder {
    /** No banner yet counts as a failed one, so the main screen may request the first. */
    var state: AdLoadState = AdLoadState.STATE_FAILED
    var view: AdView? = null
    val liveData = MutableLiveData<Pair<AdLoadState, AdView?>>()
}
