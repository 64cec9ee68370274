package app.billing

import android.content.Context
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Play Billing for the two subscription plans (product ids R.string.Subscription_Key, yearly, and
 * R.string.Subscription_Key_Monthly, monthly). prefetchConfig connects and loads both plans;
 * without Google Play the connection fails, the plans stay null and the user stays unpaid.
 * subscriptionState turns true when a purchase is completed (acknowledged).
 */
class BillingClientWrapper(val context: Context, private val localPreferences: LocalPreferences) :
    PurchasesUpdatedListener, BillingClientStateListener {

    val subscriptionState = MutableStateFlow(false)
    val dataFlow: StateFlow<Boolean> get() = subscriptionState

    var yearlyProduct: ProductDetails? = null
    var monthlyProduct: ProductDetails? = null

    val billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Purchase queries go through the billing client. */
    val messageSender: BillingClient? get() = billingClient

    fun preferences(): LocalPreferences = localPreferences

    /** Connects (once) and, when connected, loads both plans. */
    fun prefetchConfig() {
        val client = billingClient ?: return
        if (client.isReady) {
            queryProducts()
        } else {
            client.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProducts()
        }
    }

    override fun onBillingServiceDisconnected() {}

    private fun queryProducts() {
        val yearlyId = context.getString(R.string.Subscription_Key)
        val monthlyId = context.getString(R.string.Subscription_Key_Monthly)
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(yearlyId, monthlyId).map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        ).build()
        billingClient?.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                yearlyProduct = details.firstOrNull { it.productId == yearlyId }
                monthlyProduct = details.firstOrNull { it.productId == monthlyId }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Each bought plan is acknowledged; the answer (MultiTaskHandler) makes the user a subscriber.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases?.forEach {
            billingClient?.acknowledgePurchase(
                com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build(),
                app.dispatch.MultiTaskHandler(15, it, this)
            )
        }
    }

    companion object {
        private fun phases(product: ProductDetails?): List<ProductDetails.PricingPhase> =
            product?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: emptyList()

        /** True when the plan's first offer starts with a free phase. */
        @JvmStatic
        fun hasFreeTrial(product: ProductDetails?): Boolean =
            phases(product).any { it.priceAmountMicros == 0L }

        /** The plan's recurring price as Play formats it, or "" without a plan. */
        @JvmStatic
        fun getPrice(product: ProductDetails?): String =
            phases(product).lastOrNull { it.priceAmountMicros > 0L }?.formattedPrice ?: ""

        /** The free phase's length, e.g. "3 Days" for P3D, or "" without a trial. */
        @JvmStatic
        fun getTrialDate(product: ProductDetails?): String {
            val period = phases(product).firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: return ""
            val match = Regex("P(\\d+)([DWMY])").find(period) ?: return period
            val unit = when (match.groupValues[2]) { "D" -> "Days"; "W" -> "Weeks"; "M" -> "Months"; else -> "Years" }
            return "${match.groupValues[1]} $unit"
        }
    }

    /** The user's purchases as the last query found them, and false once a query finds none. */
    val purchases = androidx.lifecycle.MutableLiveData<List<Purchase>>()
    val premiumState = androidx.lifecycle.MutableLiveData<Boolean>()
}
