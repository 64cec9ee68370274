// Stand-in for the Google Mobile Ads mediation type MediationAdLoadCallback (named by the Vungle adapter code only).
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<AdT, CallbackT> {
}
