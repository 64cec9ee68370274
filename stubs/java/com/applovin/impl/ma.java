// Stand-in for an AppLovin obfuscated internal of another SDK build (absent from the served 13.1.0): the static call SwitchRunnable case 7 makes; does nothing.
package com.applovin.impl;

import java.util.List;

public class ma {
    public static void b(ma target, la value, Object extra, List<?> list) {
    }
}
