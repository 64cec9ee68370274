// Stand-in for the Google Mobile Ads SDK entry point: initialises at once, no network.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) listener.onInitializationComplete(new InitializationStatus());
  }
}
