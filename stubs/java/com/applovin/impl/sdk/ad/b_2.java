// Stand-in for AppLovin's ad internal b of another SDK build (its getters differ in the served 13.1.0): the static getters SwitchCallback calls; they return null.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4;

public class b_2 {
    public static Object C(y4 ad) {
        return null;
    }

    public static Object y(y4 ad) {
        return null;
    }

    public static Object O(y4 ad) {
        return null;
    }

    public static Object I(y4 ad) {
        return null;
    }

    public static Object G(y4 ad) {
        return null;
    }

    public static Object x(y4 ad) {
        return null;
    }

    public static Object N(y4 ad) {
        return null;
    }

    public static Object P(y4 ad) {
        return null;
    }

    public static Object R(y4 ad) {
        return null;
    }

    public static Object B(y4 ad) {
        return null;
    }

    public static Object V(d_2 ad, y4 event) {
        return null;
    }
}
