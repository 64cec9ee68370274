// Stand-in for the Google Mobile Ads LoadAdError: a load failure (the stand-in loads never fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
