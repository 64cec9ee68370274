/*
 * Gson model of one splash ad experiment read from remote config: whether the ad shows, its
 * priority, and separate interstitial and app-open ad ids for new and returning users; @Keep keeps
 * the class from being removed or renamed by code shrinking.
 */
package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
class SplashAdExperiment(
    @SerializedName("adShow")
    var show: Boolean = false,
    @SerializedName("adPriority")
    var priority: Int = 0,
    @SerializedName("newInterstitialAdId")
    var newIntId: String = "",
    @SerializedName("returningInterstitialAdId")
    var returnIntId: String = "",
    @SerializedName("newAppOpenAdId")
    var newAppOpenId: String = "",
    @SerializedName("returningAppOpenAdId")
    var returnAppOpenId: String = "",
)
