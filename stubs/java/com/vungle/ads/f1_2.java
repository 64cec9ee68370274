// Stands for a Vungle SDK ad class under its shrunk name (the Vungle SDK is not served): its impression handler does nothing visible.
package com.vungle.ads;

public class f1_2 {
    public static void a(f1_2 ad, android.view.View view) {
    }
}
