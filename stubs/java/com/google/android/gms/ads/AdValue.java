// Stand-in for the Google Mobile Ads AdValue: the value of a paid event (never reported by the stand-ins).
package com.google.android.gms.ads;

public final class AdValue {
}
