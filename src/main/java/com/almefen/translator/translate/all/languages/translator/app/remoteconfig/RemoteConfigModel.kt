package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import serialization.SerializedKey
import androidx.annotation.Keep

@Keep
data class RemoteConfigModel(

    @field:SerializedKey("OpenAppAd")
    val openAppAdSettings : RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_OPEN_APP_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("homeNativeAd")
    val homeNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HOME_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("cameraNativeAd")
    val cameraNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("Languages_Native_Ad")
    val langNAd: RemoteConfigDetails = RemoteConfigDetails(
        "ca-app-pub-3940256099942544",
        true
    ),

    @field:SerializedKey("historyNativeAd")
    val historyNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HISTORY_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("translateIntAdFirstTime")
    val translateIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_TRANSLATE_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("phrasesBackIntAd")
    val phrasesBackIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PHRASES_BACK_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("phrasesNativeAd")
    val phrasesNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PHRASES_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("homebannerAd")
    val bannerNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HOME_BANNER_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("cameraBackIntAd")
    val cameraTranslateIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_BACK_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("PreHomeInt")
    val preHomeInt: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PRE_HOME_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("PreHomeNative")
    val preHomeNative: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PRE_HOME_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("translateIntAdReturning")
    val translateButton1: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_TRANSLATE_RETURNING_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("ExitIntAd")
    val exitIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedKey("AdPriority")
    val adpriority: RemoteConfigDetails = RemoteConfigDetails(
        "",
        false
    ),

    @field:SerializedKey("SplashAdExperiment")
    val splashAd: SplashAdExperiment = SplashAdExperiment(
        false,
        0,
        "",
        "",
        "",
        ""
    ),

    @field:SerializedKey("splashLanguageInt")
    val splashFailedAd: RemoteConfigDetails = RemoteConfigDetails(
        "ca-app-pub-3940256099942544",
        false
    )

)
