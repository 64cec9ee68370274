// Stand-in for an AppLovin obfuscated internal of another SDK build (absent from the served 13.1.0): the static call SwitchRunnable case 9 makes; does nothing.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class tb {
    public static void b(tb target, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
