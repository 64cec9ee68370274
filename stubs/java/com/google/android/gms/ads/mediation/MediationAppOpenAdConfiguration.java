// Stand-in for the Google Mobile Ads mediation type MediationAppOpenAdConfiguration (named by the Vungle adapter code only).
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
