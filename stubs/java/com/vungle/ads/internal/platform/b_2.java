// Stands for the Vungle SDK's platform info under its shrunk name (the Vungle SDK is not served): the app-set id result it takes does nothing visible.
package com.vungle.ads.internal.platform;

public class b_2 {
    public static void b(b_2 platform, com.google.android.gms.appset.AppSetIdInfo info) {
    }
}
