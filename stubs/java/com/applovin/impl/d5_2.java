// Stand-in for an AppLovin obfuscated internal of another SDK build (absent from the served 13.1.0): the static call SwitchRunnable case 5 makes; does nothing.
package com.applovin.impl;

import android.app.Activity;

public class d5_2 {
    public static void b(d5_2 target, com.applovin.impl.adview.a_2 view, Activity activity, String value) {
    }
}
