// Stand-in for AppLovin's ad internal d of another SDK build (absent from the served 13.1.0): a type only.
package com.applovin.impl.sdk.ad;

public class d_2 {
}
