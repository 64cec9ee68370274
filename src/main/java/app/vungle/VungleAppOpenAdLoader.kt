/*
 * Subclasses the Vungle app-open ad renderer, passing its configuration, load callback and factory
 * unchanged to the base class and overriding two of its hooks.
 */
package app.vungle

import com.google.ads.mediation.vungle.renderers.VungleAppOpenAd as BaseVungleAppOpenAd
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig as d_2
import com.google.ads.mediation.vungle.VungleFactory as VungleObjectFactory

internal class VungleAppOpenAdLoader(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd?, MediationAppOpenAdCallback?>,
    vungleFactory: VungleObjectFactory
) :
    BaseVungleAppOpenAd(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory) {
    /**
     * Returns null for every configuration, so no bid token is supplied.
     */
    override fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }

    override fun loadAdWithConfig(adConfig: d_2, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
    }
}
