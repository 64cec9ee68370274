package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
data class ConversationModel(
    val fromLangText: String,
    val toLangText: String,
    val viewType: Int,
    val proLangCode: String,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     * It defaults to 0.
     */
    var conversationID: Int = 0
}
