/*
 * Handles a finished remote config task. On success it stores the in-app update method in shared
 * preferences when the value is an integer string, and it parses the ad release JSON into a
 * RemoteConfigModel that is posted to adConfigState. Each read is wrapped in runCatching, so a
 * failure only prints a stack trace and the next step still runs. The listener also exposes two
 * purchase event data sources.
 */
package app.di

import app.ads2.AppRepositoryImpl
import com.google.gson.Gson
import logging.AppLogger
import navigation.NavigationHelper
import com.appsflyer.api.PurchaseClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigModel

class RemoteConfigCompleteListener(private val appStart: AppStart, private val type: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        AppLogger.tree.tag("")
        AppLogger.tree.debug(task.toString())
        // If the task failed, nothing is read or stored, so the saved preference and adConfigState
        // keep their previous values.
        if (task.isSuccessful) {
            AppLogger.tree.tag("RemoteConfigFirstTime")
            AppLogger.tree.debug("isSuccessful")
            // firebaseConfigLazy.value must be an AppRepositoryImpl; any other type makes this
            // cast throw before runCatching starts.
            val updateMethodValue = (appStart.firebaseConfigLazy.value as AppRepositoryImpl).remoteConfig
                .getValue("InApp_Updated_Method_Release")
            runCatching { updateMethodValue.asString() }
                .onSuccess { s ->
                    if (Regex("^-?[0-9]+$").matches(s)) {
                        val tinyDbRepository = appStart.dependencyLazy.value
                        val parseInt = s.toInt()
                        tinyDbRepository.sharedPreferences.edit()
                            .putInt("InApp_Updated_Method_Prefs", parseInt).apply()
                        AppLogger.tree.debug("InAppUpdateValues:: $s")
                    }
                }
                .onFailure { it.printStackTrace() }
            val adReleaseValue = (appStart.firebaseConfigLazy.value as AppRepositoryImpl).remoteConfig
                .getValue("remote_ad_release_key")
            // If the JSON cannot be parsed, adConfigState is left unchanged. postValue lets this
            // callback publish the model from any thread.
            runCatching { Gson().fromJson(adReleaseValue.asString(), RemoteConfigModel::class.java) }
                .onSuccess { model -> (appStart.firebaseConfigLazy.value as AppRepositoryImpl).adConfigState.postValue(model) }
                .onFailure { it.printStackTrace() }
        }
    }

    val subscriptionPurchaseEventDataSource =
        PurchaseClient.SubscriptionPurchaseEventDataSource { purchaseEvents -> purchaseEventData(purchaseEvents.size) }

    val inAppPurchaseEventDataSource =
        PurchaseClient.InAppPurchaseEventDataSource { purchaseEvents -> purchaseEventData(purchaseEvents.size) }

    /**
     * Builds what each purchase source reports: the customer id from NavigationHelper and the
     * batch size; for example, three purchase events give purchases_size 3.
     */
    private fun purchaseEventData(purchasesSize: Int) = when (type) {
        1 -> mapOf(
            "customer_id" to NavigationHelper.getCustomerId(appStart),
            "purchases_size" to purchasesSize
        )
        else -> mapOf(
            "customer_id" to NavigationHelper.getCustomerId(appStart),
            "purchases_size" to purchasesSize
        )
    }
}
