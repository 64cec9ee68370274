/*
 * Binds a hand-built NativeAd into the app's two native templates under Robolectric and checks
 * which views get text and which collapse. The fake ad supplies only headline, body, call to
 * action and advertiser, so each test also checks how the templates treat the fields it leaves
 * out.
 */
package app.ads4

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application stands in for the app's own Application class, so only the views are
 * exercised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeAdBindingTest {
    /**
     * The four texts that the assertions compare against.
     */
    private val ad = object : NativeAd() {
        override fun getHeadline() = "Headline"
        override fun getBody() = "Body text"
        override fun getCallToAction() = "Install"
        override fun getAdvertiser() = "Publisher"
    }

    /** The medium template gets the ad's texts, the publisher row (no rating or price) and is shown. */
    @Test
    fun standardAdIsBoundIntoTheMediumTemplate() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        // inflateMediumAd returns a nullable view; a null here fails the assertNotNull before any
        // binding.
        val adView = container.inflateMediumAd(R.layout.language_native_ad_template)
        assertNotNull(adView)
        adView!!.populateStandardAd(ad)

        assertEquals(View.VISIBLE, adView.visibility)
        // assertSame checks that R.id.primary is registered as the ad view's headline view, not
        // just that its text matches.
        assertSame(adView.findViewById<TextView>(R.id.primary), adView.headlineView)
        assertEquals("Headline", adView.findViewById<TextView>(R.id.primary).text.toString())
        assertEquals("Body text", adView.findViewById<TextView>(R.id.body).text.toString())
        assertEquals("Install", adView.findViewById<TextView>(R.id.cta).text.toString())
        assertEquals(View.VISIBLE, adView.findViewById<View>(R.id.adPublisher).visibility)
        // The rating row stays hidden because the fake ad gives no rating.
        assertEquals(View.GONE, adView.findViewById<View>(R.id.adRating).visibility)
        assertEquals("Publisher", adView.findViewById<TextView>(R.id.lblAdPublisher).text.toString())
        // The icon collapses because the fake ad gives no icon.
        assertEquals(View.GONE, adView.findViewById<View>(R.id.icon).visibility)
    }

    /** The main template shows the texts and collapses the media view of an ad without media. */
    @Test
    fun mainAdIsBoundIntoTheMainTemplate() {
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        // With !! a null main template throws at once instead of failing an assertion.
        val adView = container.inflateMainAd(R.layout.main_native_ad_template)!!
        adView.populateMainAd(ad)

        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals("Headline", adView.findViewById<TextView>(R.id.mainPrimary).text.toString())
        assertEquals("Install", adView.findViewById<TextView>(R.id.mainCta).text.toString())
        // No icon in the ad, so the main template's icon is gone too.
        assertEquals(View.GONE, adView.findViewById<View>(R.id.mainIcon).visibility)
    }
}
