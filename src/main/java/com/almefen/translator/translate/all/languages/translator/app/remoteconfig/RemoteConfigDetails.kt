/*
 * One ad entry parsed by Gson: "adId" maps to id, "adShow" to show; absent fields keep defaults.
 */
package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RemoteConfigDetails(
        @field:SerializedName("adId") var id: String = "",
        @field:SerializedName("adShow") var show: Boolean = false)
