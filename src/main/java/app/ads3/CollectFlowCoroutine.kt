/*
 * Forwards each value from the billing wrapper's data flow to callback, suspending while it
 * collects.
 */
package app.ads3

suspend fun collectFlowCoroutine(viewModel: SettingsViewModel, callback: (Boolean) -> Unit) {
    viewModel.billingClientWrapper.dataFlow.collect {
        callback(it)
    }
}
