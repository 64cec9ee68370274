/*
 * Suspends while collecting conversationViewModel's result flow into ResultCollector(this, 2).
 */
package app.callbacks

import app.clipboard.callbacks.ResultCollector

suspend fun ConversationFragment.collectTranslations() {
    this.conversationViewModel.resultFlow().collect(
        ResultCollector(this, 2)
    )
}
