// Stand-in for a Vungle SDK internal (Vungle is not served): the static call SwitchRunnable case 12 makes; does nothing.
package com.vungle.ads.internal.load;

public class n_2 {
    public static void a(l_2 loader, com.vungle.ads.internal.util.y_2 value, com.vungle.ads.internal.downloader.p_2 request, com.vungle.ads.internal.executor.l_2 executor) {
    }
}
