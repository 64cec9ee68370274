package app.models

import com.google.android.gms.ads.nativead.NativeAd

/** A native ad slot's state: (request pending, last request failed, the loaded ad or null). */
typealias AdInfo = Triple<Boolean, Boolean, NativeAd?>
