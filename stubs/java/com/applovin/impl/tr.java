// Stand-in for AppLovin's obfuscated internal tr (absent from the served 13.1.0): the static call SwitchCallback makes; does nothing.
package com.applovin.impl;

public class tr {
    public static void d(com.applovin.impl.adview.b_2 view) {
    }
}
