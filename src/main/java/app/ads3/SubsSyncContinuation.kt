/*
 * Asks the billing client for the user's subscription purchases and hands the asynchronous answer
 * to a MultiTaskHandler built with 14, the wrapper and the fragment handler.
 */
package app.ads3

import app.dispatch.MultiTaskHandler
import com.android.billingclient.api.BillingClient as MessageSender
import com.android.billingclient.api.QueryPurchasesParams
import app.screens.SettingFragmentHandler

suspend fun subsSyncContinuation(viewModel: SettingsViewModel, result: SettingFragmentHandler): Unit {
    val billingClientWrapper = viewModel.billingClientWrapper
    val ms: MessageSender? = billingClientWrapper.messageSender
    // When the client is null, nothing is queried and result is never called.
    if (ms != null) {
        val mb=QueryPurchasesParams.newBuilder()
        mb.setProductType("subs")
        ms.queryPurchasesAsync(mb.build(), MultiTaskHandler(14, billingClientWrapper, result))
    }
}
