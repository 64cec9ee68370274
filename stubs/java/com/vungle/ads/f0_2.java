// Stands for a Vungle SDK ad class under its shrunk name (the Vungle SDK is not served): its impression handler does nothing visible.
package com.vungle.ads;

public class f0_2 {
    public static void d(f0_2 ad, android.view.View view) {
    }
}
