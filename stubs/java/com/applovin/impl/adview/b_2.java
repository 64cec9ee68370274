// Stand-in for AppLovin's obfuscated ad-view internal b of another SDK build (absent from the served 13.1.0): a type only.
package com.applovin.impl.adview;

public class b_2 {
}
