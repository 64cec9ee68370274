/*
 * Holds the remote ad configuration as one Gson-mapped object. Each JSON key named in a
 * @field:SerializedName is read into its matching property, and every property except the one for
 * SplashAdExperiment is a RemoteConfigDetails built from a string and a boolean. Every constructor
 * parameter has a default, so Kotlin on the JVM also generates a no-argument constructor. Gson can
 * use that constructor, which leaves any key absent from the JSON at its default value. Property
 * names do not always follow their keys: translateButton1 reads translateIntAdReturning and
 * bannerNAd reads homebannerAd, so search by the JSON key when tracing a setting.
 */
package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, because Gson
 * finds the fields by reflection. The field: target on each annotation matters, since it puts the
 * JSON name on the backing field that Gson reads rather than on the Kotlin property.
 */
@Keep
data class RemoteConfigModel(

    @field:SerializedName("OpenAppAd")
    val openAppAdSettings : RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_OPEN_APP_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("homeNativeAd")
    val homeNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HOME_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("cameraNativeAd")
    val cameraNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("Languages_Native_Ad")
    val langNAd: RemoteConfigDetails = RemoteConfigDetails(
        "ca-app-pub-3940256099942544",
        true
    ),

    @field:SerializedName("historyNativeAd")
    val historyNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HISTORY_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("translateIntAdFirstTime")
    val translateIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_TRANSLATE_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("phrasesBackIntAd")
    val phrasesBackIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PHRASES_BACK_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("phrasesNativeAd")
    val phrasesNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PHRASES_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("homebannerAd")
    val bannerNAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_HOME_BANNER_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("cameraBackIntAd")
    val cameraTranslateIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_BACK_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("PreHomeInt")
    val preHomeInt: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PRE_HOME_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("PreHomeNative")
    val preHomeNative: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_PRE_HOME_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("translateIntAdReturning")
    val translateButton1: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_TRANSLATE_RETURNING_INTERSTITIAL_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("ExitIntAd")
    val exitIntAd: RemoteConfigDetails = RemoteConfigDetails(
        "YOUR_CAMERA_NATIVE_AD_UNIT_ID",
        true
    ),

    @field:SerializedName("AdPriority")
    val adpriority: RemoteConfigDetails = RemoteConfigDetails(
        "",
        false
    ),

    @field:SerializedName("SplashAdExperiment")
    val splashAd: SplashAdExperiment = SplashAdExperiment(
        false,
        0,
        "",
        "",
        "",
        ""
    ),

    @field:SerializedName("splashLanguageInt")
    val splashFailedAd: RemoteConfigDetails = RemoteConfigDetails(
        "ca-app-pub-3940256099942544",
        false
    )

)
