package app.ads3

import app.dispatch.MultiTaskHandler
import app.message.MessageBuilder
import app.message.MessageSender
import app.screens.SettingFragmentHandler

suspend fun subsSyncContinuation(viewModel: SettingsViewModel, result: SettingFragmentHandler): Unit {
    val billingClientWrapper = viewModel.billingClientWrapper
    val ms: MessageSender? = billingClientWrapper.messageSender
    if (ms != null) {
        val mb=MessageBuilder()
        mb.target="subs"
        // Nothing is sent when no message sender is attached, so result is never called back.
        ms.send(mb.build(), MultiTaskHandler(14, billingClientWrapper, result))
    }
}
