// Stand-in for an AppLovin obfuscated internal of another SDK build (absent from the served 13.1.0): the static call SwitchRunnable case 10 makes; does nothing.
package com.applovin.impl;

public class v_2 {
    public static void a(v_2 target, b_2 listener, String first, String second) {
    }

    public static class b_2 {
    }
}
