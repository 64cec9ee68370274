// Stand-in for the Mobile Ads initialisation status: no adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {}
