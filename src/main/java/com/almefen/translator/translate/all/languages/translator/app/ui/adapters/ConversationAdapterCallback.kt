package com.almefen.translator.translate.all.languages.translator.app.ui.adapters

/** What a conversation row asks of its screen: speak a message (its icon) or copy it (long press). */
interface ConversationAdapterCallback {
    fun translateMessage(position: Int)

    fun speakMessage(position: Int)
}
