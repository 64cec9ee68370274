/*
 * Builds BillingClientWrapper on a Robolectric application with no billing service, starts its
 * setup, and then queries subscription purchases through messageSender. Idling the main looper
 * after each call lets the library's callbacks run before the assertions.
 */
package app.billing

import android.os.Looper
import app.ads4.LocalPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Without Google Play the real Billing library can't connect: no plan loads and nobody becomes paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingClientWrapperTest {
    @Test
    fun withoutGooglePlayPlansStayEmptyAndUserUnpaid() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = LocalPreferences(context)
        val wrapper = BillingClientWrapper(context, preferences)

        wrapper.prefetchConfig()
        // Runs the connection attempt's callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        var responseCode: Int? = null
        // messageSender must already be set once prefetchConfig returns; the !! throws otherwise.
        wrapper.messageSender!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { result, _ -> responseCode = result.responseCode }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(wrapper.billingClient!!.isReady)
        assertNull(wrapper.yearlyProduct)
        assertNull(wrapper.monthlyProduct)
        // getPrice accepts a null product and yields no price text.
        assertEquals("", BillingClientWrapper.getPrice(wrapper.yearlyProduct))
        // The query reaches a client that never connected.
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, responseCode)
        // Both the flow and the stored subscriber_user flag stay false, so nothing marks the user
        // as paid.
        assertFalse(wrapper.dataFlow.value)
        assertFalse(preferences.getBoolean("subscriber_user"))
    }
}
