package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import serialization.SerializedKey

import androidx.annotation.Keep

@Keep
class SplashAdExperiment(
    @SerializedKey("adShow")
    var show: Boolean = false,
    @SerializedKey("adPriority")
    var priority: Int = 0,
    @SerializedKey("newInterstitialAdId")
    var newIntId: String = "",
    @SerializedKey("returningInterstitialAdId")
    var returnIntId: String = "",
    @SerializedKey("newAppOpenAdId")
    var newAppOpenId: String = "",
    @SerializedKey("returningAppOpenAdId")
    var returnAppOpenId: String = "",
)
