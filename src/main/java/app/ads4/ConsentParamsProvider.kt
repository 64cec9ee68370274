/*
 * Builds a new consent request builder on each call, with the AdMob app id read from string
 * resources and the under-age tag set to false. The builder is returned without calling build().
 */
package app.ads4

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.almefen.translator.translate.all.languages.translator.app.R

internal class ConsentParamsProvider(private val activity: Activity) : () -> ConsentRequestParameters.Builder {
    override fun invoke(): ConsentRequestParameters.Builder {
        return ConsentRequestParameters.Builder()
            .setAdMobAppId(activity.getString(R.string.ad_mob_app_id))
            .setTagForUnderAgeOfConsent(false)
    }
}
