// Stand-in for the Vungle mediation adapter's app-open ad base (not served): the constructor and the two hooks its subclass overrides.
package com.google.ads.mediation.vungle.renderers;

import com.google.ads.mediation.vungle.VungleFactory;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;

public abstract class VungleAppOpenAd implements MediationAppOpenAd {
    /**
     * The body is empty, so all three arguments are dropped, unlike the adapter's class, which
     * keeps them.
     */
    public VungleAppOpenAd(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback,
            VungleFactory vungleFactory) {
    }

    public abstract String getBidToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);

    public abstract void loadAdWithConfig(AdConfig adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration);
}
