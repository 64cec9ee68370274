package com.almefen.translator.translate.all.languages.translator.app.remoteconfig

import androidx.annotation.Keep
import json.SerializedKey

@Keep
class RemoteConfigDetails(
        @field:SerializedKey("adId") var id: String = "",
        @field:SerializedKey("adShow") var show: Boolean = false)
